// Stand-in for Matisse's SelectionCreator: takes the picker's settings and, on forResult, answers the fragment's
// onActivityResult on the main thread with the images set in Matisse.setImages (up to maxSelectable).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public final class SelectionCreator {
    private final Matisse matisse;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    /**
     * Like every setting here except maxSelectable, the theme is ignored, while the library
     * applies these settings to its gallery screen.
     */
    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        List<String> images = Matisse.getImages();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (images == null || images.isEmpty()) {
                matisse.fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                return;
            }
            Intent data = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                    new ArrayList<>(images.subList(0, Math.min(maxSelectable, images.size()))));
            matisse.fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        });
    }
}
