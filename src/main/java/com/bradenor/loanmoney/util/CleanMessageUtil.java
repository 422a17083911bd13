/*
 * Measures and empties the app's cache directories: the internal cache always, and the external
 * cache only while external storage is mounted. Both public methods walk the directory tree
 * recursively through the private helpers.
 */
package com.bradenor.loanmoney.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：统计大小、清除
 */
public class CleanMessageUtil {

    private CleanMessageUtil() {}

    /**
     * 内部与外部缓存目录的总大小，如 "1.25M"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        // Bytes are divided by 1048576 and printed with two decimals, e.g. 1310720 bytes gives
        // "1.25M"; Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.2fM", size / (1024.0 * 1024.0));
    }

    /**
     * 清空内部与外部缓存目录（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        // A null or missing path counts as zero, which covers getExternalCacheDir returning null.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a directory cannot be listed; such a directory adds nothing.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before delete is called, because File.delete fails on a
                // non-empty directory; a failed delete is not reported.
                deleteChildren(child);
                child.delete();
            }
        }
    }
}
