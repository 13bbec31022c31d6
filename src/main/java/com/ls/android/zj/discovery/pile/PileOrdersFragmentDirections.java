/*
 * Supplies this screen's navigation requests. Two argument-free actions are built from R.id
 * constants, and the station-detail action delegates to NavigationDirections so every screen
 * shares one argument type.
 */
package com.ls.android.zj.discovery.pile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;
import com.ls.android.zj.R;

public class PileOrdersFragmentDirections {
  private PileOrdersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPileOrdersFragmentToAddPileOrderFragment() {
    // ActionOnlyNavDirections holds just the action id, so its argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_pileOrdersFragment_to_addPileOrderFragment);
  }

  @NonNull
  public static NavDirections actionPileOrdersFragmentToPileOrderDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_pileOrdersFragment_to_pileOrderDetailFragment);
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
