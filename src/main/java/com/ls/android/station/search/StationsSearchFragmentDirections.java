/*
 * Builds navigation requests from the station search screen to the station detail tabs screen. A
 * static factory creates an action that keeps its arguments in a map. Chained setters add or
 * change stationId, tab and stationName. getArguments copies whichever keys are present into a
 * Bundle, and getActionId names the navigation link. A second factory passes the same two
 * arguments to the shared NavigationDirections factory instead.
 */
package com.ls.android.station.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

public class StationsSearchFragmentDirections {
  private StationsSearchFragmentDirections() {
  }

  @NonNull
  public static ActionStationsSearchFragmentToStationDetailTabsFragment actionStationsSearchFragmentToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    // The action's constructor rejects a null stationId with IllegalArgumentException, while a
    // null stationName is accepted and stored.
    return new ActionStationsSearchFragmentToStationDetailTabsFragment(stationId, stationName);
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    // Returns NavigationDirections' own action type, not the local class, and does no checks of
    // its own here.
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }

  public static class ActionStationsSearchFragmentToStationDetailTabsFragment implements NavDirections {
    /**
     * Raw map from argument name to value; a key's presence, not its value, decides whether
     * getArguments writes it, so a null stationName still goes into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionStationsSearchFragmentToStationDetailTabsFragment(@NonNull String stationId,
        @Nullable String stationName) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      // Storing stationName even when null makes its key present from construction, while tab
      // stays absent until setTab is called.
      this.arguments.put("stationName", stationName);
    }

    @NonNull
    public ActionStationsSearchFragmentToStationDetailTabsFragment setStationId(
        @NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @NonNull
    public ActionStationsSearchFragmentToStationDetailTabsFragment setTab(int tab) {
      // The int is autoboxed to Integer here and unboxed again in getArguments and getTab.
      this.arguments.put("tab", tab);
      return this;
    }

    @NonNull
    public ActionStationsSearchFragmentToStationDetailTabsFragment setStationName(
        @Nullable String stationName) {
      this.arguments.put("stationName", stationName);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are copied; for example, a new action without setTab yields a
      // Bundle with stationId and stationName but no tab entry.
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
    public int getActionId() {
      // equals and hashCode also include this id.
      return R.id.action_stationsSearchFragment_to_stationDetailTabsFragment;
    }

    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    @SuppressWarnings("unchecked")
    public int getTab() {
      // Call only after setTab, because unboxing the null returned for an absent tab key throws
      // NullPointerException.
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
      ActionStationsSearchFragmentToStationDetailTabsFragment that = (ActionStationsSearchFragmentToStationDetailTabsFragment) object;
      // Key presence is compared before values, so an action that never had tab set differs from
      // one whose tab was set, even to 0.
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
      // An unset tab hashes as 0, the same as a tab of 0; equals still tells them apart through
      // key presence.
      result = 31 * result + (arguments.containsKey("tab") ? getTab() : 0);
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads tab from the map rather than through getTab, so an unset tab prints as null instead
      // of throwing.
      return "ActionStationsSearchFragmentToStationDetailTabsFragment(actionId=" + getActionId() + "){"
          + "stationId=" + getStationId()
          + ", tab=" + arguments.get("tab")
          + ", stationName=" + getStationName()
          + "}";
    }
  }
}
