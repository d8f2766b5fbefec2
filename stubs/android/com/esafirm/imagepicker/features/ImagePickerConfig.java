package com.esafirm.imagepicker.features;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for esafirm image-picker's ImagePickerConfig: the gallery pick's settings, built with
 * {@code ImagePickerConfig.Companion.invoke(config -> ...)} and handed to ImagePickerActivity.
 */
public class ImagePickerConfig implements Serializable {
    public static final Companion Companion = new Companion();

    private boolean includeVideo;
    private boolean showCamera;
    private int arrowColor;
    private int theme;
    private String folderTitle;
    private String imageTitle;
    private ReturnMode returnMode;
    private int limit = 1;
    private ImagePickerMode mode = ImagePickerMode.SINGLE;

    public static final class Companion {
        private Companion() {
        }

        public ImagePickerConfig invoke(Function1<? super ImagePickerConfig, Unit> builder) {
            ImagePickerConfig config = new ImagePickerConfig();
            builder.invoke(config);
            return config;
        }
    }

    public void setIncludeVideo(boolean includeVideo) { this.includeVideo = includeVideo; }
    public boolean getIncludeVideo() { return includeVideo; }
    /**
     * The show-camera, arrow colour, folder title, return mode, limit and mode setters only store
     * their values and nothing reads them, so, unlike in the library, they change nothing about
     * the picker.
     */
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public void setArrowColor(int arrowColor) { this.arrowColor = arrowColor; }
    public void setTheme(int theme) { this.theme = theme; }
    public int getTheme() { return theme; }
    public void setFolderTitle(String folderTitle) { this.folderTitle = folderTitle; }
    public void setImageTitle(String imageTitle) { this.imageTitle = imageTitle; }
    public String getImageTitle() { return imageTitle; }
    public void setReturnMode(ReturnMode returnMode) { this.returnMode = returnMode; }
    public void setLimit(int limit) { this.limit = limit; }
    public void setMode(ImagePickerMode mode) { this.mode = mode; }
}
