/*
 * Lists the chained configuration calls for a PaymentWalletRowModel_ that draws a
 * PaymentWalletRow: lifecycle and visibility listeners, ids, a span override, the money text and a
 * recharge click listener. Each call is declared to return the builder type, so calls can be
 * chained, and the listener types name the model and the view they are called with.
 */
package com.ls.android.zj.order.preview;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease configuring a model.
 */
public interface PaymentWalletRowModelBuilder {
  PaymentWalletRowModelBuilder onBind(
      OnModelBoundListener<PaymentWalletRowModel_, PaymentWalletRow> onModelBoundListener);

  PaymentWalletRowModelBuilder onUnbind(
      OnModelUnboundListener<PaymentWalletRowModel_, PaymentWalletRow> onModelUnboundListener);

  PaymentWalletRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentWalletRowModel_, PaymentWalletRow> onModelVisibilityStateChangedListener);

  PaymentWalletRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentWalletRowModel_, PaymentWalletRow> onModelVisibilityChangedListener);

  PaymentWalletRowModelBuilder id(long id);

  PaymentWalletRowModelBuilder id(long id1, long id2);

  PaymentWalletRowModelBuilder id(@Nullable CharSequence key);

  PaymentWalletRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  PaymentWalletRowModelBuilder id(@Nullable CharSequence key, long id);

  PaymentWalletRowModelBuilder id(@Nullable Number... ids);

  PaymentWalletRowModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The money text can be set as literal text, a string resource, a string resource with format
   * arguments, or a plural resource picked by quantity.
   */
  PaymentWalletRowModelBuilder money(@Nullable CharSequence money);

  PaymentWalletRowModelBuilder money(@StringRes int moneyRes);

  PaymentWalletRowModelBuilder money(@StringRes int moneyRes, Object... moneyFormatArgs);

  PaymentWalletRowModelBuilder moneyQuantityRes(@PluralsRes int moneyRes, int quantity,
      Object... moneyFormatArgs);

  /**
   * The recharge listener can be a plain view click listener or one that also receives the model
   * and the row view.
   */
  PaymentWalletRowModelBuilder rechargeClickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener rechargeClickListener);

  PaymentWalletRowModelBuilder rechargeClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<PaymentWalletRowModel_, PaymentWalletRow> rechargeClickListener);
}
