/* Stand-in for Boxing's BoxingCrop (com.bilibili:boxing, not served by any registry): holds the app's
   IBoxingCrop and passes crop requests and results to it. */
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();

    private volatile IBoxingCrop crop;

    private BoxingCrop() {
    }

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        this.crop = crop;
    }

    /** Whether a cropper has been installed with init. */
    public boolean isInitialized() {
        return crop != null;
    }

    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode) {
        IBoxingCrop current = crop;
        if (current == null) {
            throw new IllegalStateException("BoxingCrop.getInstance().init(...) was not called");
        }
        current.onStartCrop(context, fragment, cropConfig, path, requestCode);
    }

    /** The cropped image, or null when there is none (or no cropper). */
    public Uri onCropFinish(int resultCode, Intent data) {
        IBoxingCrop current = crop;
        return current == null ? null : current.onCropFinish(resultCode, data);
    }
}
