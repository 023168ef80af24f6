// Stand-in for Matisse's CaptureStrategy: where a camera capture would be stored (the stand-in takes no photo).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}
