/*
 * Boxing crop adapter that hands a picked image to uCrop and reads the cropped file's Uri back
 * from the result intent. onStartCrop runs first; onCropFinish parses what uCrop returns to the
 * fragment.
 */
package com.ls.android.persistence.libs.boxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;

public class BoxingUcrop implements IBoxingCrop {

    public BoxingUcrop() {
    }


    @Override
    public void onStartCrop(Context context, Fragment fragment,
                            @NonNull BoxingCropOption option, @NonNull String path, int requestCode) {
        // Builds a file-scheme Uri for the source image from the given path.
        final Uri source = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .build();

        // Output is PNG at quality 40, capped at the option's max width and height and its aspect
        // ratio, with the decoded bitmap limited to 1000 pixels.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.withMaxResultSize(option.getMaxWidth(), option.getMaxHeight());
        options.withAspectRatio(option.getAspectRatioX(), option.getAspectRatioY());
        options.setMaxBitmapSize(1000);
        options.setCompressionQuality(40);
        UCrop.of(source, option.getDestination())
                .withOptions(options)
                .start(context, fragment, requestCode);
    }

    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        // A null intent and an error recorded by uCrop both yield null.
        if (data == null) {
            return null;
        }
        final Throwable error = UCrop.getError(data);
        if (error != null) {
            return null;
        }
        return UCrop.getOutput(data);
    }
}
