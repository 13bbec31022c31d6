package com.amap.api.services.geocoder;

/** Stand-in for AMap's GeocodeResult: only a listener parameter type here (the app starts no geocoding). */
public class GeocodeResult {
    private GeocodeResult() {
    }
}
