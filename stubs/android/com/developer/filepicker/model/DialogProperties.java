package com.developer.filepicker.model;

import java.io.File;

/** Stand-in for FilePicker's DialogProperties: where FilePickerDialog starts and what it offers. */
public class DialogProperties {
    public int selection_mode = DialogConfigs.SINGLE_MODE;
    public int selection_type = DialogConfigs.FILE_SELECT;
    /** The top directory; the dialog does not go above it. */
    public File root = new File(DialogConfigs.DEFAULT_DIR);
    /** Shown instead of root when root cannot be read. */
    public File error_dir = new File(DialogConfigs.DEFAULT_DIR);
    /** The directory the dialog opens in, when it lies under root. */
    public File offset = new File(DialogConfigs.DEFAULT_DIR);
    /** Extensions (without the dot) that files must have to be listed; null lists every file. */
    public String[] extensions = null;
}
