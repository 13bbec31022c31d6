/*
 * Builds the navigation actions that leave the charging screen. Each of the three action classes
 * packs its arguments into a raw HashMap, offers setters that return the same object for chaining,
 * and turns the map into a Bundle in getArguments beside a fixed action id from R.id. Two of them
 * carry stationId, stationName and an optional tab, and differ only in that id; the third carries
 * an orderNo. Their constructors are private, so outside code gets them only from the static
 * factories here, and the last factory hands off to NavigationDirections for a station action
 * declared there.
 */
package com.ls.android.zj.charging;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

public class ChargingFragmentDirections {
  private ChargingFragmentDirections() {
  }

  @NonNull
  public static ActionChargingFragmentToStationDetailTabsFragment actionChargingFragmentToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    // The constructor is what checks stationId and throws IllegalArgumentException on null, so a
    // bad call fails here before any navigation happens.
    return new ActionChargingFragmentToStationDetailTabsFragment(stationId, stationName);
  }

  @NonNull
  public static ActionChargingFragmentPopInclusiveStationDetailTabsFragment actionChargingFragmentPopInclusiveStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return new ActionChargingFragmentPopInclusiveStationDetailTabsFragment(stationId, stationName);
  }

  @NonNull
  public static ActionChargingFragmentPopInclusiveOrderDetailFragment actionChargingFragmentPopInclusiveOrderDetailFragment(
      @NonNull String orderNo) {
    return new ActionChargingFragmentPopInclusiveOrderDetailFragment(orderNo);
  }

  /**
   * Returns the type declared in NavigationDirections rather than a nested class of this file, so
   * its action id and argument handling come from that class.
   */
  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }

  public static class ActionChargingFragmentToStationDetailTabsFragment implements NavDirections {
    /**
     * Keys are stationId, stationName and, once setTab runs, tab. stationName may map to null and
     * still counts as present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChargingFragmentToStationDetailTabsFragment(@NonNull String stationId,
        @Nullable String stationName) {
      // The annotation alone does not stop a null from Java callers, so stationId is also checked
      // at run time. stationName is stored even when null, so its key is present from construction
      // on.
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      this.arguments.put("stationName", stationName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChargingFragmentToStationDetailTabsFragment setStationId(
        @NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value given at construction and returns this, so calls chain, for example
      // factory(id, null).setTab(1).setStationName("x").
      this.arguments.put("stationId", stationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChargingFragmentToStationDetailTabsFragment setTab(int tab) {
      // The int is autoboxed into the map. Until this runs there is no tab key at all, and
      // getArguments, equals and hashCode each test for that with containsKey.
      this.arguments.put("tab", tab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChargingFragmentToStationDetailTabsFragment setStationName(
        @Nullable String stationName) {
      this.arguments.put("stationName", stationName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A value goes into the bundle only when its key exists. An unset tab is therefore left out
      // rather than written as 0, while a null stationName is still written as a null string
      // entry.
      if (arguments.containsKey("stationId")) {
        String stationId = (String) arguments.get("stationId");
        __result.putString("stationId", stationId);
      }
      if (arguments.containsKey("tab")) {
        // Casting the Object to int unboxes the Integer stored by setTab.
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
    @IdRes
    public int getActionId() {
      // This id is included in equals, hashCode and toString. That is why the two station actions
      // holding the same arguments never compare equal.
      return R.id.action_chargingFragment_to_stationDetailTabsFragment;
    }

    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    public int getTab() {
      // Unboxes the stored Integer, so setTab must have been called first. equals and hashCode
      // call it only when tab is set; toString prints the raw entry.
      return (int) arguments.get("tab");
    }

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
      ActionChargingFragmentToStationDetailTabsFragment that = (ActionChargingFragmentToStationDetailTabsFragment) object;
      // For each argument, key presence is compared before the value. This also keeps getTab from
      // being called on a map that has no tab.
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
      if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
        return false;
      }
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      // If this instance holds tab, the presence check above guarantees that the other one does
      // too, so both getTab calls are safe from unboxing null.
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
      // An unset tab adds 0, the same as tab 0, so those two hash alike while equals still tells
      // them apart by key presence. For example, stationId "A", no tab and a null stationName give
      // 31 + 65 = 96, then 2976, then 92256, before the action id is folded in.
      result = 31 * result + (arguments.containsKey("tab") ? getTab() : 0);
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Because the raw map entry is printed, an unset tab appears as tab=null instead of
      // throwing.
      return "ActionChargingFragmentToStationDetailTabsFragment(actionId=" + getActionId() + "){"
          + "stationId=" + getStationId()
          + ", tab=" + arguments.get("tab")
          + ", stationName=" + getStationName()
          + "}";
    }
  }

  /**
   * Same arguments, null checks and Bundle layout as the action above. Only getActionId differs,
   * and that alone makes the two compare unequal.
   */
  public static class ActionChargingFragmentPopInclusiveStationDetailTabsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChargingFragmentPopInclusiveStationDetailTabsFragment(@NonNull String stationId,
        @Nullable String stationName) {
      // As in the first station action, a null stationId is rejected while stationName is stored
      // as given, null included.
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      this.arguments.put("stationName", stationName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChargingFragmentPopInclusiveStationDetailTabsFragment setStationId(
        @NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChargingFragmentPopInclusiveStationDetailTabsFragment setTab(int tab) {
      this.arguments.put("tab", tab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChargingFragmentPopInclusiveStationDetailTabsFragment setStationName(
        @Nullable String stationName) {
      this.arguments.put("stationName", stationName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("stationId")) {
        String stationId = (String) arguments.get("stationId");
        __result.putString("stationId", stationId);
      }
      // Left out unless setTab was called, so the receiving side then finds no tab key.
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
    @IdRes
    public int getActionId() {
      // The one member whose value differs from the first station action.
      return R.id.action_chargingFragment_pop_inclusive_stationDetailTabsFragment;
    }

    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    public int getTab() {
      // Unboxes the stored Integer, so setTab must have been called first. equals and hashCode
      // call it only when tab is set; toString prints the raw entry.
      return (int) arguments.get("tab");
    }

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
      ActionChargingFragmentPopInclusiveStationDetailTabsFragment that = (ActionChargingFragmentPopInclusiveStationDetailTabsFragment) object;
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
      if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
        return false;
      }
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      // Reached only when both instances hold tab or neither does, and getTab runs only in the
      // first case.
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
      // With tab unset this adds 0, the same as tab 0. The different action id below keeps this
      // hash apart from the first station action for identical arguments.
      result = 31 * result + (arguments.containsKey("tab") ? getTab() : 0);
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChargingFragmentPopInclusiveStationDetailTabsFragment(actionId=" + getActionId() + "){"
          + "stationId=" + getStationId()
          + ", tab=" + arguments.get("tab")
          + ", stationName=" + getStationName()
          + "}";
    }
  }

  public static class ActionChargingFragmentPopInclusiveOrderDetailFragment implements NavDirections {
    /**
     * Holds only orderNo, which is present from construction on and never null, since both the
     * constructor and setOrderNo reject null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChargingFragmentPopInclusiveOrderDetailFragment(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionChargingFragmentPopInclusiveOrderDetailFragment setOrderNo(
        @NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key always exists here, so the bundle always holds orderNo as its single entry.
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __result.putString("orderNo", orderNo);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id for the order action is part of equals, hashCode and toString.
      return R.id.action_chargingFragment_pop_inclusive_orderDetailFragment;
    }

    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChargingFragmentPopInclusiveOrderDetailFragment that = (ActionChargingFragmentPopInclusiveOrderDetailFragment) object;
      // With orderNo always present and non-null, this reduces to string equality plus the action
      // id check below.
      if (arguments.containsKey("orderNo") != that.arguments.containsKey("orderNo")) {
        return false;
      }
      if (getOrderNo() != null ? !getOrderNo().equals(that.getOrderNo()) : that.getOrderNo() != null) {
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
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      // For example, orderNo "A" gives 31 * 1 + 65 = 96, and the result is then 96 * 31 plus the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChargingFragmentPopInclusiveOrderDetailFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }
  }
}
