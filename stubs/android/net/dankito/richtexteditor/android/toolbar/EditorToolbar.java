package net.dankito.richtexteditor.android.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.dankito.richtexteditor.android.RichTextEditor;
import net.dankito.richtexteditor.android.command.ToolbarCommand;

/**
 * Stand-in for the rich text editor's EditorToolbar: a scrollable row with one labelled button
 * per added command, acting on the editor given to setEditor.
 */
public class EditorToolbar extends HorizontalScrollView {
    private final LinearLayout buttons;
    private RichTextEditor editor;

    public EditorToolbar(Context context) {
        this(context, null);
    }

    public EditorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttons = new LinearLayout(context);
        addView(buttons);
    }

    public void setEditor(RichTextEditor editor) {
        this.editor = editor;
    }

    public void addCommand(ToolbarCommand command) {
        Button button = new Button(getContext());
        button.setText(command.getLabel());
        button.setAllCaps(false);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setOnClickListener(v -> {
            if (editor != null) command.execute(editor, v);
        });
        buttons.addView(button);
    }
}
