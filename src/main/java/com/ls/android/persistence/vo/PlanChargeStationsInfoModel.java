/*
 * Holds a response with a result code, a message and a list of charging stations, and makes it
 * Parcelable so it can be written to an Android Parcel; writeToParcel and the Parcel constructor
 * must handle the three fields in the same order.
 */
package com.ls.android.persistence.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PlanChargeStationsInfoModel implements Parcelable {

    private int ret;
    private String msg;
    private List<StationsListInfoModel> stationList;

    /**
     * Reads ret, then msg, then the list, mirroring writeToParcel; reordering either side alone
     * would shift every field that is read after it.
     */
    protected PlanChargeStationsInfoModel(Parcel in) {
        ret = in.readInt();
        msg = in.readString();
        // readList fills a list it is given rather than returning one, so an empty list is created
        // first.
        stationList = new ArrayList<>();
        in.readList(stationList,StationsListInfoModel.class.getClassLoader());
    }

    public static final Creator<PlanChargeStationsInfoModel> CREATOR = new Creator<PlanChargeStationsInfoModel>() {
        @Override
        public PlanChargeStationsInfoModel createFromParcel(Parcel in) {
            return new PlanChargeStationsInfoModel(in);
        }

        @Override
        public PlanChargeStationsInfoModel[] newArray(int size) {
            return new PlanChargeStationsInfoModel[size];
        }
    };

    /**
     * Leaves stationList null and ret zero until the setters are called.
     */
    public PlanChargeStationsInfoModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeString(msg);
        dest.writeList(stationList);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<StationsListInfoModel> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationsListInfoModel> stationList) {
        this.stationList = stationList;
    }

}
