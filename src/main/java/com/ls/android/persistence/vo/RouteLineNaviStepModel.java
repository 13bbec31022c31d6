/*
 * Pairs a list of AMap navigation coordinates with a length string for one step of a route, and
 * makes the pair Parcelable so it can be written to an Android Parcel and rebuilt through CREATOR.
 */
package com.ls.android.persistence.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的路线导航步数Model
 */
public class RouteLineNaviStepModel implements Parcelable {

    private List<NaviLatLng> mCoords;
    private String mLength;//步数距离

    public RouteLineNaviStepModel(){

    }

    /**
     * Keeps the given list itself, not a copy, so later changes made by the caller show here.
     */
    public RouteLineNaviStepModel(List<NaviLatLng> coords, String length){
        this.mCoords = coords;
        this.mLength = length;
    }

    /**
     * Reads the length before the coordinates, the same order writeToParcel writes them in.
     */
    protected RouteLineNaviStepModel(Parcel in) {
        mLength = in.readString();
        mCoords = new ArrayList<>();
        // writeList records each element's type, and this class loader lets readList rebuild those
        // elements as NaviLatLng.
        in.readList(mCoords, NaviLatLng.class.getClassLoader());
    }

    public static final Creator<RouteLineNaviStepModel> CREATOR = new Creator<RouteLineNaviStepModel>() {
        @Override
        public RouteLineNaviStepModel createFromParcel(Parcel in) {
            return new RouteLineNaviStepModel(in);
        }

        @Override
        public RouteLineNaviStepModel[] newArray(int size) {
            return new RouteLineNaviStepModel[size];
        }
    };

    /**
     * Returns the same static CREATOR object on every call.
     */
    public static Creator<RouteLineNaviStepModel> getCREATOR() {
        return CREATOR;
    }

    public List<NaviLatLng> getmCoords() {
        return mCoords;
    }

    public void setmCoords(List<NaviLatLng> mCoords) {
        this.mCoords = mCoords;
    }

    public String getmLength() {
        return mLength;
    }

    public void setmLength(String mLength) {
        this.mLength = mLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLength);
        dest.writeList(mCoords);
    }
}
