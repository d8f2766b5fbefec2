package com.esafirm.imagepicker.features;

/** Stand-in for esafirm image-picker's ImagePickerMode: SINGLE returns one image. */
public enum ImagePickerMode {
    SINGLE
}
