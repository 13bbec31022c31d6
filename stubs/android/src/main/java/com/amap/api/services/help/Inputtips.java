package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's input tips (a remote service): the places of the place list (system property amap.places,
 * see PlaceList) whose name or address contains the keyword, the query's city first; delivered on the main
 * looper with rCode 1000.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem place : PlaceList.matching(query.keyword, query.city)) {
            tips.add(new Tip(place.getTitle(), place.getLatLonPoint(), place.getPoiId(), place.getAdName(), place.getSnippet()));
        }
        handler.post(() -> {
            if (listener != null) listener.onGetInputtips(tips, 1000);
        });
    }
}
