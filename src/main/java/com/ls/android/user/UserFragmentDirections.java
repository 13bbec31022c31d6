/*
 * Gives the user screen one navigation factory, which passes stationId and stationName unchanged
 * to the shared NavigationDirections factory and returns that action.
 */
package com.ls.android.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class UserFragmentDirections {
  private UserFragmentDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
