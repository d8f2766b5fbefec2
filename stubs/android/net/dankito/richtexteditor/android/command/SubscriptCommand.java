package net.dankito.richtexteditor.android.command;

import android.text.style.SubscriptSpan;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's SubscriptCommand: subscript on the selection, or off when it is all subscript. */
public class SubscriptCommand extends ToolbarCommand {

    public SubscriptCommand() {
        super("x₂");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.toggleStyle(span -> span instanceof SubscriptSpan, SubscriptSpan::new);
    }
}
