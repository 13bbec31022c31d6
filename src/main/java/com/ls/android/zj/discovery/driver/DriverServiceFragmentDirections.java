/*
 * Builds the navigation actions that leave the driver service screen. It offers a plain move to
 * the history screen, a move to the detail screen carrying an order number, and a move to the map
 * screen carrying an area code. A station detail move is forwarded to NavigationDirections. The
 * two actions that carry arguments keep a private map, reject null in their constructors and
 * setters, and expose the value as a Bundle through getArguments for a NavController. Their keys
 * match the ones DriverServiceDetailFragmentArgs and DriverMapFragmentArgs read in fromBundle,
 * which throws when a key is absent.
 */
package com.ls.android.zj.discovery.driver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

public class DriverServiceFragmentDirections {
  private DriverServiceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDriverServiceFragmentToDriverHistoryFragment() {
    // Carries only the action id and no arguments, since the history screen needs none.
    return new ActionOnlyNavDirections(R.id.action_driverServiceFragment_to_driverHistoryFragment);
  }

  @NonNull
  public static ActionDriverServiceFragmentToDriverServiceDetailFragment actionDriverServiceFragmentToDriverServiceDetailFragment(
      @NonNull String orderNo) {
    return new ActionDriverServiceFragmentToDriverServiceDetailFragment(orderNo);
  }

  @NonNull
  public static ActionDriverServiceFragmentToDriverMapFragment actionDriverServiceFragmentToDriverMapFragment(
      @NonNull String supElePAreaCode) {
    return new ActionDriverServiceFragmentToDriverMapFragment(supElePAreaCode);
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationCode, @Nullable String stationName) {
    // Both arguments pass through unchanged, so any null check happens inside
    // NavigationDirections.
    return NavigationDirections.actionToStationDetailTabsFragment(stationCode, stationName);
  }

  public static class ActionDriverServiceFragmentToDriverServiceDetailFragment implements NavDirections {
    /**
     * Raw map that always holds a non-null "orderNo", because the constructor and setOrderNo both
     * reject null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDriverServiceFragmentToDriverServiceDetailFragment(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDriverServiceFragmentToDriverServiceDetailFragment setOrderNo(
        @NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      // Returns this so the replacement can be chained before the action is passed to navigate.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is always present, so the Bundle always carries "orderNo" for
      // DriverServiceDetailFragmentArgs.fromBundle to read.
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
      ActionDriverServiceFragmentToDriverServiceDetailFragment that = (ActionDriverServiceFragmentToDriverServiceDetailFragment) object;
      // Equality needs matching key presence, order number text and action id.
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
      // For an order number whose hashCode is h and an action id a, the result is 31*(31+h)+a =
      // 961+31h+a, wrapping on int overflow.
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDriverServiceFragmentToDriverServiceDetailFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id selects which graph action a NavController follows. It differs from the history
      // screen's action to the same detail screen.
      return R.id.action_driverServiceFragment_to_driverServiceDetailFragment;
    }
  }

  public static class ActionDriverServiceFragmentToDriverMapFragment implements NavDirections {
    /**
     * Raw map that always holds a non-null "supElePAreaCode", because the constructor and setter
     * both reject null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDriverServiceFragmentToDriverMapFragment(@NonNull String supElePAreaCode) {
      if (supElePAreaCode == null) {
        throw new IllegalArgumentException("Argument \"supElePAreaCode\" is marked as non-null but was passed a null value.");
      }
      // Stores the code under the same key that DriverMapFragmentArgs.fromBundle requires, so the
      // map screen can read it back.
      this.arguments.put("supElePAreaCode", supElePAreaCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDriverServiceFragmentToDriverMapFragment setSupElePAreaCode(
        @NonNull String supElePAreaCode) {
      if (supElePAreaCode == null) {
        throw new IllegalArgumentException("Argument \"supElePAreaCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("supElePAreaCode", supElePAreaCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is always present, so the Bundle always satisfies
      // DriverMapFragmentArgs.fromBundle, which would throw without it.
      if (arguments.containsKey("supElePAreaCode")) {
        String supElePAreaCode = (String) arguments.get("supElePAreaCode");
        __outArguments.putString("supElePAreaCode", supElePAreaCode);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSupElePAreaCode() {
      return (String) arguments.get("supElePAreaCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDriverServiceFragmentToDriverMapFragment that = (ActionDriverServiceFragmentToDriverMapFragment) object;
      if (arguments.containsKey("supElePAreaCode") != that.arguments.containsKey("supElePAreaCode")) {
        return false;
      }
      // A null-safe comparison of the area codes, although the constructor and setter keep them
      // non-null.
      if (getSupElePAreaCode() != null ? !getSupElePAreaCode().equals(that.getSupElePAreaCode()) : that.getSupElePAreaCode() != null) {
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
      // Hashes the code, then mixes in the action id. A code hash h and an id a give 961+31h+a,
      // with int wraparound.
      result = 31 * result + (getSupElePAreaCode() != null ? getSupElePAreaCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDriverServiceFragmentToDriverMapFragment(actionId=" + getActionId() + "){"
          + "supElePAreaCode=" + getSupElePAreaCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // The destination is chosen through this id, and equals and hashCode include it.
      return R.id.action_driverServiceFragment_to_driverMapFragment;
    }
  }
}
