/*
 * Stores a route line as a Realm object that can also travel as a Parcelable: the same start, end
 * and way-station lists as RouteLineInfoModel but held in RealmLists, plus an int strategyFlag.
 * The public getters and setters call the realmGet$ and realmSet$ accessors of the Realm proxy
 * interface, which here read and write the plain fields; since those calls are virtual, a
 * RealmObjectProxy subclass that overrides the accessors receives them instead. Parcelling writes
 * the scalar fields and strategyFlag, then each list as a count followed by its elements, and the
 * Parcel constructor reads them back in that order into new RealmLists.
 */
package com.ls.android.zj.routeguide;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ls_android_zj_routeguide_RouteLineInfoRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RouteLineInfoRealm extends RealmObject implements Parcelable,
        com_ls_android_zj_routeguide_RouteLineInfoRealmRealmProxyInterface {
    private int allLength;
    private int allTime;
    private RealmList<RouteLocInfoRealm> endList;
    private String endLocName;
    private String id;
    private RealmList<RouteLocInfoRealm> startList;
    private String startLocName;
    private String wayDesc;
    private RealmList<RouteLocInfoRealm> wayStationList;
    /**
     * strategyFlag is present here but not in RouteLineInfoModel, and it is parcelled right after
     * allTime.
     */
    private int strategyFlag;

    /**
     * Realm needs a public no-argument constructor; context injection runs only when this instance
     * is a RealmObjectProxy subclass.
     */
    public RouteLineInfoRealm(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RouteLineInfoRealm(int allLength, int allTime, RealmList<RouteLocInfoRealm> endList, String endLocName, String id, RealmList<RouteLocInfoRealm> startList, String startLocName, String wayDesc, RealmList<RouteLocInfoRealm> wayStationList, int strategyFlag) {
        // Injection comes before the realmSet$ calls below, so any proxy override of them runs
        // after the context is in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$allLength(allLength);
        this.realmSet$allTime(allTime);
        // The RealmLists are handed to realmSet$ as given; the base accessors keep the references
        // without copying.
        this.realmSet$endList(endList);
        this.realmSet$endLocName(endLocName);
        this.realmSet$id(id);
        this.realmSet$startList(startList);
        this.realmSet$startLocName(startLocName);
        this.realmSet$wayDesc(wayDesc);
        this.realmSet$wayStationList(wayStationList);
        this.realmSet$strategyFlag(strategyFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is the layout the Parcel constructor mirrors: id, start name, end name,
        // description, length, time, strategyFlag, then the three counted lists.
        parcel.writeString(this.realmGet$id());
        parcel.writeString(this.realmGet$startLocName());
        parcel.writeString(this.realmGet$endLocName());
        parcel.writeString(this.realmGet$wayDesc());
        parcel.writeInt(this.realmGet$allLength());
        parcel.writeInt(this.realmGet$allTime());

        parcel.writeInt(this.realmGet$strategyFlag());

        // A null list is written as count 0 with no elements, so it reads back as an empty
        // RealmList rather than null.
        parcel.writeInt(this.realmGet$startList() == null ? 0 : this.realmGet$startList().size());
        if(this.realmGet$startList() != null)
        {
            // Each element goes through writeParcelable, which records its class so readParcelable
            // can recreate it; a null element still counts toward the size written above.
            Iterator iter = this.realmGet$startList().iterator();
            while (iter.hasNext())
            {
                RouteLocInfoRealm routeLocInfoRealm = (RouteLocInfoRealm)iter.next();
                // Each element gets flags 0, not the flags this method received.
                parcel.writeParcelable(routeLocInfoRealm,0);
            }
        }
        parcel.writeInt(this.realmGet$endList() == null ? 0 : this.realmGet$endList().size());
        if(this.realmGet$endList() != null)
        {
            Iterator iter = this.realmGet$endList().iterator();
            while (iter.hasNext())
            {
                RouteLocInfoRealm routeLocInfoRealm = (RouteLocInfoRealm)iter.next();
                parcel.writeParcelable(routeLocInfoRealm,0);
            }
        }

        parcel.writeInt(this.realmGet$wayStationList() == null ? 0 : this.realmGet$wayStationList().size());
        if(this.realmGet$wayStationList() != null)
        {
            Iterator iter = this.realmGet$wayStationList().iterator();
            while (iter.hasNext())
            {
                RouteLocInfoRealm routeLocInfoRealm = (RouteLocInfoRealm)iter.next();
                parcel.writeParcelable(routeLocInfoRealm,0);
            }
        }

    }

    /**
     * Parcel and Bundle use this to rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<RouteLineInfoRealm> CREATOR = new Creator<RouteLineInfoRealm>() {
        @Override
        public RouteLineInfoRealm createFromParcel(Parcel source) {
            return new RouteLineInfoRealm(source);
        }

        @Override
        public RouteLineInfoRealm[] newArray(int size) {
            return new RouteLineInfoRealm[size];
        }
    };
    protected RouteLineInfoRealm(Parcel in) {
        // As in the other constructors, injection comes before every realmSet$ call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads must keep the order and types of writeToParcel; reading strategyFlag before
        // allTime, for instance, would swap those two ints.
        this.realmSet$id(in.readString());
        this.realmSet$startLocName(in.readString());
        this.realmSet$endLocName(in.readString());
        this.realmSet$wayDesc(in.readString());
        this.realmSet$allLength(in.readInt());
        this.realmSet$allTime(in.readInt());

        this.realmSet$strategyFlag(in.readInt());

        // A new RealmList is set first so the loop always has a list to add to; the count read
        // next tells how many parcel entries belong to it.
        this.realmSet$startList(new RealmList<RouteLocInfoRealm>());
        int size = in.readInt();
        // Example: a written count of 3 with a null middle entry reads all three entries but
        // leaves two items in the list, because null results are skipped.
        for (int i = 0; i < size; i++) {
            // The RouteLocInfoRealm class loader resolves the class recorded by writeParcelable.
            Parcelable parcelable = in.readParcelable(RouteLocInfoRealm.class.getClassLoader());
            if (parcelable != null) {
                this.realmGet$startList().add((RouteLocInfoRealm) parcelable);
            }
        }

        // The end and way-station lists repeat the same count-then-items pattern, reusing size.
        this.realmSet$endList(new RealmList<RouteLocInfoRealm>());
        size = in.readInt();
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = in.readParcelable(RouteLocInfoRealm.class.getClassLoader());
            if (parcelable != null) {
                this.realmGet$endList().add((RouteLocInfoRealm) parcelable);
            }
        }

        this.realmSet$wayStationList(new RealmList<RouteLocInfoRealm>());
        size = in.readInt();
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = in.readParcelable(RouteLocInfoRealm.class.getClassLoader());
            if (parcelable != null) {
                this.realmGet$wayStationList().add((RouteLocInfoRealm) parcelable);
            }
        }
    }

    public int getAllLength() {
        // Goes through realmGet$ rather than the field so that a proxy override supplies the
        // value; every public getter and setter below follows this pattern.
        return realmGet$allLength();
    }

    public void setAllLength(int allLength) {
        this.realmSet$allLength( allLength);
    }

    public int getAllTime() {
        return realmGet$allTime();
    }

    public void setAllTime(int allTime) {
        this.realmSet$allTime( allTime);
    }

    public RealmList<RouteLocInfoRealm> getEndList() {
        return realmGet$endList();
    }

    public void setEndList(RealmList<RouteLocInfoRealm> endList) {
        this.realmSet$endList( endList);
    }

    public String getEndLocName() {
        return realmGet$endLocName();
    }

    public void setEndLocName(String endLocName) {
        this.realmSet$endLocName( endLocName);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id( id);
    }

    public RealmList<RouteLocInfoRealm> getStartList() {
        return realmGet$startList();
    }

    public void setStartList(RealmList<RouteLocInfoRealm> startList) {
        this.realmSet$startList( startList);
    }

    public String getStartLocName() {
        return realmGet$startLocName();
    }

    public void setStartLocName(String startLocName) {
        this.realmSet$startLocName( startLocName);
    }

    public String getWayDesc() {
        return realmGet$wayDesc();
    }

    public void setWayDesc(String wayDesc) {
        this.realmSet$wayDesc( wayDesc);
    }

    public RealmList<RouteLocInfoRealm> getWayStationList() {
        return realmGet$wayStationList();
    }

    public void setWayStationList(RealmList<RouteLocInfoRealm> wayStationList) {
        this.realmSet$wayStationList( wayStationList);
    }

    /**
     * strategyFlag is routed through realmGet$ and realmSet$ like the other fields.
     */
    public int getStrategyFlag() {return realmGet$strategyFlag();}
    public void setStrategyFlag(int strategyFlag) {this.realmSet$strategyFlag(strategyFlag);}

    @Override
    public int realmGet$allLength() {
        return allLength;
    }

    @Override
    public int realmGet$allTime() {
        return allTime;
    }

    @Override
    public RealmList realmGet$endList() {
        return endList;
    }

    @Override
    public String realmGet$endLocName() {
        return endLocName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$startList() {
        return startList;
    }

    @Override
    public String realmGet$startLocName() {
        return startLocName;
    }

    @Override
    public int realmGet$strategyFlag() {
        return strategyFlag;
    }

    @Override
    public String realmGet$wayDesc() {
        return wayDesc;
    }

    @Override
    public RealmList realmGet$wayStationList() {
        return wayStationList;
    }

    @Override
    public void realmSet$allLength(int allLength) {
        this.allLength = allLength;
    }

    @Override
    public void realmSet$allTime(int allTime) {
        this.allTime = allTime;
    }

    @Override
    public void realmSet$endList(RealmList endList) {
        this.endList = endList;
    }

    @Override
    public void realmSet$endLocName(String endLocName) {
        this.endLocName = endLocName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$startList(RealmList startList) {
        this.startList = startList;
    }

    @Override
    public void realmSet$startLocName(String startLocName) {
        this.startLocName = startLocName;
    }

    @Override
    public void realmSet$strategyFlag(int strategyFlag) {
        this.strategyFlag = strategyFlag;
    }

    @Override
    public void realmSet$wayDesc(String wayDesc) {
        this.wayDesc = wayDesc;
    }

    @Override
    public void realmSet$wayStationList(RealmList wayStationList) {
        this.wayStationList = wayStationList;
    }
}
