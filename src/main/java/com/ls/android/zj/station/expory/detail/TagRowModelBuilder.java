/*
 * Declares a chainable setup interface for an Epoxy model bound to a TagRow view: every method
 * returns the builder, so identity, span size, lifecycle listeners and title can be set in one
 * chained expression.
 */
package com.ls.android.zj.station.expory.detail;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link TagRowModel_}.
 */
public interface TagRowModelBuilder {
  /**
   * The id overloads build the model's identity from numbers, strings or a mix of both; Epoxy
   * matches models across list updates by that identity.
   */
  TagRowModelBuilder id(long id);
  TagRowModelBuilder id(long id1, long id2);
  TagRowModelBuilder id(@Nullable CharSequence key);
  TagRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);
  TagRowModelBuilder id(@Nullable CharSequence key, long id);
  TagRowModelBuilder id(@Nullable Number... ids);
  TagRowModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  TagRowModelBuilder onBind(
      OnModelBoundListener<TagRowModel_, TagRow> listener);
  TagRowModelBuilder onUnbind(
      OnModelUnboundListener<TagRowModel_, TagRow> listener);
  TagRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TagRowModel_, TagRow> listener);
  TagRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TagRowModel_, TagRow> listener);
  /**
   * The title can be literal text, a string resource, a formatted string resource, or a plurals
   * resource picked by quantity; lint checks the resource annotations on each.
   */
  TagRowModelBuilder title(@Nullable CharSequence title);
  TagRowModelBuilder title(@StringRes int stringRes);
  TagRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);
  TagRowModelBuilder titleQuantityRes(@PluralsRes int quantityStringRes, int quantity,
      Object... formatArgs);
}
