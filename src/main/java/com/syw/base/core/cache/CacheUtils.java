/*
 * Measures and empties the app's internal and external cache directories by walking each tree
 * recursively. A null external cache directory counts as zero and is skipped. Clearing deletes
 * everything inside each directory but leaves the directories themselves in place.
 */
package com.syw.base.core.cache;

import com.syw.base.app.AppContext;

import java.io.File;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** Bytes held in the cache directories. */
    public static long getCacheSize() {
        return sizeOf(AppContext.get().getCacheDir()) + sizeOf(AppContext.get().getExternalCacheDir());
    }

    public static void clearCache() {
        deleteContents(AppContext.get().getCacheDir());
        deleteContents(AppContext.get().getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds nothing instead of
        // failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // result of delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
