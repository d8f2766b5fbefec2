package net.dankito.richtexteditor.android.command;

import android.text.Layout;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's AlignCenterCommand: centres the selected paragraphs. */
public class AlignCenterCommand extends ToolbarCommand {

    public AlignCenterCommand() {
        super("Center");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.setAlignment(Layout.Alignment.ALIGN_CENTER, false);
    }
}
