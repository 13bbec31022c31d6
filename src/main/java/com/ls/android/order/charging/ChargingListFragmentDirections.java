/*
 * Builds navigation actions leaving the charging list. One carries a required orderNo string to
 * the charging screen. The other forwards cpId and an optional cpType to the shared
 * NavigationDirections station-detail tabs action. The nested action class stores orderNo in a
 * HashMap and rejects null both at construction and in setOrderNo. When navigation calls
 * getArguments, it returns orderNo in a Bundle under the key "orderNo", alongside a fixed action
 * id.
 */
package com.ls.android.order.charging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

import java.util.HashMap;

public class ChargingListFragmentDirections {
  private ChargingListFragmentDirections() {
  }

  @NonNull
  public static ActionChargingListFragmentToChargingFragment actionChargingListFragmentToChargingFragment(
      @NonNull String orderNo) {
    return new ActionChargingListFragmentToChargingFragment(orderNo);
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String cpId, @Nullable String cpType) {
    return NavigationDirections.actionToStationDetailTabsFragment(cpId,cpType);
  }

  @SuppressWarnings("unchecked")
  public static class ActionChargingListFragmentToChargingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChargingListFragmentToChargingFragment(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public ActionChargingListFragmentToChargingFragment setOrderNo(@NonNull String orderNo) {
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
      // Construction always stores orderNo and nothing removes it, so the resulting Bundle always
      // holds that key.
      if (arguments.containsKey("orderNo")) {
        String orderNo = (String) arguments.get("orderNo");
        __result.putString("orderNo", orderNo);
      }
      return __result;
    }

    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }

    @Override
    public int getActionId() {
      return R.id.action_chargingListFragment_to_chargingFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChargingListFragmentToChargingFragment that = (ActionChargingListFragmentToChargingFragment) object;
      if (arguments.containsKey("orderNo") != that.arguments.containsKey("orderNo")) {
        return false;
      }
      // orderNo is compared with equals rather than by reference, so two actions built from
      // separate but equal strings compare equal.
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
      // Combines the orderNo hash and the action id with the usual 31 multiplier, so equal
      // actions, which share both values, hash alike.
      result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChargingListFragmentToChargingFragment(actionId=" + getActionId() + "){"
          + "orderNo=" + getOrderNo()
          + "}";
    }
  }
}
