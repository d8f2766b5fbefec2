package net.dankito.richtexteditor.android.command;

import android.text.Layout;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's AlignRightCommand: aligns the selected paragraphs right. */
public class AlignRightCommand extends ToolbarCommand {

    public AlignRightCommand() {
        super("Right");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.setAlignment(Layout.Alignment.ALIGN_OPPOSITE, false);
    }
}
