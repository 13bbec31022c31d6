/*
 * Builds the navigation actions leaving the station detail tabs screen. One has no arguments and
 * carries only a fixed action id. The other forwards to NavigationRouteDirections for the
 * station-detail action, which takes a required station id and a nullable name.
 */
package com.ls.android.zj.station;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationRouteDirections;
import com.ls.android.zj.R;

public class StationDetailTabsFragmentDirections {
    private StationDetailTabsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionStationDetailTabsFragmentToOrderPreviewFragment() {
        // ActionOnlyNavDirections pairs the action id with an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_stationDetailTabsFragment_to_orderPreviewFragment);
    }

    @NonNull
    public static NavigationRouteDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
            @NonNull String stationId, @Nullable String stationName) {
        return NavigationRouteDirections.actionToStationDetailTabsFragment(stationId, stationName);
    }
}
