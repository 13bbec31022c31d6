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
 * A builder interface to ensure that the constructed model implements all the setters of the
 * views it can be used with.
 */
public interface GridItemRowModelBuilder {
  /**
   * Add an id for this model.
   */
  GridItemRowModelBuilder id(long id);

  /**
   * Add an id for this model.
   */
  GridItemRowModelBuilder id(long id1, long id2);

  /**
   * Add an id for this model.
   */
  GridItemRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Add an id for this model.
   */
  GridItemRowModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Add an id for this model.
   */
  GridItemRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  /**
   * Add an id for this model.
   */
  GridItemRowModelBuilder id(@androidx.annotation.Nullable Number... keys);

  /**
   * Title and icon are both required; adding the model to a controller without setting each one
   * throws IllegalStateException.
   */
  GridItemRowModelBuilder title(@StringRes int titleRes);

  GridItemRowModelBuilder title(@StringRes int titleRes, Object... formatArgs);

  /**
   * Passing null throws IllegalArgumentException, because the annotation alone does not stop Java
   * callers.
   */
  GridItemRowModelBuilder title(@NonNull CharSequence title);

  /**
   * The plural form is chosen from quantity, then formatArgs fill its placeholders.
   */
  GridItemRowModelBuilder titleQuantityRes(@PluralsRes int titleRes, int quantity,
      Object... formatArgs);

  /**
   * The icon is given as text, like the title, and is resolved against the row's context at bind
   * time.
   */
  GridItemRowModelBuilder icon(@StringRes int iconRes);

  GridItemRowModelBuilder icon(@StringRes int iconRes, Object... formatArgs);

  GridItemRowModelBuilder icon(@NonNull CharSequence icon);

  GridItemRowModelBuilder iconQuantityRes(@PluralsRes int iconRes, int quantity,
      Object... formatArgs);

  /**
   * Both overloads set the same slot, so the later call replaces the earlier one. The model-aware
   * form lets the callback receive this model and its row.
   */
  GridItemRowModelBuilder clickListener(
      @Nullable OnModelClickListener<GridItemRowModel_, GridItemRow> clickListener);

  GridItemRowModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  GridItemRowModelBuilder onBind(OnModelBoundListener<GridItemRowModel_, GridItemRow> listener);

  GridItemRowModelBuilder onUnbind(OnModelUnboundListener<GridItemRowModel_, GridItemRow> listener);

  /**
   * Visibility callbacks receive this model and its row along with the reported values.
   */
  GridItemRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GridItemRowModel_, GridItemRow> listener);

  GridItemRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GridItemRowModel_, GridItemRow> listener);

  /**
   * Add an {@link EpoxyModel.SpanSizeOverrideCallback} to customize the span size the model
   * will take up for a given span count.
   */
  GridItemRowModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
