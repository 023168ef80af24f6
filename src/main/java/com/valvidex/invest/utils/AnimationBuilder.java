/*
 * Defines a chainable animation setup for AnimatedView; setOnEnd and start return nothing.
 */
package com.valvidex.invest.utils;

public interface AnimationBuilder {
    AnimatedView setScale(float target);
    AnimatedView setRepeatCount(int repeatCount);
    AnimatedView setTarget(float target, boolean animate);
    AnimatedView setDuration(long duration);
    void setOnEnd(AnimatedView.OnEndListener listener);
    void start();
}
