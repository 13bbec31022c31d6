/*
 * Holds one route line, with its start and end names, a description, total length and time, and
 * three lists of RouteLocInfoRealm points, and passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in one shared order: four
 * strings, two ints, then the start, end and way-station lists. It has no strategyFlag, so its
 * parcels do not share a layout with those of RouteLineInfoRealm.
 */
package com.ls.android.zj.routeguide;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RouteLineInfoModel implements Parcelable {
    private int allLength;
    private int allTime;
    private List<RouteLocInfoRealm> endList;
    private String endLocName;
    private String id;
    private List<RouteLocInfoRealm> startList;
    private String startLocName;
    private String wayDesc;
    private List<RouteLocInfoRealm> wayStationList;

    public RouteLineInfoModel(){}

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes is the parcel layout; the Parcel constructor reads in this
        // same order, so an added field must go into both at the same position.
        parcel.writeString(this.id);
        parcel.writeString(this.startLocName);
        parcel.writeString(this.endLocName);
        parcel.writeString(this.wayDesc);
        parcel.writeInt(this.allLength);
        parcel.writeInt(this.allTime);

        // writeList writes a count and then each element as a typed value, and readList in the
        // Parcel constructor consumes that same sequence.
        parcel.writeList(startList);
        parcel.writeList(endList);
        parcel.writeList(wayStationList);

    }

    /**
     * Parcel and Bundle use this to rebuild instances; it hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<RouteLineInfoModel> CREATOR = new Creator<RouteLineInfoModel>() {
        @Override
        public RouteLineInfoModel createFromParcel(Parcel source) {
            return new RouteLineInfoModel(source);
        }

        @Override
        public RouteLineInfoModel[] newArray(int size) {
            return new RouteLineInfoModel[size];
        }
    };
    /**
     * Fields are read in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value.
     */
    protected RouteLineInfoModel(Parcel in) {
        this.id = in.readString();
        this.startLocName = in.readString();
        this.endLocName = in.readString();
        this.wayDesc = in.readString();
        this.allLength = in.readInt();
        this.allTime = in.readInt();

        // Each list is created before readList fills it, so after unparcelling all three lists are
        // non-null ArrayLists.
        this.startList = new ArrayList<RouteLocInfoRealm>();
        // The RouteLocInfoRealm class loader lets the list elements be recreated from their
        // recorded type.
        in.readList(this.startList, RouteLocInfoRealm.class.getClassLoader());
        this.endList = new ArrayList<RouteLocInfoRealm>();
        in.readList(this.endList, RouteLocInfoRealm.class.getClassLoader());
        this.wayStationList = new ArrayList<RouteLocInfoRealm>();
        in.readList(this.wayStationList, RouteLocInfoRealm.class.getClassLoader());
    }

    public int getAllLength() {
        return allLength;
    }

    public void setAllLength(int allLength) {
        this.allLength = allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<RouteLineInfoModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * List getters and setters pass the list references through as they are, so changes made
     * through a returned list show up in this object.
     */
    public List<RouteLocInfoRealm> getEndList() {
        return endList;
    }

    public void setEndList(List<RouteLocInfoRealm> endList) {
        this.endList = endList;
    }

    public String getEndLocName() {
        return endLocName;
    }

    public void setEndLocName(String endLocName) {
        this.endLocName = endLocName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<RouteLocInfoRealm> getStartList() {
        return startList;
    }

    public void setStartList(List<RouteLocInfoRealm> startList) {
        this.startList = startList;
    }

    public String getStartLocName() {
        return startLocName;
    }

    public void setStartLocName(String startLocName) {
        this.startLocName = startLocName;
    }

    public String getWayDesc() {
        return wayDesc;
    }

    public void setWayDesc(String wayDesc) {
        this.wayDesc = wayDesc;
    }

    public List<RouteLocInfoRealm> getWayStationList() {
        return wayStationList;
    }

    public void setWayStationList(List<RouteLocInfoRealm> wayStationList) {
        this.wayStationList = wayStationList;
    }
}
