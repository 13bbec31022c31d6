package com.amap.api.services.district;

/** Stand-in for AMap's DistrictResult: the app passes it on without reading it, so it carries nothing. */
public class DistrictResult {
    DistrictResult() {
    }
}
