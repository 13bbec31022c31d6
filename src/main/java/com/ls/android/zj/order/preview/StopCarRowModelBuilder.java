/*
 * Declares the chainable setters for StopCarRowModel_: id overloads, a span-size callback, the
 * four bind, unbind and visibility listeners, and a desc text. Each setter returns the builder, so
 * calls can be chained in any order.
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

/**
 * Builder interface for {@link StopCarRowModel_}.
 */
public interface StopCarRowModelBuilder {
  StopCarRowModelBuilder id(long id);
  StopCarRowModelBuilder id(long id1, long id2);
  StopCarRowModelBuilder id(@Nullable CharSequence key);
  StopCarRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);
  StopCarRowModelBuilder id(@Nullable CharSequence key, long id);
  StopCarRowModelBuilder id(@Nullable Number... ids);
  StopCarRowModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * The listener types are tied to StopCarRowModel_ and StopCarRow, so callbacks receive the
   * concrete model and view.
   */
  StopCarRowModelBuilder onBind(
      OnModelBoundListener<StopCarRowModel_, StopCarRow> listener);
  StopCarRowModelBuilder onUnbind(
      OnModelUnboundListener<StopCarRowModel_, StopCarRow> listener);
  StopCarRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StopCarRowModel_, StopCarRow> listener);
  StopCarRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StopCarRowModel_, StopCarRow> listener);
  /**
   * The four desc overloads all set the same text, from a literal, a string resource, a formatted
   * resource or a plural resource. The last call made decides what is shown.
   */
  StopCarRowModelBuilder desc(@Nullable CharSequence desc);
  StopCarRowModelBuilder desc(@StringRes int stringRes);
  StopCarRowModelBuilder desc(@StringRes int stringRes, Object... formatArgs);
  /**
   * quantity picks the plural form, and formatArgs fill the placeholders of the chosen string.
   */
  StopCarRowModelBuilder descQuantityRes(@PluralsRes int quantityStringRes, int quantity,
      Object... formatArgs);
}
