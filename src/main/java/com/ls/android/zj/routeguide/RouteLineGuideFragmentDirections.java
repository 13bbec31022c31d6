/*
 * Builds the navigation actions that leave the route line guide screen, each a NavDirections
 * pairing an action resource id with the argument Bundle the navigation library reads. One action
 * carries no arguments, one is handed off to NavigationRouteDirections for the station detail
 * tabs, and ActionRouteLineGuideFragmentToRouteMyRouteFragment keeps a RouteLineInfoModel and an
 * optional viewType in a HashMap. getArguments turns that map into a Bundle using the same key
 * strings that RouteLineGuideFragmentArgs uses.
 */
package com.ls.android.zj.routeguide;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.zj.NavigationRouteDirections;
import com.ls.android.zj.R;

import java.io.Serializable;
import java.util.HashMap;

public class RouteLineGuideFragmentDirections {
  /**
   * No instances are made; the class only offers static factories.
   */
  private RouteLineGuideFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRouteLineGuideFragmentToRouteSelectDetailFragment() {
    // ActionOnlyNavDirections carries just the action id, with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_routeLineGuideFragment_to_routeSelectDetailFragment);
  }

  @NonNull
  public static ActionRouteLineGuideFragmentToRouteMyRouteFragment actionRouteLineGuideFragmentToRouteMyRouteFragment(
      @Nullable RouteLineInfoModel RouteLineInfoModel) {
    return new ActionRouteLineGuideFragmentToRouteMyRouteFragment(RouteLineInfoModel);
  }

  @NonNull
  public static NavigationRouteDirections.ActionToStationDetailTabsFragment actionToStationDetailTabsFragment(
      @NonNull String locationId, @Nullable String locationName) {
    // Both values pass straight to the NavigationRouteDirections factory, so the action id and
    // argument handling for this route are defined there.
    return NavigationRouteDirections.actionToStationDetailTabsFragment(locationId, locationName);
  }

  public static class ActionRouteLineGuideFragmentToRouteMyRouteFragment implements NavDirections {
    /**
     * Keys are the Bundle keys written by getArguments; an absent viewType key means setViewType
     * was never called.
     */
    private final HashMap arguments = new HashMap();

    private ActionRouteLineGuideFragmentToRouteMyRouteFragment(
        @Nullable RouteLineInfoModel RouteLineInfoModel) {
      // The model key is stored even when null, so getArguments always writes it.
      this.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
    }

    @NonNull
    public ActionRouteLineGuideFragmentToRouteMyRouteFragment setViewType(int viewType) {
      this.arguments.put("viewType", viewType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRouteLineGuideFragmentToRouteMyRouteFragment setRouteLineInfoModel(
        @Nullable RouteLineInfoModel RouteLineInfoModel) {
      this.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // viewType reaches the Bundle only if setViewType was called; otherwise the Bundle has no
      // such key.
      if (arguments.containsKey("viewType")) {
        int viewType = (int) arguments.get("viewType");
        __outBundle.putInt("viewType", viewType);
      }
      if (arguments.containsKey("RouteLineInfoModel")) {
        RouteLineInfoModel routeLineInfoModel = (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
        // A null model takes the Parcelable branch, where cast(null) is null, so the key is still
        // written with a null value.
        if (Parcelable.class.isAssignableFrom(RouteLineInfoModel.class) || routeLineInfoModel == null) {
          __outBundle.putParcelable("RouteLineInfoModel", (Parcelable) Parcelable.class.cast(routeLineInfoModel));
        } else if (Serializable.class.isAssignableFrom(RouteLineInfoModel.class)) {
          __outBundle.putSerializable("RouteLineInfoModel", (Serializable) Serializable.class.cast(routeLineInfoModel));
        } else {
          throw new UnsupportedOperationException(RouteLineInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id is fixed for this action class, and equals and hashCode include it along with the
      // arguments.
      return R.id.action_routeLineGuideFragment_to_routeMyRouteFragment;
    }

    public int getViewType() {
      return (int) arguments.get("viewType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RouteLineInfoModel getRouteLineInfoModel() {
      return (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteLineGuideFragmentToRouteMyRouteFragment that = (ActionRouteLineGuideFragmentToRouteMyRouteFragment) object;
      if (arguments.containsKey("viewType") != that.arguments.containsKey("viewType")) {
        return false;
      }
      // Presence is compared first, so one side set to 0 and the other unset are unequal.
      if (arguments.containsKey("viewType") && getViewType() != that.getViewType()) {
        return false;
      }
      if (arguments.containsKey("RouteLineInfoModel") != that.arguments.containsKey("RouteLineInfoModel")) {
        return false;
      }
      // RouteLineInfoModel declares no equals, so this is a reference comparison of the two
      // models.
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
      // Example: viewType 1 and a null model give 31 * (31 * (31 + 1) + 0) = 30752, to which the
      // action id is then added.
      result = 31 * result + (arguments.containsKey("viewType") ? getViewType() : 0);
      result = 31 * result + (getRouteLineInfoModel() != null ? getRouteLineInfoModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // viewType is printed straight from the map, so an unset value shows as null.
      return "ActionRouteLineGuideFragmentToRouteMyRouteFragment(actionId=" + getActionId() + "){"
          + "viewType=" + arguments.get("viewType")
          + ", RouteLineInfoModel=" + getRouteLineInfoModel()
          + "}";
    }
  }
}
