/*
 * Reads and writes the optional OrderDetailResult argument stored under the key "mvrx:arg".
 * fromBundle pulls the value out with Bundle.get and a cast, provided the class is Parcelable or
 * Serializable. toBundle chooses putParcelable or putSerializable by the same class test, so the
 * value survives a round trip either way. The nested Builder starts empty or from a copy of an
 * existing instance's map, and build copies that map into a new instance. The map keeps an absent
 * key apart from a key holding null, and equals checks this before comparing values.
 */
package com.ls.android.zj.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.ls.android.persistence.vo.OrderDetailResult;

import java.io.Serializable;
import java.util.HashMap;

public class OrderEvaluationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OrderEvaluationFragmentArgs() {
  }

  private OrderEvaluationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderEvaluationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderEvaluationFragmentArgs __result = new OrderEvaluationFragmentArgs();
    bundle.setClassLoader(OrderEvaluationFragmentArgs.class.getClassLoader());
    // No required check and no default: a Bundle without the key yields an instance with an empty
    // map, whose getMvrxArg returns null.
    if (bundle.containsKey("mvrx:arg")) {
      OrderDetailResult mvrxArg;
      // Decided by what the OrderDetailResult class implements, not by the stored value, and
      // checked before the value is read.
      if (Parcelable.class.isAssignableFrom(OrderDetailResult.class) || Serializable.class.isAssignableFrom(OrderDetailResult.class)) {
        // Bundle.get returns whatever object is stored; the cast throws ClassCastException if the
        // key holds another type, and a stored null passes through as null.
        mvrxArg = (OrderDetailResult) bundle.get("mvrx:arg");
      } else {
        throw new UnsupportedOperationException(OrderDetailResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Put even when null, so the key stays present and toBundle writes it back.
      __result.arguments.put("mvrx:arg", mvrxArg);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public OrderDetailResult getMvrxArg() {
    return (OrderDetailResult) arguments.get("mvrx:arg");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mvrx:arg")) {
      OrderDetailResult mvrxArg = (OrderDetailResult) arguments.get("mvrx:arg");
      // A null value always takes this branch, since Parcelable.class.cast(null) returns null
      // whatever OrderDetailResult implements.
      if (Parcelable.class.isAssignableFrom(OrderDetailResult.class) || mvrxArg == null) {
        __result.putParcelable("mvrx:arg", (Parcelable) Parcelable.class.cast(mvrxArg));
      } else if (Serializable.class.isAssignableFrom(OrderDetailResult.class)) {
        __result.putSerializable("mvrx:arg", (Serializable) Serializable.class.cast(mvrxArg));
      } else {
        throw new UnsupportedOperationException(OrderDetailResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderEvaluationFragmentArgs that = (OrderEvaluationFragmentArgs) object;
    // An instance read from an empty Bundle and one read from a Bundle holding an explicit null
    // both return null from getMvrxArg, yet they are unequal here.
    if (arguments.containsKey("mvrx:arg") != that.arguments.containsKey("mvrx:arg")) {
      return false;
    }
    if (getMvrxArg() != null ? !getMvrxArg().equals(that.getMvrxArg()) : that.getMvrxArg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Those two instances still hash alike, because a missing key and a null value both contribute
    // 0.
    result = 31 * result + (getMvrxArg() != null ? getMvrxArg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderEvaluationFragmentArgs{"
        + "mvrxArg=" + getMvrxArg()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OrderEvaluationFragmentArgs original) {
      // Copies the original's map, so builder changes leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no key, so build yields an instance equal to fromBundle of an empty Bundle.
     */
    public Builder() {
    }

    @NonNull
    public OrderEvaluationFragmentArgs build() {
      // The private constructor copies the map, so the builder can still be changed and reused
      // after build.
      OrderEvaluationFragmentArgs result = new OrderEvaluationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMvrxArg(@Nullable OrderDetailResult mvrxArg) {
      // Storing null still creates the key, so the built instance differs in equals from one built
      // without this call.
      this.arguments.put("mvrx:arg", mvrxArg);
      return this;
    }

    @Nullable
    public OrderDetailResult getMvrxArg() {
      return (OrderDetailResult) arguments.get("mvrx:arg");
    }
  }
}
