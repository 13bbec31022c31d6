/*
 * Creates the navigation action that leads to the station detail tabs screen with a required
 * stationId, an optional stationName and an optional tab. The factory method fills the id and
 * name, and setters return the same object so further changes and a tab can be chained.
 * getArguments copies whatever keys are stored into a Bundle, and the navigation library uses it
 * together with getActionId. Equality and hashing cover key presence and values, so two actions
 * with the same stored arguments compare equal and hash alike.
 */
package com.ls.android.zj;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;

public class NavigationRouteDirections {
  private NavigationRouteDirections() {
  }

  @NonNull
  public static ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return new ActionToStationDetailTabsFragment(stationId, stationName);
  }

  public static class ActionToStationDetailTabsFragment implements NavDirections {
    /**
     * One raw map holds every argument, so getters cast each value, and the tab is unboxed from
     * Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionToStationDetailTabsFragment(@NonNull String stationId,
        @Nullable String stationName) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      // The stationName key is present even for a null name, which makes getArguments put a null
      // string under it.
      this.arguments.put("stationName", stationName);
    }

    @NonNull
    public ActionToStationDetailTabsFragment setStationId(@NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @NonNull
    public ActionToStationDetailTabsFragment setTab(int tab) {
      // The "tab" key exists only after this call, and the getter and Bundle conversion depend on
      // that.
      this.arguments.put("tab", tab);
      return this;
    }

    @NonNull
    public ActionToStationDetailTabsFragment setStationName(
        @Nullable String stationName) {
      this.arguments.put("stationName", stationName);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each value is written only if its key exists, so a Bundle from an action without setTab
      // has no "tab" key.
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
      return R.id.action_to_stationDetailTabsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    @SuppressWarnings("unchecked")
    public int getTab() {
      // Valid only once setTab has run: a missing entry comes back as null and unboxing it throws
      // NullPointerException.
      return (int) arguments.get("tab");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStationName() {
      return (String) arguments.get("stationName");
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (other == null || getClass() != other.getClass()) return false;
      ActionToStationDetailTabsFragment that = (ActionToStationDetailTabsFragment) other;
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
      if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
        return false;
      }
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      // Reads the tab only when present, which stops getTab from unboxing null. Presence was
      // already matched on both sides.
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
      // A missing tab contributes 0, and a tab set to 0 gives the same hash, but equals still
      // tells them apart by key presence.
      result = 31 * result + (arguments.containsKey("tab") ? getTab() : 0);
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the raw map value for tab, so toString works on an action without a tab.
      return "ActionToStationDetailTabsFragment(actionId=" + getActionId() + "){"
          + "stationId=" + getStationId()
          + ", tab=" + arguments.get("tab")
          + ", stationName=" + getStationName()
          + "}";
    }
  }
}
