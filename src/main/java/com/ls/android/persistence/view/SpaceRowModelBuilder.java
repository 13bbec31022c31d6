package com.ls.android.persistence.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder of {@link SpaceRowModel_} instances.
 */
public interface SpaceRowModelBuilder {
  /**
   * Set a hashcode id for this model.
   * You can use {@link #id(CharSequence)} instead, and an id will be generated for you
   */
  SpaceRowModelBuilder id(long id);

  /**
   * Set a hashcode id for this model.
   * You can use {@link #id(CharSequence)} instead, and an id will be generated for you
   */
  SpaceRowModelBuilder id(long id1, long id2);

  /** Set a string id for this model. The string will be converted to a long hash id internally */
  SpaceRowModelBuilder id(@Nullable CharSequence key);

  /** Set a string id for this model. The string will be converted to a long hash id internally */
  SpaceRowModelBuilder id(@Nullable CharSequence key, long id);

  /** Set a string id for this model. The string will be converted to a long hash id internally */
  SpaceRowModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  /** Set a {@link Number} id for this model. The hash code of the number will be used for the id */
  SpaceRowModelBuilder id(@Nullable Number... ids);

  /**
   * @param listener called when the model is bound to a view
   */
  SpaceRowModelBuilder onBind(
      OnModelBoundListener<SpaceRowModel_, SpaceRow> listener
  );

  /**
   * @param listener called when the model is unbound from a view
   */
  SpaceRowModelBuilder onUnbind(
      OnModelUnboundListener<SpaceRowModel_, SpaceRow> listener
  );

  /**
   * @param listener called when the visibility state of the view changes
   */
  SpaceRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceRowModel_, SpaceRow> listener
  );

  /**
   * @param listener called when the visible part of the view changes
   */
  SpaceRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceRowModel_, SpaceRow> listener
  );

  /**
   * Specify how many spans this model should take in a grid layout.
   */
  SpaceRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
