package com.valvidex.invest.beans;

/** The splash image. */
public class SplashImageInfo {


}
