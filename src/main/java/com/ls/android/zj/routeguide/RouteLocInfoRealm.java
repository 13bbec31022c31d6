/*
 * Realm-stored record of one route location, with station id and name, dc/ac total and free counts
 * held as strings, a latitude/longitude pair and a local int type. It is also Parcelable, so it
 * can travel in Bundles and Intents. writeToParcel and the Parcel constructor must walk the fields
 * in the same order, because a Parcel has no field names and is read back purely by position.
 */
package com.ls.android.zj.routeguide;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class RouteLocInfoRealm extends RealmObject implements Parcelable {
    private String id;
    private String info;
    private String stationId;
    private String stationName;
    private String dcNums;
    private String dcFreeNums;
    private String acNums;
    private String acFreeNums;
    /**
     * Every count is kept as a String, so callers parse it themselves, and any field may be null.
     */
    private String freeNums;

    private double lat;
    private double lon;

    //本地 type
    private int type;

    /**
     * Realm builds managed instances through this public no-argument constructor, so it must stay
     * even though it sets nothing.
     */
    public RouteLocInfoRealm() {
    }

    public String getAcFreeNums() {
        return acFreeNums;
    }

    public void setAcFreeNums(String acFreeNums) {
        this.acFreeNums = acFreeNums;
    }

    public String getAcNums() {
        return acNums;
    }

    public void setAcNums(String acNums) {
        this.acNums = acNums;
    }

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Creator<RouteLocInfoRealm> getCREATOR() {
        return CREATOR;
    }

    public String getDcFreeNums() {
        return dcFreeNums;
    }

    public void setDcFreeNums(String dcFreeNums) {
        this.dcFreeNums = dcFreeNums;
    }

    public String getDcNums() {
        return dcNums;
    }

    public void setDcNums(String dcNums) {
        this.dcNums = dcNums;
    }

    public String getFreeNums() {
        return freeNums;
    }

    public void setFreeNums(String freeNums) {
        this.freeNums = freeNums;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, lat, lon, the eight strings, then type. Reordering here without
        // changing the Parcel constructor the same way shifts every later field on read.
        dest.writeString(this.id);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.info);
        dest.writeString(this.stationId);
        dest.writeString(this.stationName);
        dest.writeString(this.dcNums);
        dest.writeString(this.dcFreeNums);
        dest.writeString(this.acNums);
        dest.writeString(this.acFreeNums);
        dest.writeString(this.freeNums);
        dest.writeInt(this.type);
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, swapping the two readDouble
     * calls would silently exchange lat and lon.
     */
    protected RouteLocInfoRealm(Parcel in) {
        this.id = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.info = in.readString();
        this.stationId = in.readString();
        this.stationName = in.readString();
        this.dcNums = in.readString();
        this.dcFreeNums = in.readString();
        this.acNums = in.readString();
        this.acFreeNums = in.readString();
        this.freeNums = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through a public static field with this exact name.
     */
    public static final Creator<RouteLocInfoRealm> CREATOR = new Creator<RouteLocInfoRealm>() {
        @Override
        public RouteLocInfoRealm createFromParcel(Parcel source) {
            return new RouteLocInfoRealm(source);
        }

        @Override
        public RouteLocInfoRealm[] newArray(int size) {
            return new RouteLocInfoRealm[size];
        }
    };
}
