/*
 * Builds navigation requests that open the station detail tabs. A request can be the local action
 * with its own action id, or the shared global action. The local action keeps stationId,
 * stationName and an optional tab in one raw HashMap. The constructor and setters write that map,
 * getArguments copies only the keys present into a Bundle, and equals, hashCode and toString read
 * it through the getters. A null stationId is rejected both at construction and in setStationId,
 * so the stationId key is always present and non-null.
 */
package com.ls.android.zj.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

public class CollectionsFragmentDirections {
  private CollectionsFragmentDirections() {
  }

  /**
   * Builds the local action; stationName may be null, and the tab key stays absent until setTab is
   * called.
   */
  @NonNull
  public static ActionCollectionsFragmentToStationDetailTabsFragment actionCollectionsFragmentToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return new ActionCollectionsFragmentToStationDetailTabsFragment(stationId, stationName);
  }

  /**
   * Delegates to the global action, whose type differs from the local action above, so objects
   * from the two factories fail each other's getClass check in equals.
   */
  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }

  public static class ActionCollectionsFragmentToStationDetailTabsFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present, not its value, decides whether
     * getArguments writes it, so a null stationName still reaches the Bundle as a null string.
     */
    private final HashMap arguments = new HashMap();

    private ActionCollectionsFragmentToStationDetailTabsFragment(@NonNull String stationId,
        @Nullable String stationName) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what keeps
      // the stationId key non-null for getArguments and the getters.
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("stationId", stationId);
      // Stored even when null, so the stationName key is present from construction on.
      arguments.put("stationName", stationName);
    }

    @NonNull
    public ActionCollectionsFragmentToStationDetailTabsFragment setStationId(
        @NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @NonNull
    public ActionCollectionsFragmentToStationDetailTabsFragment setTab(int tab) {
      // Autoboxes the int; before the first call the tab key is absent, so getArguments leaves it
      // out and getTab falls back to 0.
      this.arguments.put("tab", tab);
      return this;
    }

    @NonNull
    public ActionCollectionsFragmentToStationDetailTabsFragment setStationName(
        @Nullable String stationName) {
      this.arguments.put("stationName", stationName);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Each present key goes in with its typed setter; for example, stationId "12" with no setTab
      // call yields a Bundle holding stationId and stationName but no tab.
      Bundle __result = new Bundle();
      if (arguments.containsKey("stationId")) {
        __result.putString("stationId", (String) arguments.get("stationId"));
      }
      if (arguments.containsKey("tab")) {
        // Only setTab writes this key, so the stored Integer is never null here and the unboxing
        // cast cannot fail.
        __result.putInt("tab", (Integer) arguments.get("tab"));
      }
      if (arguments.containsKey("stationName")) {
        __result.putString("stationName", (String) arguments.get("stationName"));
      }
      return __result;
    }

    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    /**
     * Unboxes the stored Integer, or returns 0 when setTab has not been called.
     */
    public int getTab() {
      Integer tab = (Integer) arguments.get("tab");
      return tab != null ? tab : 0;
    }

    @Nullable
    public String getStationName() {
      return (String) arguments.get("stationName");
    }

    @Override
    public int getActionId() {
      return R.id.action_collectionsFragment_to_stationDetailTabsFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCollectionsFragmentToStationDetailTabsFragment that = (ActionCollectionsFragmentToStationDetailTabsFragment) object;
      // Key presence is compared before values, so an unset tab and an explicit setTab(0) make the
      // objects unequal, even though getTab returns 0 for both.
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
      if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
        return false;
      }
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      if (getTab() != that.getTab()) {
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
      // Uses getTab, so an unset tab and 0 hash alike; this still agrees with equals, because
      // unequal objects may share a hash.
      result = 31 * result + getTab();
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollectionsFragmentToStationDetailTabsFragment(actionId=" + getActionId() + "){"
          + "stationId=" + getStationId()
          + ", tab=" + getTab()
          + ", stationName=" + getStationName()
          + "}";
    }
  }
}
