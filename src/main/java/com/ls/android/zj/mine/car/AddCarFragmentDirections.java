/*
 * Supplies the shared station-detail-tabs action by delegating to NavigationDirections with a
 * required station id and a station name that may be null.
 */
package com.ls.android.zj.mine.car;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class AddCarFragmentDirections {
  private AddCarFragmentDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
