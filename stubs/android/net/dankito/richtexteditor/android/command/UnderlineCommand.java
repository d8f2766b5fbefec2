package net.dankito.richtexteditor.android.command;

import android.text.style.UnderlineSpan;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's UnderlineCommand: underline on the selection, or off when it is all underlined. */
public class UnderlineCommand extends ToolbarCommand {

    public UnderlineCommand() {
        super("U");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.toggleStyle(span -> span.getClass() == UnderlineSpan.class, UnderlineSpan::new);
    }
}
