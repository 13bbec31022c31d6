/* Stand-in for Boxing's ImageCompressor (com.bilibili:boxing, not served by any registry): decodes an image
   (scaled down to at most 1920 px a side, turned upright from its EXIF orientation) and writes it as a JPEG
   into <boxing cache dir>/compress. */
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressor {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    private final File outDir;

    public ImageCompressor(Context context) {
        String cache = BoxingFileHelper.getCacheDir(context);
        this.outDir = new File(cache != null ? new File(cache) : context.getCacheDir(), "compress");
    }

    /** Writes a compressed JPEG copy of {@code source} and returns it. */
    public File compress(File source) throws IOException {
        if (!source.isFile()) {
            throw new IOException("Image not found: " + source);
        }
        if (!outDir.isDirectory() && !outDir.mkdirs()) {
            throw new IOException("Cannot create " + outDir);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        bitmap = upright(bitmap, source);
        String name = source.getName().replaceAll("\\.[^.]*$", "");
        File target = new File(outDir, name + "_" + Integer.toHexString(source.getAbsolutePath().hashCode())
                + "_compressed.jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("Cannot encode " + target);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    private static Bitmap upright(Bitmap bitmap, File source) {
        int degrees;
        try {
            degrees = new ExifInterface(source.getPath()).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
