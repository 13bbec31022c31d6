/*
 * Wraps an AMap location client and a district search behind one object. The constructor registers
 * itself as the client's location listener, so every fix passes through onLocationChanged to the
 * single RouteOnLocationChargeListener. District results pass through onDistrictSearched to an
 * optional listener. It offers one-shot or periodic high-accuracy locating and straight-line
 * distances in kilometres. onDestroy ends the client and clears both listeners.
 */
package com.ls.android.zj.routeguide;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;

public final class RouteLocationHelper implements AMapLocationListener, DistrictSearch.OnDistrictSearchListener {
    public final AMapLocationClient client;
    private final DistrictSearch districtSearch;
    /**
     * Must be set before startSingleLocate or startLocate, because onLocationChanged calls it
     * without checking for null.
     */
    public RouteOnLocationChargeListener mRouteOnLocationChargeListener;
    private DistrictSearch.OnDistrictSearchListener onDistrictSearchListener;

    public RouteLocationHelper(@NonNull AMapLocationClient client , @NonNull DistrictSearch districtSearch) {
        this.client = client;
        this.districtSearch = districtSearch;
        // Registering here routes every fix from this client to onLocationChanged for as long as
        // the client lives.
        this.client.setLocationListener(this);
    }

    public void setOnLocationChargeListener(RouteOnLocationChargeListener listener) {
        mRouteOnLocationChargeListener = listener;
    }

    public void setOnDistrictSearchListener(DistrictSearch.OnDistrictSearchListener listener) {
        onDistrictSearchListener = listener;
    }

    public void startSingleLocate() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode delivers one fix and then stops, so stopLocate is not needed after it.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.startLocation();
    }

    public void startLocate() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        // 8 * 1000 = 8000 ms between fixes while continuous locating runs.
        option.setInterval(8 * 1000);
        client.setLocationOption(option);
        client.startLocation();
    }

    public void stopLocate() {
        client.stopLocation();
    }

    /**
     * The location callback forwards without a null check; the client is destroyed here, so no
     * location arrives after the listeners are cleared. A district result arriving afterwards is dropped.
     */
    public void onDestroy() {
        client.onDestroy();
        mRouteOnLocationChargeListener=null;
        onDistrictSearchListener = null;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        mRouteOnLocationChargeListener.onLocationChanged(aMapLocation);
    }

    /**
     * Builds a LatLng from the raw coordinates and delegates to the static overload, so the result
     * is also in kilometres.
     */
    public float getDistance(double lat, double lot, LatLng latLng) {
        LatLng location = new LatLng(lat, lot);
        return getDistance(location, latLng);
    }

    public static float getDistance(LatLng start, LatLng end) {
        float distance = AMapUtils.calculateLineDistance(start, end);
        // calculateLineDistance returns metres, and dividing by 1000f gives kilometres: 2500 m
        // becomes 2.5.
        return distance / 1000f;
    }

    //--------行政区域查询----------

    public void district(String words) {
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(words);
        districtSearch.setQuery(query);
        // The listener is set again on every query, so each search result comes back to
        // onDistrictSearched below.
        districtSearch.setOnDistrictSearchListener(this);
        districtSearch.searchDistrictAsyn();
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // Reading the field once into a local means the null check and the call use the same
        // reference, even if onDestroy clears the field in between.
        DistrictSearch.OnDistrictSearchListener listener = onDistrictSearchListener;
        if (listener != null) {
            listener.onDistrictSearched(districtResult);
        }
    }

    /**
     * Measures from the client's last known location to latLng. Any exception, such as a null last
     * location before any fix, yields 0. A 0 result therefore means either "same spot" or "no
     * location yet".
     */
    public float getDistance(LatLng latLng) {
        try {
            double lat = client.getLastKnownLocation().getLatitude();
            double lot = client.getLastKnownLocation().getLongitude();
            LatLng location = new LatLng(lat, lot);
            float distance = AMapUtils.calculateLineDistance(location, latLng);
            return distance / 1000f;
        }catch (Exception e){
            return 0;
        }
    }

}
