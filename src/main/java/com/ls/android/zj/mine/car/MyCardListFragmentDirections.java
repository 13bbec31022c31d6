/*
 * Supplies two navigation requests. One is an argument-free action to the add-car destination. The
 * other is the shared station-detail-tabs action, which forwards a station id and an optional
 * name.
 */
package com.ls.android.zj.mine.car;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

public class MyCardListFragmentDirections {
  private MyCardListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyCardListFragmentToAddCarFragment() {
    // ActionOnlyNavDirections carries only the action id, and its argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_myCardListFragment_to_addCarFragment);
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
