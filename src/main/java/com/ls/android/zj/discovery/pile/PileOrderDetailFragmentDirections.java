/*
 * Gives this screen a station-detail navigation factory that forwards a required station id and
 * optional station name to the shared NavigationDirections factory.
 */
package com.ls.android.zj.discovery.pile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class PileOrderDetailFragmentDirections {
  private PileOrderDetailFragmentDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
