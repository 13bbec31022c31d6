/*
 * Holds the single required "qrCode" string argument for the order preview screen and converts it
 * to and from a Bundle. fromBundle checks the key and its value before storing them in the private
 * arguments map, and toBundle writes them back under the same key. Builder either copies an
 * existing instance's map or starts from a given code, and build() passes its map to the private
 * constructor, which copies it. equals, hashCode and toString all read the value through
 * getQrCode.
 */
package com.ls.android.zj.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderPreviewFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and read back with a cast; every instance returned by fromBundle or
   * Builder.build holds a non-null "qrCode" entry.
   */
  private final HashMap arguments = new HashMap();

  private OrderPreviewFragmentArgs() {
  }

  private OrderPreviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderPreviewFragmentArgs __result = new OrderPreviewFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(OrderPreviewFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, so an instance
    // from this method never returns null from getQrCode.
    if (bundle.containsKey("qrCode")) {
      String qrCode;
      qrCode = bundle.getString("qrCode");
      if (qrCode == null) {
        throw new IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("qrCode", qrCode);
    } else {
      throw new IllegalArgumentException("Required argument \"qrCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getQrCode() {
    return (String) arguments.get("qrCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present for instances made here, so fromBundle(args.toBundle()) yields an
    // instance equal to args.
    if (arguments.containsKey("qrCode")) {
      String qrCode = (String) arguments.get("qrCode");
      __result.putString("qrCode", qrCode);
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
    OrderPreviewFragmentArgs that = (OrderPreviewFragmentArgs) object;
    // Key presence is compared before the values, so an instance without the key does not equal
    // one whose value is null.
    if (arguments.containsKey("qrCode") != that.arguments.containsKey("qrCode")) {
      return false;
    }
    if (getQrCode() != null ? !getQrCode().equals(that.getQrCode()) : that.getQrCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For qrCode "a", whose String hash is 97, this gives 31 * 1 + 97 = 128.
    result = 31 * result + (getQrCode() != null ? getQrCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderPreviewFragmentArgs{"
        + "qrCode=" + getQrCode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OrderPreviewFragmentArgs original) {
      // Copies the entries, so setQrCode on this builder leaves the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String qrCode) {
      if (qrCode == null) {
        throw new IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrCode", qrCode);
    }

    @NonNull
    public OrderPreviewFragmentArgs build() {
      // The constructor copies the builder's map, so later setQrCode calls do not alter an
      // instance already built.
      OrderPreviewFragmentArgs result = new OrderPreviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setQrCode(@NonNull String qrCode) {
      if (qrCode == null) {
        throw new IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrCode", qrCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCode() {
      return (String) arguments.get("qrCode");
    }
  }
}
