/*
 * Holds the single required orderNo argument of a destination; fromBundle reads it from a Bundle
 * and toBundle writes it back. fromBundle throws IllegalArgumentException when orderNo is missing
 * or null. The nested Builder enforces the same rule through its String constructor and setter.
 * Builder(original) copies an existing instance's map so that a changed copy can be built, and
 * build passes its map to the private constructor, which copies it again.
 */
package com.ls.android.zj.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OrderDetailFragmentArgs() {
  }

  private OrderDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
    // Sets this class's loader on the Bundle before any read, so values of app-defined classes can
    // be unparceled.
    bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderNo")) {
      String orderNo;
      // Bundle.getString returns null both for a stored null and for a key holding a non-String,
      // and the check below rejects either case.
      orderNo = bundle.getString("orderNo");
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderNo", orderNo);
    } else {
      // No default exists, so a Bundle without orderNo fails here rather than yielding an instance
      // whose getter returns null.
      throw new IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getOrderNo() {
    return (String) arguments.get("orderNo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances made by fromBundle or the String Builder, so
    // fromBundle(args.toBundle()) gives an instance equal to args.
    if (arguments.containsKey("orderNo")) {
      String orderNo = (String) arguments.get("orderNo");
      __result.putString("orderNo", orderNo);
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
    OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
    // Compares key presence first and then the values, matching the per-argument pattern used
    // across these argument classes.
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
    // Starts at 1 and folds in the orderNo hash with multiplier 31, so equal orderNo values always
    // give equal hashes.
    result = 31 * result + (getOrderNo() != null ? getOrderNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailFragmentArgs{"
        + "orderNo=" + getOrderNo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OrderDetailFragmentArgs original) {
      // Copies the original's map, so setters called on the builder never change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String orderNo) {
      if (orderNo == null) {
        throw new IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNo", orderNo);
    }

    @NonNull
    public OrderDetailFragmentArgs build() {
      // The private constructor copies this map, so later builder changes do not reach instances
      // that were already built.
      OrderDetailFragmentArgs result = new OrderDetailFragmentArgs(arguments);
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
