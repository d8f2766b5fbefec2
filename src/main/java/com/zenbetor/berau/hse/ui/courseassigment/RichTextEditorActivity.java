/*
 * Edits HTML text in a rich editor and hands the result back to the caller. The starting HTML
 * comes from the "teks" extra. Save reads the editor content asynchronously and finishes with
 * RESULT_OK and an "html" extra, while the up arrow finishes without setting a result. The
 * keyboard is forced open one second after start and is hidden before either way out.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;

import net.dankito.richtexteditor.android.RichTextEditor;

public class RichTextEditorActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.richEditor)
    RichTextEditor richEditor;
    @BindView(R.id.allCommandEditor)
    MyRichToolbar allCommandEditor;
    @BindView(R.id.btSave)
    TextView btSave;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text_editor);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Teks Daring");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The toolbar must be linked to the editor before its commands can act on it.
        allCommandEditor.setEditor(richEditor);
        richEditor.setEditorFontSize(14); //Set initial font size
        // Converts 4 dp to pixels, so a display density of 2.0 gives 8 px.
        richEditor.setPadding((int) (4 * getResources().getDisplayMetrics().density)); //Set initial padding
        richEditor.enterEditingMode();
        richEditor.setHtml(getIntent().getStringExtra("teks"));

        // Waits 1000 ms before forcing the keyboard open.
        new Handler().postDelayed(() -> {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }, 1000);

        btSave.setOnClickListener(v -> getHtml());


    }

    private void getHtml() {

        // Hide keyboard if ime still visible (editor still has focus)
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(richEditor.getWindowToken(), 0);

        // The HTML arrives in a callback, so setResult and finish run inside it rather than after
        // this call.
        richEditor.getCurrentHtmlAsync(html -> {
            Log.e("HTMLRICH", html);
            String resultHtml = html;
            // An editor holding only an empty paragraph with a zero-width space counts as having
            // no text, so the caller gets "".
            if(html.equals("<p>\u200b</p>")){
                resultHtml = "";
            }

            Intent data = new Intent();
            data.putExtra("html", resultHtml);
            setResult(RESULT_OK, data);
            finish();

        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closing with the up arrow sets no result, so the caller sees RESULT_CANCELED, the
        // activity default.
        if (item.getItemId() == android.R.id.home) {
            // Hide keyboard if ime still visible (editor still has focus)
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(richEditor.getWindowToken(), 0);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
