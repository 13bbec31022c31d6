/*
 * Offers navigation factories for the settings screen: one returns an argument-free action to the
 * password change screen carrying only its action id, and one forwards stationId and stationName
 * to the shared NavigationDirections factory.
 */
package com.ls.android.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationDirections;

public class SettingFragmentDirections {
  private SettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingFragmentToModifyPasswordFragment() {
    return new ActionOnlyNavDirections(com.ls.android.zj.R.id.action_settingFragment_to_modifyPasswordFragment);
  }

  @NonNull
  public static NavigationDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String stationId, @Nullable String stationName) {
    return NavigationDirections.actionToStationDetailTabsFragment(stationId, stationName);
  }
}
