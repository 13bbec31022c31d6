/*
 * Declares the chainable setters for one order preview row. Each setter returns the builder so
 * calls can be strung together, and ItemRowModel_ implements every one by storing the value until
 * the row is bound.
 */
package com.ls.android.order.preview;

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
 * Builder for {@link ItemRow} models.
 */
public interface ItemRowModelBuilder {
  ItemRowModelBuilder desc(@StringRes int stringRes);

  /**
   * Stores a string resource with format arguments. It is turned into text only when the row is
   * bound, so no Context is needed here.
   */
  ItemRowModelBuilder desc(@StringRes int stringRes, Object... formatArgs);

  ItemRowModelBuilder desc(@Nullable CharSequence desc);

  ItemRowModelBuilder descClickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener descClickListener);

  ItemRowModelBuilder descClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<ItemRowModel_, ItemRow> descClickListener);

  /**
   * Picks the plural form for quantity from the plurals resource, so a quantity of 1 and a
   * quantity of 5 can show different wording.
   */
  ItemRowModelBuilder descQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

  ItemRowModelBuilder id(long id);

  /**
   * The id overloads feed the base model's id. A row needs a stable id so the list can match it
   * across rebuilds.
   */
  ItemRowModelBuilder id(long id1, long id2);

  ItemRowModelBuilder id(@Nullable CharSequence key);

  ItemRowModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  ItemRowModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ItemRowModelBuilder id(@Nullable Number... ids);

  /**
   * Boxed so that null can stand for an unset value. The row receives the value as is.
   */
  ItemRowModelBuilder nextGone(@org.jetbrains.annotations.Nullable Boolean nextGone);

  ItemRowModelBuilder nextText(@StringRes int stringRes);

  ItemRowModelBuilder nextText(@StringRes int stringRes, Object... formatArgs);

  ItemRowModelBuilder nextText(@Nullable CharSequence nextText);

  ItemRowModelBuilder nextTextQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

  ItemRowModelBuilder onBind(OnModelBoundListener<ItemRowModel_, ItemRow> listener);

  ItemRowModelBuilder onUnbind(OnModelUnboundListener<ItemRowModel_, ItemRow> listener);

  ItemRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> listener);

  ItemRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> listener);

  /**
   * With null, span sizing is left to the model's own getSpanSize.
   */
  ItemRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ItemRowModelBuilder title(@StringRes int stringRes);

  ItemRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);

  ItemRowModelBuilder title(@Nullable CharSequence title);

  ItemRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);
}
