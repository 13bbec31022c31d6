/*
 * Holds the station-detail arguments: a required non-null station id, a required but nullable
 * station name, and an optional int tab. fromBundle validates an incoming Bundle and copies its
 * values into a HashMap. toBundle writes back only the keys that are present. Builder creates a
 * fresh instance, or edits a copy of an existing one without changing it. Key presence counts in
 * equals, toString and toBundle, so an unset tab differs from a tab of 0.
 */
package com.ls.android.zj.station;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StationDetailTabsFragmentArgs implements NavArgs {
    /**
     * Keys match the Bundle keys. Both constructors are private, so the map is filled only by
     * fromBundle or by Builder.build.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Creates an empty instance that fromBundle fills directly through its map.
     */
    private StationDetailTabsFragmentArgs() {
    }

    private StationDetailTabsFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's map, so builder setters called after build do not change an
        // instance already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static StationDetailTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StationDetailTabsFragmentArgs __result = new StationDetailTabsFragmentArgs();
        // Sets the class loader before any read, so values in a parcelled Bundle resolve against
        // this app's classes.
        bundle.setClassLoader(StationDetailTabsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("stationId")) {
            String stationId;
            stationId = bundle.getString("stationId");
            // Rejects a present key that holds null, not only a missing key.
            if (stationId == null) {
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("stationId", stationId);
        } else {
            // stationId is checked first, so a Bundle missing both required keys reports
            // stationId.
            throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
        }
        // tab is optional: without the key it stays out of the map instead of defaulting to 0.
        if (bundle.containsKey("tab")) {
            int tab;
            tab = bundle.getInt("tab");
            __result.arguments.put("tab", tab);
        }
        // The key must exist, but its value may be null.
        if (bundle.containsKey("stationName")) {
            String stationName;
            stationName = bundle.getString("stationName");
            __result.arguments.put("stationName", stationName);
        } else {
            throw new IllegalArgumentException("Required argument \"stationName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public String getStationId() {
        return (String) arguments.get("stationId");
    }

    @SuppressWarnings("unchecked")

    public int getTab() {
        // Precondition: tab must be present, because a missing key makes the unboxing throw
        // NullPointerException.
        return (int) arguments.get("tab");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStationName() {
        return (String) arguments.get("stationName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Every instance holds stationId, since fromBundle and both Builder constructors ensure
        // it. tab is written only if present, so fromBundle(toBundle()) restores the same keys.
        if (arguments.containsKey("stationId")) {
            String stationId = (String) arguments.get("stationId");
            __result.putString("stationId", stationId);
        }
        if (arguments.containsKey("tab")) {
            int tab = (int) arguments.get("tab");
            __result.putInt("tab", tab);
        }
        if (arguments.containsKey("stationName")) {
            String stationName = (String) arguments.get("stationName");
            __result.putString("stationName", stationName);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StationDetailTabsFragmentArgs that = (StationDetailTabsFragmentArgs) object;
        if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
            return false;
        }
        // Null-safe comparison using String.equals.
        if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
            return false;
        }
        if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
            return false;
        }
        if (arguments.containsKey("tab") && getTab() != that.getTab()) {
            return false;
        }
        if (arguments.containsKey("stationName") != that.arguments.containsKey("stationName")) {
            return false;
        }
        if (getStationName() != null ? !getStationName().equals(that.getStationName()) : that.getStationName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
        // An unset tab adds 0, like tab 0. For example, stationId "a" (hash 97), no tab and a null
        // name give 31+97 = 128, then 31*128 = 3968, then 31*3968 = 123008.
        result = 31 * result + (arguments.containsKey("tab") ? getTab() : 0);
        result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads tab from the raw map so an unset tab prints "null" instead of throwing.
        return "StationDetailTabsFragmentArgs{"
                + "stationId=" + getStationId()
                + ", tab=" + arguments.get("tab")
                + ", stationName=" + getStationName()
                + "}";
    }

    /**
     * Has its own mutable map, kept separate from any instance it builds or copies.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(StationDetailTabsFragmentArgs original) {
            // Copies the original's map, so edits through the builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String stationId, @Nullable String stationName) {
            // The @NonNull annotation is not enforced at runtime, so the null check is done here
            // explicitly.
            if (stationId == null) {
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stationId", stationId);
            this.arguments.put("stationName", stationName);
        }

        @NonNull
        public StationDetailTabsFragmentArgs build() {
            // Each build copies the current map, so repeated builds give independent instances.
            StationDetailTabsFragmentArgs result = new StationDetailTabsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setStationId(@NonNull String stationId) {
            if (stationId == null) {
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stationId", stationId);
            return this;
        }

        @NonNull
        public Builder setTab(int tab) {
            this.arguments.put("tab", tab);
            return this;
        }

        @NonNull
        public Builder setStationName(@Nullable String stationName) {
            this.arguments.put("stationName", stationName);
            return this;
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public String getStationId() {
            return (String) arguments.get("stationId");
        }

        @SuppressWarnings("unchecked")

        public int getTab() {
            // Same precondition as the outer getTab: call only after setTab or a copy that holds
            // tab.
            return (int) arguments.get("tab");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getStationName() {
            return (String) arguments.get("stationName");
        }
    }
}
