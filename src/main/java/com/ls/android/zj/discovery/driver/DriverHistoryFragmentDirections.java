/*
 * Builds the navigation actions that leave the driver history screen. One factory wraps an order
 * number in a nested action. That action's getArguments packs the number into a Bundle under the
 * key "orderNo", and its getActionId names the graph action to follow. The other factory forwards
 * a station code and name to NavigationDirections and returns its action unchanged. Callers get an
 * action object, may replace the order number through its setter, and hand it to a NavController.
 */
package com.ls.android.zj.discovery.driver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor stops anyone making an instance.
 */
public class DriverHistoryFragmentDirections {
  private DriverHistoryFragmentDirections() {
  }

  @NonNull
  public static ActionDriverHistoryFragmentToDriverServiceDetailFragment actionDriverHistoryFragmentToDriverServiceDetailFragment(
      @NonNull String orderNo) {
    return new ActionDriverHistoryFragmentToDriverServiceDetailFragment(orderNo);
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationCode, @Nullable String stationName) {
    // Both arguments pass through unchanged, so any null check on stationCode happens inside
    // NavigationDirections.
    return NavigationDirections.actionToStationDetailTabsFragment(stationCode, stationName);
  }

  public static class ActionDriverHistoryFragmentToDriverServiceDetailFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor and setOrderNo both reject null, so
     * "orderNo" is always present with a non-null String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDriverHistoryFragmentToDriverServiceDetailFragment(@NonNull String orderNo) {
      // Throws at once on null rather than letting a missing order number reach the destination.
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDriverHistoryFragmentToDriverServiceDetailFragment setOrderNo(
        @NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is always present for this class, so the returned Bundle always carries "orderNo".
      // The destination's DriverServiceDetailFragmentArgs.fromBundle reads that same key.
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __outArguments.putString("orderNo", orderNo);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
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
      ActionDriverHistoryFragmentToDriverServiceDetailFragment that = (ActionDriverHistoryFragmentToDriverServiceDetailFragment) object;
      // Two actions are equal only when key presence, the order number text and the action id all
      // match.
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
      // Combines the fields in the same order as equals. For an order number whose hashCode is h
      // and an action id a, the result is 31*(31+h)+a = 961+31h+a, wrapping on int overflow.
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDriverHistoryFragmentToDriverServiceDetailFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_driverHistoryFragment_to_driverServiceDetailFragment;
    }
  }
}
