/*
 * Declares the chained setter methods for a station list row model. These cover identity through
 * several id forms, four text attributes (stationId, stationName, address, title), an item click
 * listener, bind and visibility callbacks, and a span-size override. Every method returns the
 * builder, so calls can be chained.
 */
package com.ls.android.station.search;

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

public interface StationItemRowModelBuilder {

  /**
   * Each id form builds the model's identity from one or more longs, text keys or numbers.
   */
  StationItemRowModelBuilder id(long id);

  StationItemRowModelBuilder id(long id1, long id2);

  StationItemRowModelBuilder id(@Nullable CharSequence key);

  StationItemRowModelBuilder id(@Nullable CharSequence key, long id);

  StationItemRowModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  StationItemRowModelBuilder id(@Nullable Number... ids);

  /**
   * Each text attribute takes a string resource, a formatted string resource, plain nullable text,
   * or a quantity-based plural resource.
   */
  StationItemRowModelBuilder stationId(@StringRes int stationIdRes);

  StationItemRowModelBuilder stationId(@StringRes int stationIdRes, Object... formatArgs);

  StationItemRowModelBuilder stationId(@Nullable CharSequence stationId);

  /**
   * The quantity picks the plural form, and formatArgs fill its placeholders.
   */
  StationItemRowModelBuilder stationIdQuantityRes(@PluralsRes int stationIdRes, int quantity,
      Object... formatArgs);

  StationItemRowModelBuilder stationName(@StringRes int stationNameRes);

  StationItemRowModelBuilder stationName(@StringRes int stationNameRes, Object... formatArgs);

  StationItemRowModelBuilder stationName(@Nullable CharSequence stationName);

  StationItemRowModelBuilder stationNameQuantityRes(@PluralsRes int stationNameRes, int quantity,
      Object... formatArgs);

  StationItemRowModelBuilder address(@StringRes int addressRes);

  StationItemRowModelBuilder address(@StringRes int addressRes, Object... formatArgs);

  StationItemRowModelBuilder address(@Nullable CharSequence address);

  StationItemRowModelBuilder addressQuantityRes(@PluralsRes int addressRes, int quantity,
      Object... formatArgs);

  StationItemRowModelBuilder title(@StringRes int titleRes);

  StationItemRowModelBuilder title(@StringRes int titleRes, Object... formatArgs);

  StationItemRowModelBuilder title(@Nullable CharSequence title);

  StationItemRowModelBuilder titleQuantityRes(@PluralsRes int titleRes, int quantity,
      Object... formatArgs);

  /**
   * The model-aware form passes the row's model and view to the callback, while the plain form
   * receives only the clicked View; either accepts null.
   */
  StationItemRowModelBuilder itemClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<StationItemRowModel_, StationItemRow> itemClickListener);

  StationItemRowModelBuilder itemClickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener itemClickListener);

  StationItemRowModelBuilder onBind(
      OnModelBoundListener<StationItemRowModel_, StationItemRow> listener);

  StationItemRowModelBuilder onUnbind(
      OnModelUnboundListener<StationItemRowModel_, StationItemRow> listener);

  StationItemRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> listener);

  StationItemRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> listener);

  /**
   * A null callback leaves span sizing to the model's own default.
   */
  StationItemRowModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
