package net.dankito.richtexteditor.android.command;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's BoldCommand: bold on the selection, or off when it is all bold. */
public class BoldCommand extends ToolbarCommand {

    public BoldCommand() {
        super("B");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.toggleStyle(span -> span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD,
                () -> new StyleSpan(Typeface.BOLD));
    }
}
