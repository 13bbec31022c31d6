/*
 * Builds the navigation actions leaving the station tabs screen: an argument-free action to
 * search, a screen-specific action to station detail, and a forwarder to NavigationDirections. The
 * screen-specific action stores stationId, stationName and an optional tab in a HashMap.
 * getArguments turns these into a Bundle with the same keys
 * StationDetailTabsFragmentArgs.fromBundle reads. The constructor always stores both required
 * keys, so fromBundle's required-key checks pass on that Bundle.
 */
package com.ls.android.zj.station;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

public class StationTabsFragmentDirections {
    private StationTabsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionStationTabsFragmentToStationsSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_stationTabsFragment_to_stationsSearchFragment);
    }

    @NonNull
    public static ActionStationTabsFragmentToStationDetailTabsFragment actionStationTabsFragmentToStationDetailTabsFragment(
            @NonNull String stationId, @Nullable String stationName) {
        return new ActionStationTabsFragmentToStationDetailTabsFragment(stationId, stationName);
    }

    @NonNull
    public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
            @NonNull String stationId, @Nullable String stationName) {
        // Returns NavigationDirections' action type, which is separate from the nested action
        // class below.
        return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
    }

    public static class ActionStationTabsFragmentToStationDetailTabsFragment implements NavDirections {
        /**
         * A key being present marks an argument as set, even when its value is null.
         */
        private final HashMap arguments = new HashMap();

        private ActionStationTabsFragmentToStationDetailTabsFragment(@NonNull String stationId,
                @Nullable String stationName) {
            // The @NonNull annotation is not enforced at runtime, so a null stationId is rejected
            // here.
            if (stationId == null) {
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stationId", stationId);
            // Stores the key even for a null name, because the receiving fromBundle throws when
            // "stationName" is missing.
            this.arguments.put("stationName", stationName);
        }

        @NonNull
        public ActionStationTabsFragmentToStationDetailTabsFragment setStationId(
                @NonNull String stationId) {
            if (stationId == null) {
                throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("stationId", stationId);
            return this;
        }

        @NonNull
        public ActionStationTabsFragmentToStationDetailTabsFragment setTab(int tab) {
            // The int is autoboxed to an Integer, and getTab unboxes it again.
            this.arguments.put("tab", tab);
            return this;
        }

        @NonNull
        public ActionStationTabsFragmentToStationDetailTabsFragment setStationName(
                @Nullable String stationName) {
            this.arguments.put("stationName", stationName);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("stationId")) {
                String stationId = (String) arguments.get("stationId");
                __result.putString("stationId", stationId);
            }
            // tab is written only when set, so the receiver then leaves it absent rather than 0.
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
        public int getActionId() {
            return R.id.action_stationTabsFragment_to_stationDetailTabsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getStationId() {
            return (String) arguments.get("stationId");
        }

        @SuppressWarnings("unchecked")
        public int getTab() {
            // Precondition: setTab must have run first, because unboxing a missing key's null
            // throws NullPointerException.
            return (int) arguments.get("tab");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getStationName() {
            return (String) arguments.get("stationName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStationTabsFragmentToStationDetailTabsFragment that = (ActionStationTabsFragmentToStationDetailTabsFragment) object;
            if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
                return false;
            }
            if (getStationId() != null ? !getStationId().equals(that.getStationId())
                    : that.getStationId() != null) {
                return false;
            }
            if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
                return false;
            }
            // The previous check already made key presence equal, so values are compared only when
            // both sides hold tab.
            if (arguments.containsKey("tab") && getTab() != that.getTab()) {
                return false;
            }
            if (arguments.containsKey("stationName") != that.arguments.containsKey("stationName")) {
                return false;
            }
            if (getStationName() != null ? !getStationName().equals(that.getStationName())
                    : that.getStationName() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
            // An unset tab adds 0, like tab 0. With stationId "a" (hash 97), the result is 31+97 =
            // 128 before this line and 3968 after it.
            result = 31 * result + (arguments.containsKey("tab") ? getTab() : 0);
            result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads tab from the raw map so an unset tab prints "null" instead of throwing.
            return "ActionStationTabsFragmentToStationDetailTabsFragment(actionId=" + getActionId() + "){"
                    + "stationId=" + getStationId()
                    + ", tab=" + arguments.get("tab")
                    + ", stationName=" + getStationName()
                    + "}";
        }
    }
}
