/* Stand-in for Boxing's BoxingCropOption (com.bilibili:boxing, not served by any registry): where the cropped
   image goes and its aspect ratio / maximum size (0 = no limit). */
package com.bilibili.boxing.model.config;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class BoxingCropOption implements Parcelable {
    private final Uri destination;
    private float aspectRatioX;
    private float aspectRatioY;
    /**
     * No method here sets the size limits, so they stay 0 unless a parcel carries other values;
     * Boxing's own class sets them through withMaxResultSize.
     */
    private int maxWidth;
    private int maxHeight;

    public BoxingCropOption(Uri destination) {
        this.destination = destination;
    }

    public BoxingCropOption aspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public Uri getDestination() {
        return destination;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(destination, flags);
        dest.writeFloat(aspectRatioX);
        dest.writeFloat(aspectRatioY);
        dest.writeInt(maxWidth);
        dest.writeInt(maxHeight);
    }

    public static final Creator<BoxingCropOption> CREATOR = new Creator<BoxingCropOption>() {
        @Override
        public BoxingCropOption createFromParcel(Parcel in) {
            BoxingCropOption option = new BoxingCropOption(in.<Uri>readParcelable(Uri.class.getClassLoader()));
            option.aspectRatioX = in.readFloat();
            option.aspectRatioY = in.readFloat();
            option.maxWidth = in.readInt();
            option.maxHeight = in.readInt();
            return option;
        }

        @Override
        public BoxingCropOption[] newArray(int size) {
            return new BoxingCropOption[size];
        }
    };
}
