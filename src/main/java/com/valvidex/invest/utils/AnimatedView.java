/*
 * Holds only the empty OnEndListener interface.
 */
package com.valvidex.invest.utils;

/**
 * What AnimationBuilder's setters return; it carries the listener type that setOnEnd takes.
 */
public class AnimatedView {

    public interface OnEndListener {
    }
}
