/* Stand-in for Boxing's IBoxingCrop (com.bilibili:boxing, not served by any registry): the app's cropper that
   the picker hands a picked image to when the config has a crop option. */
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {
    /** Starts cropping {@code path}; the result comes back to {@code fragment} with {@code requestCode}. */
    void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode);

    /** The cropped image from the crop screen's result, or null when there is none. */
    Uri onCropFinish(int resultCode, Intent data);
}
