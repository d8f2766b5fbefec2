/*
 * Builds its whole layout in code. Each onStart clears the selection and opens the start
 * directory: root, or error_dir if root is unreadable. It switches to offset when offset is a
 * readable directory under that start. A slash is appended to both paths before comparing, so with
 * root /sdcard an offset of /sdcard/Download is used, but /sdcard2 is not. ".." is hidden at root
 * and at error_dir.
 */
package com.developer.filepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for FilePicker's FilePickerDialog: lists the directories and the matching files of
 * the current directory (".." goes up, not above root). Tapping a directory opens it, tapping a
 * file selects it (one file at a time). Select hands the selection to the listener; Cancel
 * closes the dialog without calling it.
 */
public class FilePickerDialog extends Dialog {
    private final DialogProperties properties;
    private DialogSelectionListener listener;
    private CharSequence title = "Select a File";
    private TextView titleView;
    private TextView pathView;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();
    private File selected;

    public FilePickerDialog(Context context, DialogProperties properties) {
        super(context);
        this.properties = properties;
    }

    public void setDialogSelectionListener(DialogSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        pathView = new TextView(getContext());
        root.addView(pathView);

        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.setBackgroundColor(entries.get(position).equals(selected) ? Color.LTGRAY : Color.TRANSPARENT);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file.isDirectory()) {
                open(file);
            } else {
                // This stub never reads selection_mode or selection_type, so it always picks a
                // single file. The library also supports multi-selection and directory selection
                // through those fields.
                selected = file.equals(selected) ? null : file;
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> dismiss());
        Button select = new Button(getContext());
        select.setText("Select");
        select.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelectedFilePaths(selected == null ? new String[0] : new String[]{selected.getAbsolutePath()});
            }
            dismiss();
        });
        bar.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(cancel);
        bar.addView(select);
        root.addView(bar);
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        selected = null;
        File start = properties.root.canRead() ? properties.root : properties.error_dir;
        String offset = properties.offset.getAbsolutePath();
        if (properties.offset.isDirectory() && properties.offset.canRead()
                && (offset + "/").startsWith(start.getAbsolutePath() + "/")) {
            start = properties.offset;
        }
        open(start);
    }

    private void open(File dir) {
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        File parent = dir.getParentFile();
        if (parent != null && !dir.equals(properties.root) && !dir.equals(properties.error_dir)) {
            entries.add(parent);
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (file.isHidden()) continue;
                if (file.isDirectory() || accepts(file)) {
                    entries.add(file);
                    names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
                }
            }
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private boolean accepts(File file) {
        if (properties.extensions == null) return true;
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : properties.extensions) {
            if (name.endsWith("." + extension.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }
}
