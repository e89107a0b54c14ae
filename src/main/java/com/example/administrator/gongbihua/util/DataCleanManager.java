/*
 * Measures and empties the app's internal and external cache folders by walking them recursively.
 * getTotalCacheSize adds the byte sizes of every file under both folders and formats the sum in
 * binary units. clearAllCache deletes everything inside both folders but keeps the folders
 * themselves.
 */
package com.example.administrator.gongbihua.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's caches: its internal cache folder and, where there is one, its
 * external cache folder.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A plain file lists as null, so the recursion stops at files. A null folder is skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Contents go first, because File.delete fails on a folder that still holds files.
            child.delete();
        }
    }

    private static String getFormatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Examples: 500 bytes gives 500B, 2048 gives 2.00KB, and 1536000 gives 1.46MB (1536000 /
        // 1048576).
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024.0 / 1024) + "MB";
        }
        return format.format(size / 1024.0 / 1024 / 1024) + "GB";
    }
}
