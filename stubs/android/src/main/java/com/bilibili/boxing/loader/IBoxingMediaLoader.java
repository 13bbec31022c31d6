/* Stand-in for Boxing's IBoxingMediaLoader (com.bilibili:boxing, not served by any registry): the app's image
   loader that the picker and the preview use to show images. */
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    void displayThumbnail(ImageView img, String absPath, int width, int height);

    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
