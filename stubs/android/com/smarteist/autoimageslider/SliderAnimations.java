package com.smarteist.autoimageslider;

/** Stand-in for autoimageslider's SliderAnimations: the page transition (SIMPLETRANSFORMATION: plain slide). */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
