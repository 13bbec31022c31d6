/*
 * Builds the navigation actions that lead away from the order preview screen. One action carries
 * no arguments, two carry a required order number, and one forwards to the shared station-detail
 * action in NavigationDirections. Each order-number action keeps its value in a private map that
 * is null-checked both on construction and in setOrderNo. getArguments copies that value into a
 * fresh Bundle under "orderNo", and it is used together with getActionId when navigating. Two
 * action objects are equal only when their class, order number and action id all match.
 */
package com.ls.android.zj.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

public class OrderPreviewFragmentDirections {
  /**
   * Not instantiable; actions come only from the static factory methods.
   */
  private OrderPreviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOrderPreviewFragmentToAddCarFragment() {
    // No arguments travel with this action, so a plain action-id holder is enough.
    return new ActionOnlyNavDirections(R.id.action_orderPreviewFragment_to_addCarFragment);
  }

  @NonNull
  public static ActionOrderPreviewFragmentPopToInclusiveChargingFragment actionOrderPreviewFragmentPopToInclusiveChargingFragment(
      @NonNull String orderNo) {
    // A null orderNo is rejected with IllegalArgumentException inside the action's constructor,
    // not here.
    return new ActionOrderPreviewFragmentPopToInclusiveChargingFragment(orderNo);
  }

  @NonNull
  public static ActionOrderPreviewFragmentPopToInclusiveOrderDetailFragment actionOrderPreviewFragmentPopToInclusiveOrderDetailFragment(
      @NonNull String orderNo) {
    return new ActionOrderPreviewFragmentPopToInclusiveOrderDetailFragment(orderNo);
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String tab) {
    // Returns the shared action type itself, so callers get the same object NavigationDirections
    // builds; stationId is annotated non-null and tab may be null.
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, tab);
  }

  /**
   * setOrderNo mutates this instance and returns it for chaining, so equals and hashCode change
   * with each call.
   */
  public static class ActionOrderPreviewFragmentPopToInclusiveChargingFragment implements NavDirections {
    /**
     * Both writers reject null, so once constructed this map always holds a non-null "orderNo".
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderPreviewFragmentPopToInclusiveChargingFragment(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public ActionOrderPreviewFragmentPopToInclusiveChargingFragment setOrderNo(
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
      Bundle __result = new Bundle();
      // Always true for a constructed action; the key is checked rather than assumed before the
      // value is copied into the bundle.
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __result.putString("orderNo", orderNo);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_orderPreviewFragment_pop_to_inclusive_chargingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderPreviewFragmentPopToInclusiveChargingFragment that = (ActionOrderPreviewFragmentPopToInclusiveChargingFragment) object;
      // Key presence is compared first, matching the pattern used for the value comparison below.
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
      // For orderNo "a" (hash 97) this step gives 31 * 1 + 97 = 128, and the next line makes 31 *
      // 128 + actionId = 3968 + actionId.
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderPreviewFragmentPopToInclusiveChargingFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }
  }

  /**
   * Same shape as the charging action but bound to the order-detail action id; because equals
   * checks the exact class, an instance never equals a charging action with the same orderNo.
   */
  public static class ActionOrderPreviewFragmentPopToInclusiveOrderDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderPreviewFragmentPopToInclusiveOrderDetailFragment(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public ActionOrderPreviewFragmentPopToInclusiveOrderDetailFragment setOrderNo(
        @NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the earlier value in place; the constructor has already guaranteed the key
      // exists.
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The value is written under "orderNo", the same key the constructor and setOrderNo use.
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __result.putString("orderNo", orderNo);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed resource id, so within this class equality and hashing vary only with orderNo.
      return R.id.action_orderPreviewFragment_pop_to_inclusive_orderDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderPreviewFragmentPopToInclusiveOrderDetailFragment that = (ActionOrderPreviewFragmentPopToInclusiveOrderDetailFragment) object;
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
      // Mixing in the action id keeps hashes of the two order-number action types apart when they
      // hold the same orderNo.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderPreviewFragmentPopToInclusiveOrderDetailFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }
  }
}
