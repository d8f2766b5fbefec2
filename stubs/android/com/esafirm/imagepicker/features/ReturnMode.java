package com.esafirm.imagepicker.features;

/** Stand-in for esafirm image-picker's ReturnMode: GALLERY_ONLY returns as soon as a gallery pick is made. */
public enum ReturnMode {
    GALLERY_ONLY
}
