/*
 * Lists the chained setters a station title row model offers: color, and description, icon and
 * title text, each of the last three as a CharSequence, a string resource, a formatted resource or
 * a plural resource with a quantity. It also offers id overloads, lifecycle and visibility
 * listeners typed to StationTitleRowModel_ and StationTitleRow, and a span size override. Every
 * method returns the builder, so calls can be chained.
 */
package com.ls.android.station.detail;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface StationTitleRowModelBuilder {

  /**
   * Color is a boxed Integer, so null can be passed.
   */
  StationTitleRowModelBuilder color(@Nullable Integer color);

  StationTitleRowModelBuilder desc(@androidx.annotation.Nullable CharSequence desc);

  StationTitleRowModelBuilder desc(@StringRes int descRes);

  StationTitleRowModelBuilder desc(@StringRes int descRes, Object... descArgs);

  /**
   * The quantity selects the plural form and descArgs fill in its placeholders.
   */
  StationTitleRowModelBuilder descQuantityRes(@PluralsRes int descRes, int quantity,
      Object... descArgs);

  /**
   * The icon is given as text or a string resource, in the same forms as desc and title.
   */
  StationTitleRowModelBuilder icon(@StringRes int iconRes);

  StationTitleRowModelBuilder icon(@StringRes int iconRes, Object... iconArgs);

  StationTitleRowModelBuilder icon(@androidx.annotation.Nullable CharSequence icon);

  StationTitleRowModelBuilder iconQuantityRes(@PluralsRes int iconRes, int quantity,
      Object... iconArgs);

  StationTitleRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

  StationTitleRowModelBuilder title(@StringRes int titleRes);

  StationTitleRowModelBuilder title(@StringRes int titleRes, Object... titleArgs);

  StationTitleRowModelBuilder titleQuantityRes(@PluralsRes int titleRes, int quantity,
      Object... titleArgs);

  /**
   * These overloads build the model id from one or more numbers or text keys.
   */
  StationTitleRowModelBuilder id(long id);

  StationTitleRowModelBuilder id(long id1, long id2);

  StationTitleRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  StationTitleRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  StationTitleRowModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  StationTitleRowModelBuilder id(@androidx.annotation.Nullable Number... keys);

  /**
   * These listeners receive the model and its StationTitleRow view.
   */
  StationTitleRowModelBuilder onBind(
      OnModelBoundListener<StationTitleRowModel_, StationTitleRow> listener);

  StationTitleRowModelBuilder onUnbind(
      OnModelUnboundListener<StationTitleRowModel_, StationTitleRow> listener);

  StationTitleRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StationTitleRowModel_, StationTitleRow> listener);

  StationTitleRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StationTitleRowModel_, StationTitleRow> listener);

  /**
   * The callback supplies the span size, which the model would otherwise decide.
   */
  StationTitleRowModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
