/*
 * Gives the driver service detail screen its single way out: it forwards a station code and an
 * optional station name to NavigationDirections and returns that action unchanged.
 */
package com.ls.android.zj.discovery.driver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class DriverServiceDetailFragmentDirections {
  private DriverServiceDetailFragmentDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationCode, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationCode, stationName);
  }
}
