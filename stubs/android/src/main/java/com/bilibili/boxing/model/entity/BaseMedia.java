/* Stand-in for Boxing's BaseMedia (com.bilibili:boxing, not served by any registry): a picked media item, by id
   and path. */
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {
    protected String mId;
    protected String mPath;

    public BaseMedia(String id, String path) {
        this.mId = id;
        this.mPath = path;
    }

    protected BaseMedia(Parcel in) {
        this.mId = in.readString();
        this.mPath = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mPath);
    }
}
