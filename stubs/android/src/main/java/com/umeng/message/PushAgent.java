package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng's push agent (native code and a remote push service): there is no push service here, so
 * register() reports failure to its callback and onAppStart() does nothing.
 */
public class PushAgent {
    private static PushAgent instance;

    private String resourcePackageName;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "no push service available (stand-in)");
        }
    }
}
