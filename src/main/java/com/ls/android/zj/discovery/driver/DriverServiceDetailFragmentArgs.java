/*
 * Holds the order number that the driver service detail screen needs, as a String under the key
 * "orderNo". This is the same key the history and service screens' actions write into their
 * Bundles. fromBundle rejects a Bundle that lacks the key or maps it to null. toBundle writes the
 * value back. Builder creates or copies an instance and can replace the order number before build.
 * Equality and hashing use only the order number.
 */
package com.ls.android.zj.discovery.driver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverServiceDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map right after construction.
   */
  private DriverServiceDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DriverServiceDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so changing the Builder after build does not affect this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverServiceDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverServiceDetailFragmentArgs __result = new DriverServiceDetailFragmentArgs();
    // Sets the class loader before reading, so Bundle values unparcel with this app's classes.
    bundle.setClassLoader(DriverServiceDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderNo")) {
      String orderNo;
      orderNo = bundle.getString("orderNo");
      // A present key with a null value is rejected just like a missing one. Every instance
      // returned therefore has a non-null order number.
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderNo", orderNo);
    } else {
      // No default exists, so navigating here without an order number fails at this point.
      throw new IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrderNo() {
    return (String) arguments.get("orderNo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // This is always true for instances from fromBundle or a Builder. The resulting Bundle is
    // therefore accepted again by fromBundle.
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
    DriverServiceDetailFragmentArgs that = (DriverServiceDetailFragmentArgs) object;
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
    // For an order number whose hashCode is h, the result is 31+h, matching the single field
    // equals compares.
    result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DriverServiceDetailFragmentArgs{"
        + "orderNo=" + getOrderNo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DriverServiceDetailFragmentArgs original) {
      // Copies the original's map, so setOrderNo on this Builder never alters the source instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public DriverServiceDetailFragmentArgs build() {
      DriverServiceDetailFragmentArgs result = new DriverServiceDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderNo(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderNo() {
      return (String) arguments.get("orderNo");
    }
  }
}
