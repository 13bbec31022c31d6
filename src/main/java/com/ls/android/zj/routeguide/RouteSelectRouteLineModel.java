/*
 * Holds a status code, message, description text and a list of entries so they can be passed
 * through an Android Parcel. Each entry is itself a Parcelable holding seven strings. For the
 * outer object and each entry, writeToParcel and the Parcel constructor must handle fields in the
 * same order. The CREATOR fields let Android rebuild instances, and the entry list travels via
 * writeList/readList using AppListBean's class loader.
 */
package com.ls.android.zj.routeguide;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public  class RouteSelectRouteLineModel implements Parcelable {
    private int ret;
    private String msg;
    private List<AppListBean> appList;
    private String selectDescInfo;



    /**
     * Leaves appList null until setAppList runs; only the Parcel constructor starts with an empty
     * list.
     */
    public RouteSelectRouteLineModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: int, string, list, string. A new field must be
        // added at the same position here and in the Parcel constructor.
        dest.writeInt(this.ret);
        dest.writeString(this.msg);
        // writeList writes each element through Parcel's generic value path, so each AppListBean
        // is written as a Parcelable tagged with its class name.
        dest.writeList(this.appList);
        dest.writeString(this.selectDescInfo);
    }


    protected RouteSelectRouteLineModel(Parcel in) {
        this.ret = in.readInt();
        this.msg = in.readString();
        // readList appends into an existing list, so one is created before reading.
        this.appList = new ArrayList<AppListBean>();
        // The class loader lets the Parcel find AppListBean's CREATOR when it rebuilds each
        // element.
        in.readList(this.appList, AppListBean.class.getClassLoader());
        this.selectDescInfo = in.readString();
    }

    /**
     * Android looks up this exact static field name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<RouteSelectRouteLineModel> CREATOR = new Parcelable.Creator<RouteSelectRouteLineModel>() {
        @Override
        public RouteSelectRouteLineModel createFromParcel(Parcel source) {
            return new RouteSelectRouteLineModel(source);
        }

        @Override
        public RouteSelectRouteLineModel[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new RouteSelectRouteLineModel[size];
        }
    };

    public List<AppListBean> getAppList() {
        return appList;
    }

    public void setAppList(List<AppListBean> appList) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getAppList.
        this.appList = appList;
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

    public String getSelectDescInfo() {
        return selectDescInfo;
    }

    public void setSelectDescInfo(String selectDescInfo) {
        this.selectDescInfo = selectDescInfo;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content carries no file descriptors.
        return 0;
    }

    /**
     * Its only constructor takes a Parcel, so new instances come from createFromParcel.
     */
    public static class AppListBean implements Parcelable {
        private String createTime;
        private String addr;
        private String preAppNo;
        private String accInfoId;
        private String subNo;
        private String hdlStatus;
        private String hdlStatusName;


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven strings in a fixed order, which the Parcel constructor reads back in the same
            // order; swapping two here would shift every later field by one.
            dest.writeString(this.createTime);
            dest.writeString(this.addr);
            dest.writeString(this.preAppNo);
            dest.writeString(this.accInfoId);
            dest.writeString(this.subNo);
            dest.writeString(this.hdlStatus);
            dest.writeString(this.hdlStatusName);
        }

        protected AppListBean(Parcel in) {
            this.createTime = in.readString();
            this.addr = in.readString();
            this.preAppNo = in.readString();
            this.accInfoId = in.readString();
            this.subNo = in.readString();
            this.hdlStatus = in.readString();
            this.hdlStatusName = in.readString();
        }

        public static final Creator<AppListBean> CREATOR = new Creator<AppListBean>() {
            @Override
            public AppListBean createFromParcel(Parcel source) {
                return new AppListBean(source);
            }

            @Override
            public AppListBean[] newArray(int size) {
                return new AppListBean[size];
            }
        };

        public String getAccInfoId() {
            return accInfoId;
        }

        public void setAccInfoId(String accInfoId) {
            this.accInfoId = accInfoId;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHdlStatus() {
            return hdlStatus;
        }

        public void setHdlStatus(String hdlStatus) {
            this.hdlStatus = hdlStatus;
        }

        public String getHdlStatusName() {
            return hdlStatusName;
        }

        public void setHdlStatusName(String hdlStatusName) {
            this.hdlStatusName = hdlStatusName;
        }

        public String getPreAppNo() {
            return preAppNo;
        }

        public void setPreAppNo(String preAppNo) {
            this.preAppNo = preAppNo;
        }

        public String getSubNo() {
            return subNo;
        }

        public void setSubNo(String subNo) {
            this.subNo = subNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }


}
