/*
 * Holds the optional integer count argument for the charging list screen in a raw HashMap, so an
 * absent count differs from a count of zero. fromBundle reads it from a Bundle and toBundle writes
 * it back. Builder lets callers set it, and build copies the map into a new instance. equals,
 * hashCode and toString all consult the same map.
 */
package com.ls.android.order.charging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChargingListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChargingListFragmentArgs() {
  }

  private ChargingListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChargingListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChargingListFragmentArgs __result = new ChargingListFragmentArgs();
    bundle.setClassLoader(ChargingListFragmentArgs.class .getClassLoader());
    // A missing key leaves the map empty instead of storing a default.
    if (bundle.containsKey("count")) {
      int count;
      count = bundle.getInt("count");
      __result.arguments.put("count", count);
    }
    return __result;
  }

  /**
   * Use only when count was supplied: for an absent key, get returns null and the unboxing cast
   * throws NullPointerException.
   */
  public int getCount() {
    return (int) arguments.get("count");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("count")) {
      int count = (int) arguments.get("count");
      __result.putInt("count", count);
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
    ChargingListFragmentArgs that = (ChargingListFragmentArgs) object;
    // Presence must match first, so an instance without count never equals one holding 0.
    if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
      return false;
    }
    if (arguments.containsKey("count") && getCount() != that.getCount()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An absent count hashes like a count of 0, since both give 31*1+0 = 31; equals still tells
    // them apart.
    result = 31 * result + (arguments.containsKey("count") ? getCount() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChargingListFragmentArgs{"
        + "count=" + arguments.get("count")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(ChargingListFragmentArgs original) {
      // putAll copies the mappings, so later setCount calls on this builder leave original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChargingListFragmentArgs build() {
      // The constructor copies the map again, so editing the builder after build does not alter
      // the returned args.
      ChargingListFragmentArgs result = new ChargingListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCount(int count) {
      this.arguments.put("count", count);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getCount() {
      return (int) arguments.get("count");
    }
  }
}
