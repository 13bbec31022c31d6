/*
 * Realm-stored record of a searched route: start and end place names with their coordinates, plus
 * an int id. It holds plain fields with getters and setters. Realm uses the public no-argument
 * constructor, and the full constructor builds a record in one call.
 */
package com.ls.android.zj.routeguide;

import io.realm.RealmObject;

public class RouteSearchRouteLineInfoRealm extends RealmObject {
    private double endLat;
    private String endLocName;
    private double endLon;
    /**
     * The id has no primary-key annotation here, so Realm does not enforce that it is unique.
     */
    private int id;
    private double startLat;
    private String startLocName;
    private double startLon;

    public RouteSearchRouteLineInfoRealm() {
    }

    /**
     * The parameters go end fields, id, then start fields. Adjacent doubles of the same type
     * compile when swapped, for example endLat and endLon, so callers must match this order
     * exactly.
     */
    public RouteSearchRouteLineInfoRealm(double endLat, String endLocName, double endLon, int id, double startLat, String startLocName, double startLon) {
        this.endLat = endLat;
        this.endLocName = endLocName;
        this.endLon = endLon;
        this.id = id;
        this.startLat = startLat;
        this.startLocName = startLocName;
        this.startLon = startLon;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public String getEndLocName() {
        return endLocName;
    }

    public void setEndLocName(String endLocName) {
        this.endLocName = endLocName;
    }

    public double getEndLon() {
        return endLon;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public String getStartLocName() {
        return startLocName;
    }

    public void setStartLocName(String startLocName) {
        this.startLocName = startLocName;
    }

    public double getStartLon() {
        return startLon;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }
}
