/*
 * Static factories for the navigation actions leaving this screen. One action carries no arguments
 * and is identified only by its resource id. The other delegates to the shared
 * NavigationRouteDirections station-detail action, with a required stationId and a nullable
 * stationName.
 */
package com.ls.android.zj.routeguide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationRouteDirections;
import com.ls.android.zj.R;

public class RouteMyRouteFragmentDirections {
    /**
     * The private constructor means the class is only used through its static methods.
     */
    private RouteMyRouteFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionRouteMyRouteFragmentToRouteSelectDetailFragment() {
        return new ActionOnlyNavDirections(R.id.action_routeMyRouteFragment_to_routeSelectDetailFragment);
    }

    @NonNull
    public static NavigationRouteDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(@NonNull String stationId, @Nullable String stationName) {
        return NavigationRouteDirections.actionToStationDetailTabsFragment(stationId, stationName);
    }
}
