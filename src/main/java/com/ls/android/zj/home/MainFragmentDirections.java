/*
 * Builds the navigation requests that leave the main screen. Factories for destinations without
 * arguments return ActionOnlyNavDirections around one R.id action. Destinations that take
 * arguments get a nested NavDirections class that keeps values in a map keyed by argument name.
 * Those classes reject null for required strings in both constructor and setter, copy only the
 * keys present into a new Bundle on each getArguments call, and compare by action id, key presence
 * and values. Callers get an instance from a static factory, optionally chain setters, then hand
 * it to whatever reads getActionId and getArguments.
 */
package com.ls.android.zj.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

public class MainFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories and is never instantiated.
   */
  private MainFragmentDirections() {
  }

  /**
   * Argument-free destinations need no nested class: ActionOnlyNavDirections carries the action id
   * alone.
   */
  @NonNull
  public static NavDirections actionMainFragmentToStationsSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_stationsSearchFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToStationTabsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_stationTabsFragment);
  }

  /**
   * The city is required; a null value makes the nested constructor throw
   * IllegalArgumentException, so the failure surfaces at the call site.
   */
  @NonNull
  public static ActionMainFragmentToCitiesFragment actionMainFragmentToCitiesFragment(
      @NonNull String city) {
    return new ActionMainFragmentToCitiesFragment(city);
  }

  @NonNull
  public static NavDirections actionMainFragmentToUserFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_userFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToGreenEnergyDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_greenEnergyDetailFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToCommentsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_commentsFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToCollectionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_collectionsFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToHelperFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_helperFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToMyCardListFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_myCardListFragment);
  }

  /**
   * Returns this file's own station-detail class bound to
   * action_mainFragment_to_stationDetailTabsFragment; stationId must be non-null, stationName may
   * be null, and a tab can be added afterwards with setTab.
   */
  @NonNull
  public static ActionMainFragmentToStationDetailTabsFragment actionMainFragmentToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return new ActionMainFragmentToStationDetailTabsFragment(stationId, stationName);
  }

  @NonNull
  public static NavDirections actionMainFragmentToPileOrdersFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_pileOrdersFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToDriverServiceFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_driverServiceFragment);
  }

  @NonNull
  public static ActionMainFragmentToChargingFragment actionMainFragmentToChargingFragment(
      @NonNull String orderNo) {
    return new ActionMainFragmentToChargingFragment(orderNo);
  }

  /**
   * Takes no parameters because the only argument, count, is optional and stays unset until
   * setCount is called on the result.
   */
  @NonNull
  public static ActionMainFragmentToChargingListFragment actionMainFragmentToChargingListFragment() {
    return new ActionMainFragmentToChargingListFragment();
  }

  /**
   * qrCode is required and checked for null in the nested constructor.
   */
  @NonNull
  public static ActionMainFragmentToOrderPreviewFragment actionMainFragmentToOrderPreviewFragment(
      @NonNull String qrCode) {
    return new ActionMainFragmentToOrderPreviewFragment(qrCode);
  }

  /**
   * Same null rule as the charging factory: orderNo must be non-null.
   */
  @NonNull
  public static ActionMainFragmentToOrderDetailFragment actionMainFragmentToOrderDetailFragment(
      @NonNull String orderNo) {
    return new ActionMainFragmentToOrderDetailFragment(orderNo);
  }

  @NonNull
  public static NavDirections actionMainFragmentToNotificationTabsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_notificationTabsFragment);
  }

  @NonNull
  public static NavDirections actionMainFragmentToLoginActivity() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_loginActivity);
  }

  /**
   * Forwards to the shared NavigationDirections factory, so this screen can also use that action
   * type alongside its own station-detail class above.
   */
  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }

  /**
   * Navigation request for the cities destination with one required string argument, city, which
   * is set at construction and can be replaced with setCity.
   */
  public static class ActionMainFragmentToCitiesFragment implements NavDirections {
    /**
     * Raw map from argument name to value; whether a key is present, not just its value, decides
     * what getArguments copies and what equals compares.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToCitiesFragment(@NonNull String city) {
      // Checked at runtime because @NonNull is only an annotation and does not stop a null from
      // being passed in.
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
    }

    /**
     * Returns this so calls can be chained; it repeats the null check so the constructor's
     * guarantee that city is a non-null String still holds after replacement.
     */
    @NonNull
    public ActionMainFragmentToCitiesFragment setCity(@NonNull String city) {
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made to a returned Bundle do not reach
      // this object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("city")) {
        String city = (String) arguments.get("city");
        __result.putString("city", city);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_citiesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCity() {
      // The cast holds because the constructor and setCity only ever store Strings under this key.
      return (String) arguments.get("city");
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (other == null || getClass() != other.getClass()) return false;
      ActionMainFragmentToCitiesFragment that = (ActionMainFragmentToCitiesFragment) other;
      // Presence is compared before values so that an absent key and a key mapped to null are not
      // treated alike.
      if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
        return false;
      }
      // Null-tolerant comparison: two nulls are equal, one null and one value are not.
      if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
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
      // Worked through: with city hash h and action id a, the result is 31*(31*1 + h) + a = 961 +
      // 31h + a, matching equals, which compares city and action id.
      result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToCitiesFragment(actionId=" + getActionId() + "){"
          + "city=" + getCity()
          + "}";
    }
  }

  /**
   * Navigation request for the main screen's station-detail destination. stationId is required,
   * stationName is always stored even when null, and tab is optional and absent until setTab is
   * called.
   */
  public static class ActionMainFragmentToStationDetailTabsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToStationDetailTabsFragment(@NonNull String stationId,
        @Nullable String stationName) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      // Putting a null still creates the key, so getArguments always writes stationName, possibly
      // as a null string.
      this.arguments.put("stationName", stationName);
    }

    @NonNull
    public ActionMainFragmentToStationDetailTabsFragment setStationId(@NonNull String stationId) {
      if (stationId == null) {
        throw new IllegalArgumentException("Argument \"stationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("stationId", stationId);
      return this;
    }

    @NonNull
    public ActionMainFragmentToStationDetailTabsFragment setTab(int tab) {
      // The int is boxed to Integer in the raw map; getTab and getArguments unbox it again.
      this.arguments.put("tab", tab);
      return this;
    }

    @NonNull
    public ActionMainFragmentToStationDetailTabsFragment setStationName(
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
      // tab is copied only when it was set, so the Bundle has no tab key at all rather than a
      // default of 0.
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
      return R.id.action_mainFragment_to_stationDetailTabsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStationId() {
      return (String) arguments.get("stationId");
    }

    @SuppressWarnings("unchecked")
    public int getTab() {
      // Precondition: setTab must have been called first, because unboxing the missing null value
      // throws NullPointerException; equals and hashCode check containsKey before calling this.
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
      ActionMainFragmentToStationDetailTabsFragment that = (ActionMainFragmentToStationDetailTabsFragment) other;
      if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
        return false;
      }
      if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
        return false;
      }
      // An unset tab and a tab set to 0 differ here by key presence, even though both add 0 in
      // hashCode.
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
      // An unset tab contributes 0, the same as setTab(0); for example, id hash s, name hash n,
      // action id a and no tab give 31*(31*(31*(31 + s) + 0) + n) + a.
      result = 31 * result + (arguments.containsKey("tab") ? getTab() : 0);
      result = 31 * result + (getStationName() != null ? getStationName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the tab from the map directly instead of calling getTab, so an unset tab prints as
      // null rather than throwing.
      return "ActionMainFragmentToStationDetailTabsFragment(actionId=" + getActionId() + "){"
          + "stationId=" + getStationId()
          + ", tab=" + arguments.get("tab")
          + ", stationName=" + getStationName()
          + "}";
    }
  }

  /**
   * Navigation request for the charging destination carrying one required orderNo string, with the
   * same null checks, Bundle copy and equality rules as the cities class.
   */
  public static class ActionMainFragmentToChargingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToChargingFragment(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public ActionMainFragmentToChargingFragment setOrderNo(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __result.putString("orderNo", orderNo);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_chargingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (other == null || getClass() != other.getClass()) return false;
      ActionMainFragmentToChargingFragment that = (ActionMainFragmentToChargingFragment) other;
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
      // Same two-step hash as the cities class: 961 plus 31 times the orderNo hash plus the action
      // id.
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToChargingFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }
  }

  /**
   * Navigation request for the charging list with a single optional int argument, count; until
   * setCount is called the map is empty and getArguments returns an empty Bundle.
   */
  public static class ActionMainFragmentToChargingListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToChargingListFragment() {
    }

    @NonNull
    public ActionMainFragmentToChargingListFragment setCount(int count) {
      // Setting count adds the key, which changes getArguments, equals and hashCode from that
      // point on.
      this.arguments.put("count", count);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("count")) {
        int count = (int) arguments.get("count");
        __result.putInt("count", count);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_chargingListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCount() {
      // Throws NullPointerException when count was never set, since the null from the map cannot
      // be unboxed; check presence first as equals and hashCode do.
      return (int) arguments.get("count");
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (other == null || getClass() != other.getClass()) return false;
      ActionMainFragmentToChargingListFragment that = (ActionMainFragmentToChargingListFragment) other;
      if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
        return false;
      }
      // Values are compared only when both sides have the key, which the previous check has
      // already made equal.
      if (arguments.containsKey("count") && getCount() != that.getCount()) {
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
      // An unset count adds 0 just like setCount(0), so both hash to 31*(31*1 + 0) + a = 961 + a
      // for action id a, while equals still tells them apart.
      result = 31 * result + (arguments.containsKey("count") ? getCount() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // count is printed from the map, so an unset count appears as null.
      return "ActionMainFragmentToChargingListFragment(actionId=" + getActionId() + "){"
          + "count=" + arguments.get("count")
          + "}";
    }
  }

  /**
   * Navigation request for the order preview destination; its one required argument, qrCode,
   * follows the same null checks and equality rules as the other single-string classes here.
   */
  public static class ActionMainFragmentToOrderPreviewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToOrderPreviewFragment(@NonNull String qrCode) {
      if (qrCode == null) {
        throw new IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrCode", qrCode);
    }

    @NonNull
    public ActionMainFragmentToOrderPreviewFragment setQrCode(@NonNull String qrCode) {
      if (qrCode == null) {
        throw new IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrCode", qrCode);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, since qrCode is stored in the constructor and can only be
      // replaced with another non-null value.
      if (arguments.containsKey("qrCode")) {
        String qrCode = (String) arguments.get("qrCode");
        __result.putString("qrCode", qrCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_orderPreviewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCode() {
      return (String) arguments.get("qrCode");
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (other == null || getClass() != other.getClass()) return false;
      ActionMainFragmentToOrderPreviewFragment that = (ActionMainFragmentToOrderPreviewFragment) other;
      if (arguments.containsKey("qrCode") != that.arguments.containsKey("qrCode")) {
        return false;
      }
      if (getQrCode() != null ? !getQrCode().equals(that.getQrCode()) : that.getQrCode() != null) {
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
      result = 31 * result + (getQrCode() != null ? getQrCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToOrderPreviewFragment(actionId=" + getActionId() + "){"
          + "qrCode=" + getQrCode()
          + "}";
    }
  }

  /**
   * Navigation request for the order detail destination, keyed by a required orderNo; apart from
   * its action id it behaves the same as the charging class.
   */
  public static class ActionMainFragmentToOrderDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToOrderDetailFragment(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public ActionMainFragmentToOrderDetailFragment setOrderNo(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __result.putString("orderNo", orderNo);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // An instance never equals a charging request with the same orderNo, because equals first
      // requires the same class.
      return R.id.action_mainFragment_to_orderDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (other == null || getClass() != other.getClass()) return false;
      ActionMainFragmentToOrderDetailFragment that = (ActionMainFragmentToOrderDetailFragment) other;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToOrderDetailFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }
  }
}
