/*
 * Stand-in for autoimageslider's SliderAnimations (com.smarteist.autoimageslider), which is not
 * served here. Only the constant the app uses: a plain slide from one image to the next.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
