package net.dankito.richtexteditor.android.command;

import android.text.Layout;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's AlignJustifyCommand: justifies the selected paragraphs. */
public class AlignJustifyCommand extends ToolbarCommand {

    public AlignJustifyCommand() {
        super("Justify");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.setAlignment(Layout.Alignment.ALIGN_NORMAL, true);
    }
}
