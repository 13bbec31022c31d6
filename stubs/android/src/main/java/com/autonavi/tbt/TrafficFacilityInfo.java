package com.autonavi.tbt;

/** Stand-in for AMap navi's (TBT engine) TrafficFacilityInfo: only a listener parameter type. */
public class TrafficFacilityInfo {
    private TrafficFacilityInfo() {
    }
}
