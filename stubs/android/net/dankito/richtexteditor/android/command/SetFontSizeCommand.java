package net.dankito.richtexteditor.android.command;

import android.view.View;
import android.widget.PopupMenu;

import net.dankito.richtexteditor.android.RichTextEditor;

/**
 * Stand-in for the rich text editor's SetFontSizeCommand: a menu of sizes, relative to the
 * editor's font size, for the selection.
 */
public class SetFontSizeCommand extends ToolbarCommand {
    private static final String[] NAMES = {"Small", "Normal", "Large", "Larger", "Huge"};
    private static final float[] SCALES = {0.75f, 1f, 1.25f, 1.5f, 2f};

    public SetFontSizeCommand() {
        super("Size");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        PopupMenu menu = new PopupMenu(button.getContext(), button);
        for (int i = 0; i < NAMES.length; i++) {
            menu.getMenu().add(0, i, i, NAMES[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            editor.setFontScale(SCALES[item.getItemId()]);
            return true;
        });
        menu.show();
    }
}
