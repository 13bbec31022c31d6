/*
 * Builds the navigation directions for the toWebViewBridgeFragment action, which carries no
 * arguments.
 */
package com.ls.android.persistence;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class WebGraphDirections {
  /**
   * Holds only static factories.
   */
  private WebGraphDirections() {
  }

  @NonNull
  public static NavDirections toWebViewBridgeFragment() {
    return new ActionOnlyNavDirections(R.id.toWebViewBridgeFragment);
  }
}
