// Stand-in for Zhihu's Matisse image picker: instead of showing the gallery, a pick answers with the image paths
// set with setImages, or cancelled when none are set.
package com.zhihu.matisse;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private static volatile List<String> images;

    final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets the paths the next picks answer with; null (the default) makes them cancelled.
     */
    public static void setImages(List<String> paths) {
        images = paths == null ? null : new ArrayList<>(paths);
    }

    static List<String> getImages() {
        return images;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    /**
     * The MIME types are ignored, so the paths set with setImages come back whatever their type,
     * while the library limits the gallery to those types.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }
}
