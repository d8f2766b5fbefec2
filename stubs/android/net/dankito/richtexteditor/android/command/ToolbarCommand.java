package net.dankito.richtexteditor.android.command;

import android.view.View;

import net.dankito.richtexteditor.android.RichTextEditor;

/** Stand-in for the rich text editor's toolbar command: a labelled action on the editor. */
public abstract class ToolbarCommand {
    private final String label;

    protected ToolbarCommand(String label) {
        this.label = label;
    }

    /** The word shown on the command's toolbar button. */
    public String getLabel() {
        return label;
    }

    /** Runs the command on the editor; button is the toolbar button that was tapped. */
    public abstract void execute(RichTextEditor editor, View button);
}
