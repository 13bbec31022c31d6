package com.amap.api.services.geocoder;

/** Stand-in for AMap's RegeocodeResult: only a listener parameter type here (the app starts no reverse geocoding). */
public class RegeocodeResult {
    private RegeocodeResult() {
    }
}
