package com.amap.api.services.district;

/** Stand-in for AMap's DistrictSearchQuery: the district keywords. */
public class DistrictSearchQuery {
    String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
