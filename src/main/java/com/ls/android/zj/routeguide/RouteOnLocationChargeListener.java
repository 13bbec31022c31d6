/*
 * Callback that receives each AMapLocation fix RouteLocationHelper forwards.
 */
package com.ls.android.zj.routeguide;

import com.amap.api.location.AMapLocation;

public interface RouteOnLocationChargeListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
