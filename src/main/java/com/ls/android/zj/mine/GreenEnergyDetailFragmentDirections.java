/*
 * Exposes one factory that delegates to NavigationDirections, producing the shared action to the
 * station detail tabs from a non-null station id and an optional name.
 */
package com.ls.android.zj.mine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class GreenEnergyDetailFragmentDirections {
  private GreenEnergyDetailFragmentDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
