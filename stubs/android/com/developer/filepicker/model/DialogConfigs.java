package com.developer.filepicker.model;

/** Stand-in for FilePicker's DialogConfigs: the selection settings of a DialogProperties. */
public final class DialogConfigs {
    /** One entry can be selected. */
    public static final int SINGLE_MODE = 0;
    /** Files, not directories, are selected. */
    public static final int FILE_SELECT = 0;
    public static final String DEFAULT_DIR = "/mnt";

    private DialogConfigs() {
    }
}
