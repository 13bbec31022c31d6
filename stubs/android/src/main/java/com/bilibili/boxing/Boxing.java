/* Stand-in for Boxing's entry point (com.bilibili:boxing, not served by any registry): builds the intent for the
   picker or preview activity, starts it, and reads the picked media back from the result. */
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {
    /** BoxingConfig for the picker. */
    public static final String EXTRA_CONFIG = "com.bilibili.boxing.Boxing.config";
    /** ArrayList of BaseMedia given to the activity (the images to preview). */
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";
    /** ArrayList of BaseMedia returned by the picker. */
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    /** Name of the BoxingConfig.ViewMode the preview was started with. */
    public static final String EXTRA_VIEW_MODE = "com.bilibili.boxing.Boxing.view_mode";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    /** A picker request with {@code config}. */
    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    /** A request without a picker config (e.g. to preview images). */
    public static Boxing get() {
        return new Boxing(null);
    }

    public Boxing withIntent(Context context, Class<?> activityClass) {
        return withIntent(context, activityClass, null);
    }

    /** Targets {@code activityClass}, giving it {@code selectedMedias} when not null. */
    public Boxing withIntent(Context context, Class<?> activityClass, ArrayList<? extends BaseMedia> selectedMedias) {
        intent = new Intent(context, activityClass);
        if (config != null) {
            intent.putExtra(EXTRA_CONFIG, config);
        }
        if (selectedMedias != null) {
            intent.putParcelableArrayListExtra(EXTRA_SELECTED_MEDIA, new ArrayList<BaseMedia>(selectedMedias));
        }
        return this;
    }

    /** Starts the activity for a result that comes back to {@code fragment}'s onActivityResult. */
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(requireIntent(), requestCode);
    }

    /** Starts the activity (e.g. the preview) without waiting for a result. */
    public void start(Activity activity, BoxingConfig.ViewMode viewMode) {
        Intent target = requireIntent();
        if (viewMode != null) {
            target.putExtra(EXTRA_VIEW_MODE, viewMode.name());
        }
        activity.startActivity(target);
    }

    /** The media picked, or null when the result carries none (e.g. cancelled). */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null) {
            return null;
        }
        data.setExtrasClassLoader(BaseMedia.class.getClassLoader());
        return data.getParcelableArrayListExtra(EXTRA_RESULT);
    }

    private Intent requireIntent() {
        if (intent == null) {
            throw new IllegalStateException("Call withIntent(...) before start(...)");
        }
        return intent;
    }
}
