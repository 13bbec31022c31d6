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
public interface LoginHeadRowModelBuilder {
  /**
   * Add an id for this model.
   */
  LoginHeadRowModelBuilder id(long id);

  /**
   * Add an id for this model.
   */
  LoginHeadRowModelBuilder id(long id1, long id2);

  /**
   * Add an id for this model.
   */
  LoginHeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Add an id for this model.
   */
  LoginHeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Add an id for this model.
   */
  LoginHeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  /**
   * Add an id for this model.
   */
  LoginHeadRowModelBuilder id(@androidx.annotation.Nullable Number... keys);

  /**
   * Each title overload gives the same text a different way: a string resource, a formatted
   * resource, literal text, or a plural resource picked by quantity.
   */
  LoginHeadRowModelBuilder title(@StringRes int titleRes);

  LoginHeadRowModelBuilder title(@StringRes int titleRes, Object... formatArgs);

  /**
   * This text is annotated non-null, unlike mobile(CharSequence) below.
   */
  LoginHeadRowModelBuilder title(@NonNull CharSequence title);

  LoginHeadRowModelBuilder titleQuantityRes(@PluralsRes int titleRes, int quantity,
      Object... formatArgs);

  LoginHeadRowModelBuilder mobile(@StringRes int mobileRes);

  LoginHeadRowModelBuilder mobile(@StringRes int mobileRes, Object... formatArgs);

  /**
   * Mobile text is annotated nullable, so null is an accepted argument here.
   */
  LoginHeadRowModelBuilder mobile(@androidx.annotation.Nullable CharSequence mobile);

  LoginHeadRowModelBuilder mobileQuantityRes(@PluralsRes int mobileRes, int quantity,
      Object... formatArgs);

  /**
   * The whole-row click and the setting click are configured through separate methods. Each has a
   * model-aware form and a plain View form.
   */
  LoginHeadRowModelBuilder clickListener(
      @Nullable OnModelClickListener<LoginHeadRowModel_, LoginHeadRow> clickListener);

  LoginHeadRowModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * The model-aware form receives the model and its LoginHeadRow together with the click.
   */
  LoginHeadRowModelBuilder settingClickListener(
      @Nullable OnModelClickListener<LoginHeadRowModel_, LoginHeadRow> settingClickListener);

  LoginHeadRowModelBuilder settingClickListener(@Nullable View.OnClickListener settingClickListener);

  /**
   * Image is a plain nullable String rather than a resource id, so it has no Res or QuantityRes
   * variants.
   */
  LoginHeadRowModelBuilder image(@Nullable String image);

  /**
   * Bind and unbind callbacks receive the model together with the LoginHeadRow it is bound to.
   */
  LoginHeadRowModelBuilder onBind(OnModelBoundListener<LoginHeadRowModel_, LoginHeadRow> listener);

  LoginHeadRowModelBuilder onUnbind(OnModelUnboundListener<LoginHeadRowModel_, LoginHeadRow> listener);

  /**
   * Visibility callbacks receive the model and its row along with the reported visibility values.
   */
  LoginHeadRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginHeadRowModel_, LoginHeadRow> listener);

  LoginHeadRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginHeadRowModel_, LoginHeadRow> listener);

  /**
   * Add an {@link EpoxyModel.SpanSizeOverrideCallback} to customize the span size the model
   * will take up for a given span count.
   */
  LoginHeadRowModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
