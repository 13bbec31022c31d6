/*
 * Holds the single required argument of the driver map screen, a String under the key
 * "supElePAreaCode". fromBundle reads it from a navigation Bundle and fails fast when the value is
 * absent or null. toBundle writes it back under the same key. Builder starts from a value or an
 * existing instance, can replace the code, and builds a new instance. Equality and hashing depend
 * only on this one value.
 */
package com.ls.android.zj.discovery.driver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverMapFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map right after construction.
   */
  private DriverMapFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DriverMapFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverMapFragmentArgs __result = new DriverMapFragmentArgs();
    // Sets the class loader before any read, so values in the Bundle unparcel with this app's
    // classes.
    bundle.setClassLoader(DriverMapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("supElePAreaCode")) {
      String supElePAreaCode;
      supElePAreaCode = bundle.getString("supElePAreaCode");
      // A key that is present but maps to null is rejected like a missing key, so every instance
      // returned here holds a non-null code.
      if (supElePAreaCode == null) {
        throw new IllegalArgumentException("Argument \"supElePAreaCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("supElePAreaCode", supElePAreaCode);
    } else {
      // No default value exists, so an absent key throws here instead of producing a getter that
      // returns null.
      throw new IllegalArgumentException("Required argument \"supElePAreaCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSupElePAreaCode() {
    return (String) arguments.get("supElePAreaCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // This is true for every instance from fromBundle or a Builder, because both require the
    // value. The output Bundle therefore round-trips through fromBundle.
    if (arguments.containsKey("supElePAreaCode")) {
      String supElePAreaCode = (String) arguments.get("supElePAreaCode");
      __result.putString("supElePAreaCode", supElePAreaCode);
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
    DriverMapFragmentArgs that = (DriverMapFragmentArgs) object;
    if (arguments.containsKey("supElePAreaCode") != that.arguments.containsKey("supElePAreaCode")) {
      return false;
    }
    if (getSupElePAreaCode() != null ? !getSupElePAreaCode().equals(that.getSupElePAreaCode()) : that.getSupElePAreaCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // There is only one term. A code whose hashCode is h gives 31*1+h = 31+h.
    result = 31 * result + (getSupElePAreaCode() != null ? getSupElePAreaCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DriverMapFragmentArgs{"
        + "supElePAreaCode=" + getSupElePAreaCode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DriverMapFragmentArgs original) {
      // Copies the source's map, so setting a new code on this Builder leaves the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String supElePAreaCode) {
      if (supElePAreaCode == null) {
        throw new IllegalArgumentException("Argument \"supElePAreaCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("supElePAreaCode", supElePAreaCode);
    }

    @NonNull
    public DriverMapFragmentArgs build() {
      DriverMapFragmentArgs result = new DriverMapFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSupElePAreaCode(@NonNull String supElePAreaCode) {
      if (supElePAreaCode == null) {
        throw new IllegalArgumentException("Argument \"supElePAreaCode\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored code and returns this, so calls can be chained before build.
      this.arguments.put("supElePAreaCode", supElePAreaCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSupElePAreaCode() {
      return (String) arguments.get("supElePAreaCode");
    }
  }
}
