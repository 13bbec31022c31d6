/*
 * Declares the chainable setters that configure an Epoxy title row model, each returning the
 * builder. The id overloads build the model's identity from numbers or strings. The listener
 * setters attach bind, unbind and visibility callbacks typed on TitleRowModel_ and TitleRow. The
 * title overloads accept plain text, a string resource, a formatted string resource or a plural
 * resource.
 */
package com.ls.android.zj.order.detail;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TitleRowModelBuilder {
  TitleRowModelBuilder id(long id);
  TitleRowModelBuilder id(long id1, long id2);
  TitleRowModelBuilder id(@Nullable CharSequence key);
  TitleRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);
  TitleRowModelBuilder id(@Nullable CharSequence key, long id);
  TitleRowModelBuilder id(@Nullable Number... ids);
  TitleRowModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  TitleRowModelBuilder onBind(
      OnModelBoundListener<TitleRowModel_, TitleRow> listener);
  TitleRowModelBuilder onUnbind(
      OnModelUnboundListener<TitleRowModel_, TitleRow> listener);
  TitleRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleRowModel_, TitleRow> listener);
  TitleRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleRowModel_, TitleRow> listener);
  TitleRowModelBuilder title(@Nullable CharSequence title);
  TitleRowModelBuilder title(@StringRes int stringRes);
  TitleRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);
  /**
   * The quantity chooses the plural form, such as 1 versus 5, and formatArgs fill that form's
   * placeholders.
   */
  TitleRowModelBuilder titleQuantityRes(@PluralsRes int quantityStringRes, int quantity,
      Object... formatArgs);
}
