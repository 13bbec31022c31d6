/*
 * Builds the navigation action that leaves the route-select detail screen for the my-route screen,
 * and forwards the station-detail action to NavigationRouteDirections. The action object keeps its
 * arguments in a HashMap until the navigation library calls getArguments, which converts them into
 * a Bundle. The constructor always stores the route model key. viewType is stored only after
 * setViewType is called. equals and hashCode check which keys are present as well as their values.
 */
package com.ls.android.zj.routeguide;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationRouteDirections;
import com.ls.android.zj.R;

import java.io.Serializable;
import java.util.HashMap;

public class RouteSelectDetailFragmentDirections {
    private RouteSelectDetailFragmentDirections() {
    }

    @NonNull
    public static ActionRouteSelectDetailFragmentToRouteMyRouteFragment actionRouteSelectDetailFragmentToRouteMyRouteFragment(@Nullable RouteLineInfoModel RouteLineInfoModel) {
        return new ActionRouteSelectDetailFragmentToRouteMyRouteFragment(RouteLineInfoModel);
    }

    @NonNull
    public static NavigationRouteDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
            @NonNull String stationId, @Nullable String stationName) {
        // Delegates to NavigationRouteDirections, so both the returned action type and its
        // argument checks come from that class.
        return NavigationRouteDirections.actionToStationDetailTabsFragment(stationId, stationName);
    }

    public static class ActionRouteSelectDetailFragmentToRouteMyRouteFragment implements NavDirections {
        /**
         * Keys are the same strings used in the Bundle. A key being present, not its value being
         * non-null, marks an argument as set, which is why a null model is still stored.
         */
        private final HashMap arguments = new HashMap();

        private ActionRouteSelectDetailFragmentToRouteMyRouteFragment(@Nullable RouteLineInfoModel RouteLineInfoModel) {
            this.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
        }

        @NonNull
        public ActionRouteSelectDetailFragmentToRouteMyRouteFragment setViewType(int viewType) {
            // The int is autoboxed to an Integer, and getViewType unboxes it again.
            this.arguments.put("viewType", viewType);
            return this;
        }

        @NonNull
        public ActionRouteSelectDetailFragmentToRouteMyRouteFragment setRouteLineInfoModel(@Nullable RouteLineInfoModel RouteLineInfoModel) {
            this.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // viewType reaches the Bundle only if a setter stored it, so otherwise the receiver
            // sees no "viewType" key at all.
            if (arguments.containsKey("viewType")) {
                int viewType = (int) arguments.get("viewType");
                __result.putInt("viewType", viewType);
            }
            if (arguments.containsKey("RouteLineInfoModel")) {
                RouteLineInfoModel RouteLineInfoModel = (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
                // The check tests the class literal, not the instance, so a null model takes the
                // Parcelable branch whenever that type is Parcelable, and Class.cast(null) yields
                // null, which is stored as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(RouteLineInfoModel.class) || RouteLineInfoModel == null) {
                    __result.putParcelable("RouteLineInfoModel", (Parcelable) Parcelable.class.cast(RouteLineInfoModel));
                } else if (Serializable.class.isAssignableFrom(RouteLineInfoModel.class)) {
                    __result.putSerializable("RouteLineInfoModel", (Serializable) Serializable.class.cast(RouteLineInfoModel));
                } else {
                    // Reached only for a non-null model whose type is neither Parcelable nor
                    // Serializable, so the failure surfaces when navigation reads the arguments,
                    // not when the action is built.
                    throw new UnsupportedOperationException(RouteLineInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_routeSelectDetailFragment_to_routeMyRouteFragment;
        }

        @SuppressWarnings("unchecked")
        public int getViewType() {
            // Precondition: setViewType must have run first, because unboxing a missing key's null
            // throws NullPointerException; equals and hashCode guard with containsKey for this
            // reason.
            return (int) arguments.get("viewType");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public RouteLineInfoModel getRouteLineInfoModel() {
            return (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRouteSelectDetailFragmentToRouteMyRouteFragment that = (ActionRouteSelectDetailFragmentToRouteMyRouteFragment) object;
            if (arguments.containsKey("viewType") != that.arguments.containsKey("viewType")) {
                return false;
            }
            // The previous check already made key presence equal, so values are compared only when
            // both sides hold viewType.
            if (arguments.containsKey("viewType") && getViewType() != that.getViewType()) {
                return false;
            }
            if (arguments.containsKey("RouteLineInfoModel") != that.arguments.containsKey("RouteLineInfoModel")) {
                return false;
            }
            // Null-safe comparison that defers to the model's own equals.
            if (getRouteLineInfoModel() != null ? !getRouteLineInfoModel().equals(that.getRouteLineInfoModel()) : that.getRouteLineInfoModel() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An unset viewType adds 0, exactly like viewType 0, so those two hash alike even
            // though equals tells them apart. For example, unset gives 31*1+0 = 31 at this step.
            result = 31 * result + (arguments.containsKey("viewType") ? getViewType() : 0);
            result = 31 * result + (getRouteLineInfoModel() != null ? getRouteLineInfoModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads viewType straight from the map so an unset value prints "null" instead of
            // throwing on unboxing.
            return "ActionRouteSelectDetailFragmentToRouteMyRouteFragment(actionId=" + getActionId() + "){"
                    + "viewType=" + arguments.get("viewType")
                    + ", RouteLineInfoModel=" + getRouteLineInfoModel()
                    + "}";
        }
    }
}
