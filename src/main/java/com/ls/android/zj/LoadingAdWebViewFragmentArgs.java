/*
 * Carries one required "url" argument for a navigation destination and converts it between a
 * Bundle and a typed object. fromBundle reads and checks the Bundle, toBundle writes it back, and
 * Builder creates or edits a copy that build() turns into a new instance. All three paths share an
 * untyped HashMap keyed by the argument name, so the key "url" must match in every method.
 */
package com.ls.android.zj;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoadingAdWebViewFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, so each read casts the value back to String.
   */
  private final HashMap arguments = new HashMap();

  private LoadingAdWebViewFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the map, so later Builder changes do not reach an
   * instance already built.
   */
  private LoadingAdWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoadingAdWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoadingAdWebViewFragmentArgs __result = new LoadingAdWebViewFragmentArgs();
    // Sets the class loader the Bundle uses when it unparcels its values, before any key is read.
    bundle.setClassLoader(LoadingAdWebViewFragmentArgs.class.getClassLoader());
    // There is no default value: a missing key and a key mapped to null both throw
    // IllegalArgumentException.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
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
    LoadingAdWebViewFragmentArgs that = (LoadingAdWebViewFragmentArgs) object;
    // Key presence is compared first, so an instance holding "url" never equals one without it,
    // even if both values read as null.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash depends only on url: a url whose hash is 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoadingAdWebViewFragmentArgs{"
        + "url=" + getUrl()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's entries, so setUrl on this builder leaves the
     * original unchanged.
     */
    public Builder(LoadingAdWebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @NonNull
    public LoadingAdWebViewFragmentArgs build() {
      // The constructor copies the map, so the builder can go on being edited and built again
      // without affecting earlier results.
      LoadingAdWebViewFragmentArgs result = new LoadingAdWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }
  }
}
