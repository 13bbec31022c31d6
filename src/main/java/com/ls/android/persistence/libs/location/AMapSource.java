/*
 * AMap location source: stream of fixes, client refresh and shutdown, plus last fix and area code.
 */
package com.ls.android.persistence.libs.location;

import com.amap.api.location.AMapLocation;

import io.reactivex.Flowable;

public interface AMapSource {

    Flowable<AMapLocation> getMyLocation();

    void refreshLocateClient();

    void finishLocateClient();

    AMapLocation getLastLocation();

    String getAdCode();
}
