/*
 * Delegates to the shared NavigationDirections factory so code in this package can build the
 * station-detail tabs action from cpId and an optional cpType.
 */
package com.ls.android.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.zj.NavigationDirections;

public class LoginActivityDirections {
  private LoginActivityDirections() {
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String cpId, @Nullable String cpType) {
    return NavigationDirections.actionToStationDetailTabsFragment(cpId,cpType);
  }
}
