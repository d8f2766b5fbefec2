package net.dankito.richtexteditor.android.command;

import android.text.Layout;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's AlignLeftCommand: aligns the selected paragraphs left. */
public class AlignLeftCommand extends ToolbarCommand {

    public AlignLeftCommand() {
        super("Left");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.setAlignment(Layout.Alignment.ALIGN_NORMAL, false);
    }
}
