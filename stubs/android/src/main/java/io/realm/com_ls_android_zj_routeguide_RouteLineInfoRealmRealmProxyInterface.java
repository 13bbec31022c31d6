package io.realm;

/** Stand-in for the interface Realm's annotation processor generates for RouteLineInfoRealm's accessors. */
public interface com_ls_android_zj_routeguide_RouteLineInfoRealmRealmProxyInterface {
    int realmGet$allLength();

    int realmGet$allTime();

    RealmList realmGet$endList();

    String realmGet$endLocName();

    String realmGet$id();

    RealmList realmGet$startList();

    String realmGet$startLocName();

    int realmGet$strategyFlag();

    String realmGet$wayDesc();

    RealmList realmGet$wayStationList();

    void realmSet$allLength(int value);

    void realmSet$allTime(int value);

    void realmSet$endList(RealmList value);

    void realmSet$endLocName(String value);

    void realmSet$id(String value);

    void realmSet$startList(RealmList value);

    void realmSet$startLocName(String value);

    void realmSet$strategyFlag(int value);

    void realmSet$wayDesc(String value);

    void realmSet$wayStationList(RealmList value);
}
