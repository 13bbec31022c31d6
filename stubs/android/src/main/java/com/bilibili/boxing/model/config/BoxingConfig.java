/* Stand-in for Boxing's BoxingConfig (com.bilibili:boxing, not served by any registry): what the picker offers
   (single image, optional camera tile and crop) and how it draws placeholders. */
package com.bilibili.boxing.model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxingConfig implements Parcelable {

    public enum Mode {
        SINGLE_IMG
    }

    public enum ViewMode {
        PREVIEW
    }

    private final Mode mode;
    private BoxingCropOption cropOption;
    private int mediaPlaceHolderRes;
    private boolean needCamera;
    private int cameraRes;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /** Picked images are handed to the installed cropper with this option. */
    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    /** Drawable shown in a tile until its thumbnail is loaded. */
    public BoxingConfig withMediaPlaceHolderRes(int mediaPlaceHolderRes) {
        this.mediaPlaceHolderRes = mediaPlaceHolderRes;
        return this;
    }

    /** Adds a camera tile (with this icon) before the images. */
    public BoxingConfig needCamera(int cameraRes) {
        this.needCamera = true;
        this.cameraRes = cameraRes;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }

    public int getMediaPlaceHolderRes() {
        return mediaPlaceHolderRes;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public int getCameraRes() {
        return cameraRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode == null ? null : mode.name());
        dest.writeParcelable(cropOption, flags);
        dest.writeInt(mediaPlaceHolderRes);
        dest.writeInt(needCamera ? 1 : 0);
        dest.writeInt(cameraRes);
    }

    public static final Creator<BoxingConfig> CREATOR = new Creator<BoxingConfig>() {
        @Override
        public BoxingConfig createFromParcel(Parcel in) {
            String modeName = in.readString();
            BoxingConfig config = new BoxingConfig(modeName == null ? null : Mode.valueOf(modeName));
            config.cropOption = in.readParcelable(BoxingCropOption.class.getClassLoader());
            config.mediaPlaceHolderRes = in.readInt();
            config.needCamera = in.readInt() != 0;
            config.cameraRes = in.readInt();
            return config;
        }

        @Override
        public BoxingConfig[] newArray(int size) {
            return new BoxingConfig[size];
        }
    };
}
