/* Stand-in for Boxing's BoxingFileHelper (com.bilibili:boxing, not served by any registry): the picker's cache
   directory. */
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    private BoxingFileHelper() {
    }

    /** {@code <external cache dir, else cache dir>/boxing}, created if needed; null when it can't be. */
    public static String getCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        if (base == null) {
            return null;
        }
        File dir = new File(base, "boxing");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
