package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation: an android Location plus the address fields and error code/info.
 * toString() gives "key=value" fields joined by '#': latitude, longitude, province, city, district, adCode,
 * address, poiName, errorCode, errorInfo.
 */
public class AMapLocation extends Location {
    String province = "";
    String city = "";
    String district = "";
    String adCode = "";
    String address = "";
    String poiName = "";
    int errorCode;
    String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    /** 0 for a fix; otherwise the reason there is none. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province
                + "#city=" + city + "#district=" + district + "#adCode=" + adCode + "#address=" + address
                + "#poiName=" + poiName + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
