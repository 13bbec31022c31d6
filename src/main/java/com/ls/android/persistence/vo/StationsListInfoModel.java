/*
 * Describes one charging station with an id, a name, coordinates, counts of DC, AC and free points
 * and a type, all held as strings, and makes it Parcelable so lists of stations can be carried
 * inside PlanChargeStationsInfoModel. The Parcel constructor and writeToParcel walk the ten fields
 * in one fixed order, and the getters and setters only read or replace single fields.
 */
package com.ls.android.persistence.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class StationsListInfoModel implements Parcelable {

    private String stationId;
    /**
     * Coordinates and counts are kept as text, so callers must parse them before doing arithmetic
     * or placing a map point.
     */
    private String stationLon;
    private String stationLat;
    private String stationName;
    private String dcNums;
    private String dcFreeNums;
    private String acNums;
    private String acFreeNums;
    private String freeNums;
    private String stationType;

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them; if, say, stationLon
     * and stationLat were swapped in only one of the two methods, every station would come back
     * with its longitude and latitude exchanged.
     */
    protected StationsListInfoModel(Parcel in) {
        stationId = in.readString();
        stationLon = in.readString();
        stationLat = in.readString();
        stationName = in.readString();
        dcNums = in.readString();
        dcFreeNums = in.readString();
        acNums = in.readString();
        acFreeNums = in.readString();
        freeNums = in.readString();
        stationType = in.readString();
    }

    /**
     * Parcel looks up this public static field by name when it rebuilds a station, such as while
     * filling the list in PlanChargeStationsInfoModel.
     */
    public static final Creator<StationsListInfoModel> CREATOR = new Creator<StationsListInfoModel>() {
        @Override
        public StationsListInfoModel createFromParcel(Parcel in) {
            return new StationsListInfoModel(in);
        }

        @Override
        public StationsListInfoModel[] newArray(int size) {
            return new StationsListInfoModel[size];
        }
    };

    /**
     * Leaves all ten fields null until setters fill them; writeString and readString carry a null
     * through a round trip unchanged.
     */
    public StationsListInfoModel() {

    }

    /**
     * Zero means no file descriptors are stored in these fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationId);
        dest.writeString(stationLon);
        dest.writeString(stationLat);
        dest.writeString(stationName);
        dest.writeString(dcNums);
        dest.writeString(dcFreeNums);
        dest.writeString(acNums);
        dest.writeString(acFreeNums);
        dest.writeString(freeNums);
        dest.writeString(stationType);
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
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

    public static Creator<StationsListInfoModel> getCREATOR() {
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

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getStationLon() {
        return stationLon;
    }

    public void setStationLon(String stationLon) {
        this.stationLon = stationLon;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }
}
