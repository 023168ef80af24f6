/*
 * Public flags start false and are set directly by callers, one per depth quartile.
 */
package com.valvidex.invest.common;

/**
 * Which scroll depths of a list have already been reported.
 */
public class ScrollMilestones {
    public boolean reached25;
    public boolean reached50;
    public boolean reached75;
    public boolean reached100;
}
