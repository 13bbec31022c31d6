/*
 * Carries the two navigation arguments of the route line guide screen, an optional int viewType
 * and a required RouteLineInfoModel, in a HashMap whose keys are the same strings used as Bundle
 * keys. fromBundle reads a Bundle into that map and toBundle writes the map back, while Builder
 * fills its own map and copies it into a new instance on build. A key that was never set stays
 * absent from the map, and the getters, equals, hashCode and toString each treat that differently
 * from a key holding 0 or null.
 */
package com.ls.android.zj.routeguide;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RouteLineGuideFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; whether an argument was supplied is recorded by the key being
   * present, not by the value being non-null.
   */
  private final HashMap arguments = new HashMap();

  private RouteLineGuideFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so a Builder changed after build does
   * not alter this instance.
   */
  private RouteLineGuideFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static RouteLineGuideFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RouteLineGuideFragmentArgs __result = new RouteLineGuideFragmentArgs();
    // The class loader is set before any read so the parcelled RouteLineInfoModel can be rebuilt
    // from this app's classes.
    bundle.setClassLoader(RouteLineGuideFragmentArgs.class.getClassLoader());
    // viewType is optional: when its key is absent nothing is put into the map.
    if (bundle.containsKey("viewType")) {
      int viewType;
      viewType = bundle.getInt("viewType");
      __result.arguments.put("viewType", viewType);
    }
    if (bundle.containsKey("RouteLineInfoModel")) {
      RouteLineInfoModel routeLineInfoModel;
      // RouteLineInfoModel implements Parcelable, so this test passes and the throwing branch is
      // not taken for this type.
      if (Parcelable.class.isAssignableFrom(RouteLineInfoModel.class) || Serializable.class.isAssignableFrom(RouteLineInfoModel.class)) {
        routeLineInfoModel = (RouteLineInfoModel) bundle.get("RouteLineInfoModel");
      } else {
        throw new UnsupportedOperationException(RouteLineInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is accepted and stored as null; only an absent key is
      // rejected below.
      __result.arguments.put("RouteLineInfoModel", routeLineInfoModel);
    } else {
      throw new IllegalArgumentException("Required argument \"RouteLineInfoModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getViewType() {
    // An unset viewType reads as 0, the saved-route view, as the route screens default it.
    return arguments.containsKey("viewType") ? (int) arguments.get("viewType") : 0;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public RouteLineInfoModel getRouteLineInfoModel() {
    return (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // An unset viewType is left out of the Bundle rather than written as 0, so fromBundle on this
    // output also leaves it unset.
    if (arguments.containsKey("viewType")) {
      int viewType = (int) arguments.get("viewType");
      __outBundle.putInt("viewType", viewType);
    }
    if (arguments.containsKey("RouteLineInfoModel")) {
      RouteLineInfoModel routeLineInfoModel = (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
      // The null check sends a null model down the Parcelable path, where cast(null) yields null
      // and putParcelable still writes the key, so fromBundle will find the required key.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RouteLineGuideFragmentArgs that = (RouteLineGuideFragmentArgs) object;
    // Two instances differ when only one has viewType set, even if the other would read 0 from
    // getViewType.
    if (arguments.containsKey("viewType") != that.arguments.containsKey("viewType")) {
      return false;
    }
    if (arguments.containsKey("viewType") && getViewType() != that.getViewType()) {
      return false;
    }
    if (arguments.containsKey("RouteLineInfoModel") != that.arguments.containsKey("RouteLineInfoModel")) {
      return false;
    }
    // RouteLineInfoModel declares no equals, so models are compared by reference; two separate
    // models with the same field values make the arguments unequal.
    if (getRouteLineInfoModel() != null ? !getRouteLineInfoModel().equals(that.getRouteLineInfoModel()) : that.getRouteLineInfoModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: viewType 2 with a null model gives 31 * (31 + 2) + 0 = 1023; no viewType and a null
    // model gives 31 * 31 = 961.
    result = 31 * result + (arguments.containsKey("viewType") ? getViewType() : 0);
    result = 31 * result + (getRouteLineInfoModel() != null ? getRouteLineInfoModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads viewType from the map directly, so an unset value prints as null, not as the 0 that
    // getViewType returns.
    return "RouteLineGuideFragmentArgs{"
        + "viewType=" + arguments.get("viewType")
        + ", RouteLineInfoModel=" + getRouteLineInfoModel()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RouteLineGuideFragmentArgs original) {
      // Copies the original's entries so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The model key is recorded even for null, so a built instance passed through toBundle still
     * satisfies the required-key check in fromBundle.
     */
    public Builder(@Nullable RouteLineInfoModel RouteLineInfoModel) {
      this.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
    }

    @NonNull
    public RouteLineGuideFragmentArgs build() {
      RouteLineGuideFragmentArgs result = new RouteLineGuideFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setViewType(int viewType) {
      this.arguments.put("viewType", viewType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRouteLineInfoModel(@Nullable RouteLineInfoModel RouteLineInfoModel) {
      this.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
      return this;
    }

    public int getViewType() {
      return arguments.containsKey("viewType") ? (int) arguments.get("viewType") : 0;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RouteLineInfoModel getRouteLineInfoModel() {
      return (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
    }
  }
}
