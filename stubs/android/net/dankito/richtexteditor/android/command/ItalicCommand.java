package net.dankito.richtexteditor.android.command;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's ItalicCommand: italic on the selection, or off when it is all italic. */
public class ItalicCommand extends ToolbarCommand {

    public ItalicCommand() {
        super("I");
    }

    @Override
    public void execute(RichTextEditor editor, View button) {
        editor.toggleStyle(span -> span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC,
                () -> new StyleSpan(Typeface.ITALIC));
    }
}
