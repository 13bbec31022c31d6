/*
 * Carries the navigation arguments for one destination: an optional int viewType and a required
 * RouteLineInfoModel. They are kept in an untyped HashMap keyed by argument name. fromBundle reads
 * the map from a Bundle and toBundle writes it back. Builder assembles it from a model or by
 * copying existing args. equals and hashCode compare which keys are present as well as their
 * values.
 */
package com.ls.android.zj.routeguide;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RouteMyRouteFragmentArgs implements NavArgs {
    /**
     * Whether a key is present is tracked apart from its value: RouteLineInfoModel can be present
     * with a null value, and viewType can be absent altogether.
     */
    private final HashMap arguments = new HashMap();

    private RouteMyRouteFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private RouteMyRouteFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RouteMyRouteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RouteMyRouteFragmentArgs __result = new RouteMyRouteFragmentArgs();
        // Setting the class loader lets the Bundle rebuild the app's Parcelable classes when
        // bundle.get unmarshals them.
        bundle.setClassLoader(RouteMyRouteFragmentArgs.class.getClassLoader());
        // viewType is optional, so when it is absent the map simply gets no entry and getViewType
        // must not be called.
        if (bundle.containsKey("viewType")) {
            int viewType;
            viewType = bundle.getInt("viewType");
            __result.arguments.put("viewType", viewType);
        }
        if (bundle.containsKey("RouteLineInfoModel")) {
            RouteLineInfoModel RouteLineInfoModel;
            // This tests the declared class, not the runtime value, so the result is the same for
            // every bundle. The exception below fires only if that class implements neither
            // Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(RouteLineInfoModel.class) || Serializable.class.isAssignableFrom(RouteLineInfoModel.class)) {
                RouteLineInfoModel = (RouteLineInfoModel) bundle.get("RouteLineInfoModel");
            } else {
                throw new UnsupportedOperationException(RouteLineInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
        } else {
            // A missing key throws. A key that is present with a null value is accepted and stored
            // as null.
            throw new IllegalArgumentException("Required argument \"RouteLineInfoModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getViewType() {
        // Unboxes the map value, so this throws NullPointerException when viewType was never
        // supplied. equals and hashCode call it only when viewType is set.
        return (int) arguments.get("viewType");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public RouteLineInfoModel getRouteLineInfoModel() {
        // Returns null both for a stored null and for an absent key. Key presence can only be told
        // apart through the map.
        return (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("viewType")) {
            int viewType = (int) arguments.get("viewType");
            __result.putInt("viewType", viewType);
        }
        if (arguments.containsKey("RouteLineInfoModel")) {
            RouteLineInfoModel RouteLineInfoModel = (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
            // A null value takes the putParcelable branch, so the key is still written and a later
            // fromBundle accepts it.
            if (Parcelable.class.isAssignableFrom(RouteLineInfoModel.class) || RouteLineInfoModel == null) {
                __result.putParcelable("RouteLineInfoModel", (Parcelable) Parcelable.class.cast(RouteLineInfoModel));
            } else if (Serializable.class.isAssignableFrom(RouteLineInfoModel.class)) {
                __result.putSerializable("RouteLineInfoModel", (Serializable) Serializable.class.cast(RouteLineInfoModel));
            } else {
                throw new UnsupportedOperationException(RouteLineInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RouteMyRouteFragmentArgs that = (RouteMyRouteFragmentArgs) object;
        if (arguments.containsKey("viewType") != that.arguments.containsKey("viewType")) {
            return false;
        }
        // viewType is compared only when both sides hold it. The presence check just above already
        // rejects the case where only one side does.
        if (arguments.containsKey("viewType") && getViewType() != that.getViewType()) {
            return false;
        }
        if (arguments.containsKey("RouteLineInfoModel") != that.arguments.containsKey("RouteLineInfoModel")) {
            return false;
        }
        // This is a null-safe equals on the models, so two args that both hold a null model are
        // treated as equal.
        if (getRouteLineInfoModel() != null ? !getRouteLineInfoModel().equals(that.getRouteLineInfoModel()) : that.getRouteLineInfoModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example with viewType 2 and a null model: 31 * 1 + 2 = 33, then 31 * 33 + 0 = 1023. When
        // viewType is absent, the first step adds 0 instead of calling getViewType.
        result = 31 * result + (arguments.containsKey("viewType") ? getViewType() : 0);
        result = 31 * result + (getRouteLineInfoModel() != null ? getRouteLineInfoModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the map directly rather than calling getViewType, so a missing viewType prints as
        // null instead of throwing.
        return "RouteMyRouteFragmentArgs{"
                + "viewType=" + arguments.get("viewType")
                + ", RouteLineInfoModel=" + getRouteLineInfoModel()
                + "}";
    }

    /**
     * The constructor requires a model argument, so every built args object has the
     * RouteLineInfoModel key, possibly with a null value.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@Nullable RouteLineInfoModel RouteLineInfoModel) {
            this.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
        }

        @SuppressWarnings("unchecked")
        public Builder(RouteMyRouteFragmentArgs original) {
            // Copies the map entries, so later setters on this Builder do not change original's
            // map. The model objects themselves are shared.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public RouteMyRouteFragmentArgs build() {
            // The private constructor copies the map again, so further changes to this Builder do
            // not affect args that were already built.
            RouteMyRouteFragmentArgs result = new RouteMyRouteFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public RouteMyRouteFragmentArgs.Builder setViewType(int viewType) {
            this.arguments.put("viewType", viewType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public RouteMyRouteFragmentArgs.Builder setRouteLineInfoModel(@Nullable RouteLineInfoModel RouteLineInfoModel) {
            this.arguments.put("RouteLineInfoModel", RouteLineInfoModel);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getViewType() {
            // Unboxes the stored value, so this throws NullPointerException if setViewType was
            // never called.
            return (int) arguments.get("viewType");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public RouteLineInfoModel getRouteLineInfoModel() {
            return (RouteLineInfoModel) arguments.get("RouteLineInfoModel");
        }
    }
}
