/*
 * Chainable setup calls for a PaymentRowModel_: six ways to give the row an id, a span override,
 * and four lifecycle listeners. Each call returns the builder, so the row can be set up in one
 * expression.
 */
package com.ls.android.zj.order.preview;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PaymentRowModelBuilder {
  PaymentRowModelBuilder id(long id);
  PaymentRowModelBuilder id(long id1, long id2);
  PaymentRowModelBuilder id(@Nullable CharSequence key);
  PaymentRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);
  PaymentRowModelBuilder id(@Nullable CharSequence key, long id);
  PaymentRowModelBuilder id(@Nullable Number... ids);
  PaymentRowModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * The listeners are typed to PaymentRowModel_ and PaymentRow, so a callback receives the
   * concrete model and view without casting.
   */
  PaymentRowModelBuilder onBind(
      OnModelBoundListener<PaymentRowModel_, PaymentRow> listener);
  PaymentRowModelBuilder onUnbind(
      OnModelUnboundListener<PaymentRowModel_, PaymentRow> listener);
  PaymentRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentRowModel_, PaymentRow> listener);
  PaymentRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentRowModel_, PaymentRow> listener);
}
