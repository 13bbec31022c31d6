/*
 * Creates navigation requests that leave the order detail screen. One goes to the charging
 * destination with a required orderNo. Another goes to the evaluation destination with an optional
 * OrderDetailResult under the key "mvrx:arg". The last is the shared station-detail action. Each
 * local action stores its values in a raw HashMap, turns them into a Bundle in getArguments, and
 * bases equals and hashCode on those values plus its action id.
 * OrderEvaluationFragmentArgs.fromBundle reads the evaluation argument back with Bundle.get.
 */
package com.ls.android.zj.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ls.android.persistence.vo.OrderDetailResult;
import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailFragmentDirections {
  private OrderDetailFragmentDirections() {
  }

  @NonNull
  public static ActionOrderDetailFragmentToChargingFragment actionOrderDetailFragmentToChargingFragment(
      @NonNull String orderNo) {
    return new ActionOrderDetailFragmentToChargingFragment(orderNo);
  }

  @NonNull
  public static ActionOrderDetailFragmentToOrderEvaluationFragment actionOrderDetailFragmentToOrderEvaluationFragment(
      ) {
    // Starts with no "mvrx:arg" key; until setMvrxArg is called, getArguments returns an empty
    // Bundle and getMvrxArg returns null.
    return new ActionOrderDetailFragmentToOrderEvaluationFragment();
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }

  public static class ActionOrderDetailFragmentToOrderEvaluationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailFragmentToOrderEvaluationFragment() {
    }
    @NonNull
    public ActionOrderDetailFragmentToOrderEvaluationFragment setMvrxArg(
        @Nullable OrderDetailResult mvrxArg) {
      // Even a null value is stored, which makes the key present, so getArguments writes an
      // explicit null entry.
      this.arguments.put("mvrx:arg", mvrxArg);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mvrx:arg")) {
        OrderDetailResult mvrxArg = (OrderDetailResult) arguments.get("mvrx:arg");
        // A null value always takes this branch: Parcelable.class.cast(null) returns null without
        // a type check, so the key is stored as null whatever OrderDetailResult implements.
        if (Parcelable.class.isAssignableFrom(OrderDetailResult.class) || mvrxArg == null) {
          __result.putParcelable("mvrx:arg", (Parcelable) Parcelable.class.cast(mvrxArg));
        } else if (Serializable.class.isAssignableFrom(OrderDetailResult.class)) {
          // Reached only for a non-null value of a class that is not Parcelable; the value is then
          // stored through Java serialization.
          __result.putSerializable("mvrx:arg", (Serializable) Serializable.class.cast(mvrxArg));
        } else {
          // Thrown when the Bundle is built, not when setMvrxArg is called, and only for a
          // non-null value of a class that implements neither interface.
          throw new UnsupportedOperationException(OrderDetailResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Nullable
    public OrderDetailResult getMvrxArg() {
      return (OrderDetailResult) arguments.get("mvrx:arg");
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailFragment_to_orderEvaluationFragment;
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
      ActionOrderDetailFragmentToOrderEvaluationFragment that = (ActionOrderDetailFragmentToOrderEvaluationFragment) object;
      if (arguments.containsKey("mvrx:arg") != that.arguments.containsKey("mvrx:arg")) {
        return false;
      }
      // Relies on OrderDetailResult.equals; without an override there, two actions match only when
      // they hold the same instance.
      if (getMvrxArg() != null ? !getMvrxArg().equals(that.getMvrxArg()) : that.getMvrxArg() != null) {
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
      result = 31 * result + (getMvrxArg() != null ? getMvrxArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToOrderEvaluationFragment(actionId=" + getActionId() + "){"
          + "mvrxArg=" + getMvrxArg()
          + "}";
    }
  }

  public static class ActionOrderDetailFragmentToChargingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailFragmentToChargingFragment(@NonNull String orderNo) {
      // Rejects null at runtime, so the orderNo key is present and non-null for the whole life of
      // the object; setOrderNo keeps the same rule.
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public ActionOrderDetailFragmentToChargingFragment setOrderNo(@NonNull String orderNo) {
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
      // Always true after construction, so the Bundle always carries orderNo as a String.
      if (arguments.containsKey("orderNo")) {
        __result.putString("orderNo", (String) arguments.get("orderNo"));
      }
      return __result;
    }

    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @Override
    public int getActionId() {
      // Resource id of this transition, which equals and hashCode also compare.
      return R.id.action_orderDetailFragment_to_chargingFragment;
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
      ActionOrderDetailFragmentToChargingFragment that = (ActionOrderDetailFragmentToChargingFragment) object;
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
      // Example: orderNo "A1" hashes to 65*31+49 = 2064, so result becomes 31+2064 = 2095, and the
      // next line gives 2095*31 + action id = 64945 + action id.
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailFragmentToChargingFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }
  }
}
