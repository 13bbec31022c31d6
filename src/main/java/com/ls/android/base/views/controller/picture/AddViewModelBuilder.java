package com.ls.android.base.views.controller.picture;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder of {@link AddViewModel_} instances.
 */
public interface AddViewModelBuilder {
  /**
   * add a click listener for this view
   *
   * @param clickListener The Android onClick listener to set on this view.
   */
  AddViewModelBuilder onClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener clickListener);

  /**
   * add a click listener for this view
   *
   * @param clickListener The model click listener to set on this view.
   */
  AddViewModelBuilder onClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<AddViewModel_, AddView> clickListener);

  /**
   * Set a hashcode id for this model.
   * You can use {@link #id(CharSequence)} instead, and an id will be generated for you
   */
  AddViewModelBuilder id(long id);

  /**
   * Set a hashcode id for this model.
   * You can use {@link #id(CharSequence)} instead, and an id will be generated for you
   */
  AddViewModelBuilder id(long id1, long id2);

  /** Set a string id for this model. The string will be converted to a long hash id internally */
  AddViewModelBuilder id(@Nullable CharSequence key);

  /** Set a string id for this model. The string will be converted to a long hash id internally */
  AddViewModelBuilder id(@Nullable CharSequence key, long id);

  /** Set a string id for this model. The string will be converted to a long hash id internally */
  AddViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  /** Set a {@link Number} id for this model. The hash code of the number will be used for the id */
  AddViewModelBuilder id(@Nullable Number... ids);

  /**
   * @param listener called when the model is bound to a view
   */
  AddViewModelBuilder onBind(
      OnModelBoundListener<AddViewModel_, AddView> listener
  );

  /**
   * @param listener called when the model is unbound from a view
   */
  AddViewModelBuilder onUnbind(
      OnModelUnboundListener<AddViewModel_, AddView> listener
  );

  /**
   * @param listener called when the visibility state of the view changes
   */
  AddViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddViewModel_, AddView> listener
  );

  /**
   * @param listener called when the visible part of the view changes
   */
  AddViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AddViewModel_, AddView> listener
  );

  /**
   * Specify how many spans this model should take in a grid layout.
   */
  AddViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
