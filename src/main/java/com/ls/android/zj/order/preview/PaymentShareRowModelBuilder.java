/*
 * Chainable setup calls for a PaymentShareRowModel_ row. They cover a payType flag, two text
 * attributes (money and corporateAccGetAmt), a recharge click handler, a payType checked-change
 * handler, ids, a span override and four lifecycle listeners. Every call returns the builder, so
 * the row can be set up in one expression before it is added to a controller.
 */
package com.ls.android.zj.order.preview;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PaymentShareRowModelBuilder {
  PaymentShareRowModelBuilder onBind(
      OnModelBoundListener<PaymentShareRowModel_, PaymentShareRow> listener);

  PaymentShareRowModelBuilder onUnbind(
      OnModelUnboundListener<PaymentShareRowModel_, PaymentShareRow> listener);

  PaymentShareRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentShareRowModel_, PaymentShareRow> listener);

  PaymentShareRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentShareRowModel_, PaymentShareRow> listener);

  PaymentShareRowModelBuilder payType(boolean payType);

  /**
   * Each text attribute has four forms: plain text, a string resource, a formatted string
   * resource, or a plural resource with a quantity.
   */
  PaymentShareRowModelBuilder money(@Nullable CharSequence money);

  PaymentShareRowModelBuilder money(@StringRes int stringRes);

  PaymentShareRowModelBuilder money(@StringRes int stringRes, Object... formatArgs);

  PaymentShareRowModelBuilder moneyQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  PaymentShareRowModelBuilder corporateAccGetAmt(@Nullable CharSequence corporateAccGetAmt);

  PaymentShareRowModelBuilder corporateAccGetAmt(@StringRes int stringRes);

  PaymentShareRowModelBuilder corporateAccGetAmt(@StringRes int stringRes, Object... formatArgs);

  PaymentShareRowModelBuilder corporateAccGetAmtQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs);

  /**
   * Both handler attributes come in two forms. One is an Epoxy listener that also receives the
   * model and its position; the other is a plain Android listener.
   */
  PaymentShareRowModelBuilder rechargeClickListener(
      @Nullable OnModelClickListener<PaymentShareRowModel_, PaymentShareRow> listener);

  PaymentShareRowModelBuilder rechargeClickListener(
      @Nullable View.OnClickListener rechargeClickListener);

  PaymentShareRowModelBuilder payTypeChangeListener(
      @Nullable OnModelCheckedChangeListener<PaymentShareRowModel_, PaymentShareRow> listener);

  PaymentShareRowModelBuilder payTypeChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener payTypeChangeListener);

  /**
   * The id should stay the same across rebuilds so Epoxy can match this row between updates.
   */
  PaymentShareRowModelBuilder id(long id);

  PaymentShareRowModelBuilder id(@Nullable Number... ids);

  PaymentShareRowModelBuilder id(long id1, long id2);

  PaymentShareRowModelBuilder id(@Nullable CharSequence key);

  PaymentShareRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  PaymentShareRowModelBuilder id(@Nullable CharSequence key, long id);

  PaymentShareRowModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
