/*
 * Exposes one station-detail navigation factory for this screen, passing the required station id
 * and optional name straight to the shared NavigationDirections factory.
 */
package com.ls.android.zj.discovery.pile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class AddPileOrderFragmentDirections {
  private AddPileOrderFragmentDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
