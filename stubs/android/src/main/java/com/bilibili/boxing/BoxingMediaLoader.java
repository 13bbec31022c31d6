/* Stand-in for Boxing's BoxingMediaLoader (com.bilibili:boxing, not served by any registry): holds the app's
   IBoxingMediaLoader and passes image display requests to it. */
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private volatile IBoxingMediaLoader loader;

    private BoxingMediaLoader() {
    }

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    /** Shows a thumbnail of {@code path}; does nothing before init. */
    public void displayThumbnail(ImageView img, String path, int width, int height) {
        IBoxingMediaLoader current = loader;
        if (current != null) {
            current.displayThumbnail(img, path, width, height);
        }
    }

    /** Shows {@code path} at full size; does nothing before init. */
    public void displayRaw(ImageView img, String path, int width, int height, IBoxingCallback callback) {
        IBoxingMediaLoader current = loader;
        if (current != null) {
            current.displayRaw(img, path, width, height, callback);
        }
    }
}
