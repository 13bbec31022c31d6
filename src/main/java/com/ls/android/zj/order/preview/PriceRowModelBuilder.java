/*
 * Declares the chained setters of a price row model: each call sets one attribute or listener and
 * returns the builder, so calls can be strung together when adding a row to a list. Attributes are
 * an id in six forms, a money text and an options text, and a payType flag. Each text can be a
 * literal, a string resource, a formatted resource or a plural with quantity. The builder also
 * sets a span size and bind, unbind and visibility listeners typed to PriceRowModel_ and PriceRow.
 */
package com.ls.android.zj.order.preview;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PriceRowModelBuilder {
  PriceRowModelBuilder id(long id);

  PriceRowModelBuilder id(long id1, long id2);

  PriceRowModelBuilder id(@Nullable CharSequence key);

  PriceRowModelBuilder id(@Nullable CharSequence key, long id);

  PriceRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  PriceRowModelBuilder id(@Nullable Number... ids);

  PriceRowModelBuilder money(@Nullable CharSequence money);

  PriceRowModelBuilder money(@StringRes int money);

  PriceRowModelBuilder money(@StringRes int money, Object... formatArgs);

  /**
   * quantity picks the plural form, and formatArgs fill its placeholders.
   */
  PriceRowModelBuilder moneyQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

  PriceRowModelBuilder options(@Nullable CharSequence options);

  PriceRowModelBuilder options(@StringRes int options);

  PriceRowModelBuilder options(@StringRes int options, Object... formatArgs);

  PriceRowModelBuilder optionsQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  PriceRowModelBuilder payType(boolean payType);

  PriceRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PriceRowModelBuilder onBind(OnModelBoundListener<PriceRowModel_, PriceRow> listener);

  PriceRowModelBuilder onUnbind(OnModelUnboundListener<PriceRowModel_, PriceRow> listener);

  PriceRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PriceRowModel_, PriceRow> listener);

  PriceRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PriceRowModel_, PriceRow> listener);
}
