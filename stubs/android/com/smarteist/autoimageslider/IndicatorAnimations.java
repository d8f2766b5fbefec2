package com.smarteist.autoimageslider;

/** Stand-in for autoimageslider's IndicatorAnimations: how the page dots move (WORM: the dot slides). */
public enum IndicatorAnimations {
    WORM
}
