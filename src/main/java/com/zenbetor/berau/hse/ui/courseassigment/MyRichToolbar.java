/*
 * A rich text toolbar that registers a fixed set of editing commands when it is inflated from a
 * layout: bold, italic, underline, strike-through, superscript, subscript, font size and four
 * alignments. It must be linked to an editor with setEditor, as RichTextEditorActivity does.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.content.Context;
import android.util.AttributeSet;

import net.dankito.richtexteditor.android.command.AlignCenterCommand;
import net.dankito.richtexteditor.android.command.AlignJustifyCommand;
import net.dankito.richtexteditor.android.command.AlignLeftCommand;
import net.dankito.richtexteditor.android.command.AlignRightCommand;
import net.dankito.richtexteditor.android.command.BoldCommand;
import net.dankito.richtexteditor.android.command.ItalicCommand;
import net.dankito.richtexteditor.android.command.SetFontSizeCommand;
import net.dankito.richtexteditor.android.command.StrikeThroughCommand;
import net.dankito.richtexteditor.android.command.SubscriptCommand;
import net.dankito.richtexteditor.android.command.SuperscriptCommand;
import net.dankito.richtexteditor.android.command.UnderlineCommand;
import net.dankito.richtexteditor.android.toolbar.EditorToolbar;

public class MyRichToolbar extends EditorToolbar {

    /**
     * This is the only constructor, so the toolbar is created from XML with attributes.
     */
    public MyRichToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initToolbar();
    }

    /**
     * Commands are added right after the superclass constructor, so adding or removing one here
     * changes the toolbar wherever it is used.
     */
    private void initToolbar() {

        // add those features you want

       addCommand(new BoldCommand());
       addCommand(new ItalicCommand());
       addCommand(new UnderlineCommand());
       addCommand(new StrikeThroughCommand());
       addCommand(new SuperscriptCommand());
       addCommand(new SubscriptCommand());
       addCommand(new SetFontSizeCommand());

      // The alignment commands follow the text style commands.
      addCommand(new AlignLeftCommand());
      addCommand(new AlignCenterCommand());
      addCommand(new AlignRightCommand());
      addCommand(new AlignJustifyCommand());


    }

}
