/*
 * Declares the chained setters for building a history header row model: each method returns the
 * builder, so the id, lifecycle listeners, clean click listener and span size can be set in one
 * expression before the model goes to a controller. HistoryHeadRowModel_ implements it and returns
 * itself from each call.
 */
package com.ls.android.station.search;

import android.view.View;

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
 *     HistoryHeadRowModelBuilder model = new HistoryHeadRowModel_()
 *         .id(...)
 *         .someProperty(...)
 *         .someOtherProperty(...);
 *     controller.add(model);
 * </pre>
 * @see HistoryHeadRowModel_
 */
public interface HistoryHeadRowModelBuilder {

  /**
   * The id overloads offer several ways to form the row's identity: one long, two longs, a text
   * key, a key with a long or more keys, or a list of numbers.
   */
  HistoryHeadRowModelBuilder id(long id);

  HistoryHeadRowModelBuilder id(long id1, long id2);

  HistoryHeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  HistoryHeadRowModelBuilder id(
      @androidx.annotation.Nullable CharSequence key,
      long id);

  HistoryHeadRowModelBuilder id(
      @androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... others);

  HistoryHeadRowModelBuilder id(
      @androidx.annotation.Nullable Number... ids);

  /**
   * Listeners are typed with both the concrete model and the HistoryHeadRow view, so a callback
   * gets both without casting.
   */
  HistoryHeadRowModelBuilder onBind(
      OnModelBoundListener<HistoryHeadRowModel_, HistoryHeadRow> listener
  );

  HistoryHeadRowModelBuilder onUnbind(
      OnModelUnboundListener<HistoryHeadRowModel_, HistoryHeadRow> listener
  );

  HistoryHeadRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryHeadRowModel_, HistoryHeadRow> listener
  );

  HistoryHeadRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryHeadRowModel_, HistoryHeadRow> listener
  );

  /**
   * Both cleanClickListener forms write the same field in HistoryHeadRowModel_, so the later call
   * replaces the earlier one, and null clears it.
   */
  HistoryHeadRowModelBuilder cleanClickListener(
      @Nullable View.OnClickListener cleanClickListener
  );

  /**
   * The model-aware form is wrapped in a WrappedEpoxyModelClickListener by the implementation, so
   * the callback also receives the model and view.
   */
  HistoryHeadRowModelBuilder cleanClickListener(
      @Nullable OnModelClickListener<HistoryHeadRowModel_, HistoryHeadRow> cleanClickListener
  );

  HistoryHeadRowModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
  );

}
