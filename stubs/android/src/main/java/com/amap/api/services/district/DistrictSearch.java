package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for AMap's district search (a remote service): answers on the main looper with an (empty) DistrictResult. */
public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        handler.post(() -> {
            if (listener != null) listener.onDistrictSearched(new DistrictResult());
        });
    }
}
