/*
 * Holds the one required orderNo string for the charging screen, stored in a raw HashMap keyed by
 * argument name. fromBundle reads and checks it from an incoming Bundle, and toBundle writes it
 * back out. The nested Builder creates a new instance or copies an existing one without a Bundle.
 * The private constructor copies the map it is given, so later Builder changes never reach an
 * instance that was already built.
 */
package com.ls.android.zj.charging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChargingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChargingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChargingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChargingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChargingFragmentArgs __result = new ChargingFragmentArgs();
    // Sets this class's loader on the bundle before any key is read, so values are unparceled with
    // this class's loader.
    bundle.setClassLoader(ChargingFragmentArgs.class.getClassLoader());
    // orderNo has no default, so both a missing key and a present key holding null are rejected.
    // For example, a bundle filled with putString("orderNo", null) passes containsKey and then
    // fails the null check.
    if (bundle.containsKey("orderNo")) {
      String orderNo;
      orderNo = bundle.getString("orderNo");
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderNo", orderNo);
    } else {
      throw new IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getOrderNo() {
    // Instances from fromBundle or from either Builder constructor always carry a non-null value
    // here.
    return (String) arguments.get("orderNo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance built through the paths shown holds this key, so the output bundle has
    // exactly one entry.
    if (arguments.containsKey("orderNo")) {
      String orderNo = (String) arguments.get("orderNo");
      __result.putString("orderNo", orderNo);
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
    ChargingFragmentArgs that = (ChargingFragmentArgs) object;
    // Key presence is compared first, then the values with a null-safe equals. Two instances with
    // the same orderNo are equal however they were built.
    if (arguments.containsKey("orderNo") != that.arguments.containsKey("orderNo")) {
      return false;
    }
    if (getOrderNo() != null ? !getOrderNo().equals(that.getOrderNo()) : that.getOrderNo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, orderNo "A" gives 31 * 1 + 65 = 96.
    result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChargingFragmentArgs{"
        + "orderNo=" + getOrderNo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ChargingFragmentArgs original) {
      // Copies the entries of an existing instance, so it can be changed and rebuilt without
      // touching the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public ChargingFragmentArgs build() {
      // The constructor copies this map, so the Builder can keep being changed and reused to build
      // further instances.
      ChargingFragmentArgs result = new ChargingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderNo(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }
  }
}
