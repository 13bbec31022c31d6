package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's POI search (a remote service): answers from the place list (system property amap.places, see
 * PlaceList) on the main looper with rCode 1000; keyword search (category ignored), nearest-first search around a
 * SearchBound, and search by POI id (rCode 1901 and null for an unknown id).
 */
public class PoiSearch {
    static final int SUCCESS = 1000;
    static final int INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        boolean requireSubPois;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void requireSubPois(boolean require) {
            requireSubPois = require;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = PlaceList.matching(query.query, query.city);
        if (bound != null) found = PlaceList.within(found, bound.center, bound.radiusInMeters);
        int size = query.getPageSize() > 0 ? query.getPageSize() : 20;
        int from = Math.min(found.size(), (Math.max(1, query.getPageNum()) - 1) * size);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        handler.post(() -> {
            if (listener != null) listener.onPoiSearched(result, SUCCESS);
        });
    }

    public void searchPOIIdAsyn(String id) {
        final PoiItem item = PlaceList.byId(id);
        handler.post(() -> {
            if (listener != null) listener.onPoiItemSearched(item, item != null ? SUCCESS : INVALID_PARAMETER);
        });
    }
}
