/*
 * Gives the password change screen one navigation factory, which forwards stationId and
 * stationName to the shared NavigationDirections factory and returns its action.
 */
package com.ls.android.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class ModifyPasswordFragmentDirections {
  private ModifyPasswordFragmentDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
