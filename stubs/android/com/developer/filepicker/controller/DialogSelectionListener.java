package com.developer.filepicker.controller;

/** Stand-in for FilePicker's DialogSelectionListener: the absolute paths the user selected. */
public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
