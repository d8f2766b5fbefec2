package net.dankito.richtexteditor.android.command;

import android.text.style.StrikethroughSpan;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's StrikeThroughCommand: strike-through on the selection, or off when it is all struck. */
public class StrikeThroughCommand extends ToolbarCommand {

    public StrikeThroughCommand() {
        super("S");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.toggleStyle(span -> span instanceof StrikethroughSpan, StrikethroughSpan::new);
    }
}
