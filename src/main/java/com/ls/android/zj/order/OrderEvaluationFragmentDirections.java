/*
 * Returns the shared NavigationDirections action to the station detail tabs, built from a required
 * station id and a station name that may be null.
 */
package com.ls.android.zj.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class OrderEvaluationFragmentDirections {
  private OrderEvaluationFragmentDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
