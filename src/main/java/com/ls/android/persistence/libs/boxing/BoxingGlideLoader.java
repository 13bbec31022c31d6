/*
 * Glide-backed image loader for the Boxing picker, using the app's GlideApp entry point with the
 * view's own context. Thumbnails load with a placeholder, centre crop and a fixed size, while raw
 * images load at full or given size and report the outcome to a Boxing callback.
 */
package com.ls.android.persistence.libs.boxing;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ls.android.persistence.R;
import com.ls.android.persistence.di.GlideApp;
import com.ls.android.persistence.di.GlideRequest;

public class BoxingGlideLoader implements IBoxingMediaLoader {

  public BoxingGlideLoader() {
  }

  @Override
  public void displayThumbnail(@NonNull ImageView img, @NonNull String absPath, int width, int height) {
    try {
      // An IllegalArgumentException raised while building or starting the request is caught,
      // leaving the view as it was.
      GlideApp.with(img.getContext())
          .load(absPath)
          .placeholder(R.mipmap.ic_boxing_default_image)
          .centerCrop()
          .override(width, height)
          .into(img);
    } catch (IllegalArgumentException e) {

    }
  }

  @Override
  public void displayRaw(@NonNull ImageView img, @NonNull String absPath, int width, int height,
      final IBoxingCallback callback) {
    GlideRequest<Drawable> drawable;
    drawable = GlideApp.with(img.getContext()).load(absPath);
    // Size is forced only when both dimensions are positive; zero or negative values leave sizing
    // to Glide.
    if (width > 0 && height > 0) {
      drawable.override(width, height);
    }
    drawable.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // handling to the target.
        if (callback != null) {
          callback.onFail(e);
          return true;
        }
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Without a callback, false lets Glide set the drawable itself; with one, the drawable is
        // set here and success reported.
        if (resource == null || callback == null) {
          return false;
        }
        img.setImageDrawable(resource);
        callback.onSuccess();
        return true;
      }
    });
    drawable.into(img);
  }
}
