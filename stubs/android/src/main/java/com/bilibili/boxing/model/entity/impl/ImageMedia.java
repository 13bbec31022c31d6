/* Stand-in for Boxing's ImageMedia (com.bilibili:boxing, not served by any registry): a picked image that can be
   compressed into a JPEG (compressPath) and have its EXIF tags removed. */
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;

import androidx.exifinterface.media.ExifInterface;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;
import java.io.IOException;

public class ImageMedia extends BaseMedia {

    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_DATESTAMP};

    private String mCompressPath;

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    protected ImageMedia(Parcel in) {
        super(in);
        mCompressPath = in.readString();
    }

    /** The compressed copy made by {@link #compress}, or null before a successful compression. */
    public String getCompressPath() {
        return mCompressPath;
    }

    /** Compresses the image into the compressor's directory; returns whether that worked. */
    public boolean compress(ImageCompressor compressor) {
        if (compressor == null || mPath == null) {
            return false;
        }
        try {
            File compressed = compressor.compress(new File(mPath));
            mCompressPath = compressed.getAbsolutePath();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Removes orientation, time, camera and location tags from the compressed copy. */
    public void removeExif() {
        if (mCompressPath == null) {
            return;
        }
        try {
            ExifInterface exif = new ExifInterface(mCompressPath);
            for (String tag : EXIF_TAGS) {
                exif.setAttribute(tag, null);
            }
            exif.saveAttributes();
        } catch (IOException | RuntimeException ignored) {
            // Not a JPEG with EXIF support: nothing to remove.
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mCompressPath);
    }

    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel in) {
            return new ImageMedia(in);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}
