package net.dankito.richtexteditor.android.command;

import android.text.style.SuperscriptSpan;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's SuperscriptCommand: superscript on the selection, or off when it is all superscript. */
public class SuperscriptCommand extends ToolbarCommand {

    public SuperscriptCommand() {
        super("x²");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.toggleStyle(span -> span instanceof SuperscriptSpan, SuperscriptSpan::new);
    }
}
