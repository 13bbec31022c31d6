/*
 * Declares the chained setters for building a history item row model: each method returns the
 * builder. It covers the id, lifecycle listeners, the row title, an item click listener, a clean
 * click listener and span size, so a row can be set up in one expression and then added to a
 * controller.
 */
package com.ls.android.station.search;

import android.view.View;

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
 * A class that can be implemented by Epoxy to create a model.
 * <p>
 * Subclass generated model, used to implement building model objects. Usage:
 * <pre>
 *
 *     HistoryItemRowModelBuilder model = new HistoryItemRowModel_()
 *         .id(...)
 *         .someProperty(...)
 *         .someOtherProperty(...);
 *     controller.add(model);
 * </pre>
 * @see HistoryItemRowModel_
 */
public interface HistoryItemRowModelBuilder {

  /**
   * The id overloads accept a long, two longs, a text key, a key with a long, several keys or a
   * list of numbers to form the row's identity.
   */
  HistoryItemRowModelBuilder id(long id);

  HistoryItemRowModelBuilder id(long id1, long id2);

  HistoryItemRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  HistoryItemRowModelBuilder id(
      @androidx.annotation.Nullable CharSequence key,
      long id);

  HistoryItemRowModelBuilder id(
      @androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... others);

  HistoryItemRowModelBuilder id(
      @androidx.annotation.Nullable Number... ids);

  /**
   * The lifecycle listeners are typed with HistoryItemRowModel_ and HistoryItemRow, so callbacks
   * get the concrete model and view.
   */
  HistoryItemRowModelBuilder onBind(
      OnModelBoundListener<HistoryItemRowModel_, HistoryItemRow> listener
  );

  HistoryItemRowModelBuilder onUnbind(
      OnModelUnboundListener<HistoryItemRowModel_, HistoryItemRow> listener
  );

  HistoryItemRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryItemRowModel_, HistoryItemRow> listener
  );

  HistoryItemRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryItemRowModel_, HistoryItemRow> listener
  );

  /**
   * The title can come from a string resource, a formatted string resource, literal text or a
   * plural resource. Callers use whichever form fits where the text comes from.
   */
  HistoryItemRowModelBuilder title(@StringRes int titleRes);

  HistoryItemRowModelBuilder title(@StringRes int titleRes, Object... formatArgs);

  HistoryItemRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

  /**
   * The quantity picks the plural form from the resource, for example 1 versus 5 on an English
   * device. The format args then fill that form's placeholders, so the count must be passed again
   * if the text shows it.
   */
  HistoryItemRowModelBuilder titleQuantityRes(@PluralsRes int pluralsRes, int quantity, Object... formatArgs);

  /**
   * The item click listener and the clean click listener are separate, so a row can react
   * differently to a tap on the row and to clearing.
   */
  HistoryItemRowModelBuilder itemClickListener(
      @Nullable View.OnClickListener itemClickListener);

  /**
   * This form takes a model-aware listener, which receives the model and view along with the
   * click.
   */
  HistoryItemRowModelBuilder itemClickListener(
      @Nullable OnModelClickListener<HistoryItemRowModel_, HistoryItemRow> itemClickListener);

  HistoryItemRowModelBuilder cleanClickListener(
      @Nullable View.OnClickListener cleanClickListener);

  /**
   * Same choice as for the item listener: a plain View.OnClickListener or a model-aware one.
   */
  HistoryItemRowModelBuilder cleanClickListener(
      @Nullable OnModelClickListener<HistoryItemRowModel_, HistoryItemRow> cleanClickListener);

  /**
   * Lets a grid layout use a callback to give this row a span size other than the default.
   */
  HistoryItemRowModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
  );

}
