/*
 * Writes the name, a 0/1 flag for a null coordinate, latitude and longitude, and then poiId;
 * CREATOR reads them back in that order.
 */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AMap's map Poi: a named point (name, coordinate, POI id) that can travel in an Intent. */
public class Poi implements Parcelable {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(coordinate == null ? 0 : 1);
        if (coordinate != null) {
            dest.writeDouble(coordinate.latitude);
            dest.writeDouble(coordinate.longitude);
        }
        dest.writeString(poiId);
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            String name = in.readString();
            LatLng coordinate = in.readInt() == 0 ? null : new LatLng(in.readDouble(), in.readDouble());
            return new Poi(name, coordinate, in.readString());
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
