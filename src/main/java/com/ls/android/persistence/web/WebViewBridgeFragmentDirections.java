/*
 * Exposes one navigation action to the web view bridge screen by handing off to the graph-level
 * directions.
 */
package com.ls.android.persistence.web;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ls.android.persistence.WebGraphDirections;

public class WebViewBridgeFragmentDirections {
  /**
   * Private so the static helper is never instantiated.
   */
  private WebViewBridgeFragmentDirections() {
  }

  @NonNull
  public static NavDirections toWebViewBridgeFragment() {
    return WebGraphDirections.toWebViewBridgeFragment();
  }
}
