/*
 * Declares the chainable setters for building an UnLoginHeadRowModel_ list item: ids, lifecycle
 * and visibility callbacks, an image, a title, a click listener and a span-size override. Every
 * method returns the builder so calls can be chained. Unlike the logged-in row, it has no mobile
 * text and no settings listener.
 */
package com.ls.android.user.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify!
 */
public interface UnLoginHeadRowModelBuilder {
  /**
   * The six id overloads accept numbers, strings or mixes of them as the item's key.
   */
  UnLoginHeadRowModelBuilder id(long id);

  UnLoginHeadRowModelBuilder id(long id1, long id2);

  UnLoginHeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  UnLoginHeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  UnLoginHeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  UnLoginHeadRowModelBuilder id(@androidx.annotation.Nullable Number... ids);

  UnLoginHeadRowModelBuilder onBind(
      OnModelBoundListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener);

  UnLoginHeadRowModelBuilder onUnbind(
      OnModelUnboundListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener);

  UnLoginHeadRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener);

  UnLoginHeadRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener);

  /**
   * The image is a nullable string, the same type that LoginHeadRowModel_ stores and hands to the
   * view.
   */
  UnLoginHeadRowModelBuilder image(@Nullable String image);

  /**
   * The title may be a CharSequence, a string resource with or without format arguments, or a
   * plural resource chosen by quantity.
   */
  UnLoginHeadRowModelBuilder title(@NonNull CharSequence title);

  UnLoginHeadRowModelBuilder title(@StringRes int stringRes);

  UnLoginHeadRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);

  UnLoginHeadRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Takes either a model-aware listener typed to UnLoginHeadRowModel_ and UnLoginHeadRow or a
   * plain View.OnClickListener. Both parameters are marked nullable.
   */
  UnLoginHeadRowModelBuilder clickListener(
      @Nullable OnModelClickListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener);

  UnLoginHeadRowModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  UnLoginHeadRowModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
