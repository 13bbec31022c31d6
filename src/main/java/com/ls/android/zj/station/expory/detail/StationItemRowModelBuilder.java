/*
 * Declares the chainable setters for a list row model that is displayed by a StationItemRow view
 * in an Epoxy list. Every method returns the builder, so the id, icon, title, unit, description,
 * unit color and listeners can all be set in one expression. Text properties accept either a
 * literal CharSequence or a string resource with optional format arguments. Title, unit and desc
 * can also come from a plural resource.
 */
package com.ls.android.zj.station.expory.detail;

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
 * Builder interface for {@link StationItemRowModel_}.
 */
public interface StationItemRowModelBuilder {
  /**
   * The id overloads give the model the identity Epoxy uses to match it across list updates. When
   * several values are passed, they are combined into one id.
   */
  StationItemRowModelBuilder id(long id);

  StationItemRowModelBuilder id(long id1, long id2);

  StationItemRowModelBuilder id(@Nullable CharSequence key);

  StationItemRowModelBuilder id(@Nullable CharSequence key1, long id2);

  StationItemRowModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2s);

  StationItemRowModelBuilder id(@Nullable Number... ids);

  StationItemRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  StationItemRowModelBuilder icon(int icon);

  StationItemRowModelBuilder title(@Nullable CharSequence title);

  StationItemRowModelBuilder title(@StringRes int title, Object... formatArgs);

  StationItemRowModelBuilder title(@StringRes int title);

  /**
   * The quantity picks the plural form, for example the one form for 1 and the other form for 5 in
   * English. The formatArgs then fill the placeholders of the chosen string.
   */
  StationItemRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  StationItemRowModelBuilder unitQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Takes a boxed Integer, so null is accepted here, unlike the primitive int used for icon.
   */
  StationItemRowModelBuilder unitColor(@org.jetbrains.annotations.Nullable Integer unitColor);

  StationItemRowModelBuilder unit(@Nullable CharSequence unit);

  StationItemRowModelBuilder unit(@StringRes int unit, Object... formatArgs);

  StationItemRowModelBuilder unit(@StringRes int unit);

  StationItemRowModelBuilder desc(@Nullable CharSequence desc);

  StationItemRowModelBuilder desc(@StringRes int desc, Object... formatArgs);

  StationItemRowModelBuilder desc(@StringRes int desc);

  StationItemRowModelBuilder descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * The bind and unbind listeners receive the model together with the StationItemRow view it is
   * attached to.
   */
  StationItemRowModelBuilder onBind(
      OnModelBoundListener<StationItemRowModel_, StationItemRow> listener);

  StationItemRowModelBuilder onUnbind(
      OnModelUnboundListener<StationItemRowModel_, StationItemRow> listener);

  StationItemRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> listener);

  StationItemRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> listener);

  /**
   * The unit can take either a plain view click listener or a model click listener. The model
   * click listener also receives the model and the bound row.
   */
  StationItemRowModelBuilder unitClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener unitClickListener);

  StationItemRowModelBuilder unitClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<StationItemRowModel_, StationItemRow> unitClickListener_);
}
