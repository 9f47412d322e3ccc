/*
 * Queries StatFs for the external storage root again on each call and turns byte counts into sizes
 * for display, or into a percentage.
 */
package com.example.battery;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * Free and used space of the storage that the file screens scan.
 */
public class MemoryUtil {

    private static StatFs getStatFs() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }

    public static String getFreeStorage(Context context) {
        return Formatter.formatFileSize(context, getStatFs().getAvailableBytes());
    }

    public static String getUsedStorage(Context context) {
        StatFs statFs = getStatFs();
        // Used space is total minus available, so blocks that are free but not available to the
        // app count as used.
        return Formatter.formatFileSize(context, statFs.getTotalBytes() - statFs.getAvailableBytes());
    }

    /** 剩余空间的百分比，0到100 */
    public static float getFreePercent() {
        StatFs statFs = getStatFs();
        // Example: 300 available of 1000 blocks gives 30.0. Because the division is float, a total
        // of zero gives NaN rather than throwing.
        return statFs.getAvailableBytes() * 100f / statFs.getTotalBytes();
    }
}
