package com.valvidex.invest.modules.video.shortvideo.beans;

/** A short video. */
public class ShortVideoInfo {


}
