package com.ls.android.zj.order.detail;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate {@link PayItemRowOpenModel_} models.
 */
public interface PayItemRowOpenModelBuilder {
  /**
   * Invoked when the model's view is bound.
   *
   * @param listener The new listener to set. This replaces any existing listeners.
   *
   */
  PayItemRowOpenModelBuilder onBind(
      OnModelBoundListener<PayItemRowOpenModel_, PayItemRowOpen> listener);

  /**
   * Invoked when the model's view is unbound.
   *
   * @param listener The new listener to set. This replaces any existing listeners.
   *
   */
  PayItemRowOpenModelBuilder onUnbind(
      OnModelUnboundListener<PayItemRowOpenModel_, PayItemRowOpen> listener);

  /**
   * Invoked when the model's view visibility state changes.
   *
   * @param listener The new listener to set. This replaces any existing listeners.
   *
   */
  PayItemRowOpenModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PayItemRowOpenModel_, PayItemRowOpen> listener);

  /**
   * Invoked when the model's view visibility changes.
   *
   * @param listener The new listener to set. This replaces any existing listeners.
   *
   */
  PayItemRowOpenModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PayItemRowOpenModel_, PayItemRowOpen> listener);

  /**
   * Title色
   */
  PayItemRowOpenModelBuilder titleColor(@Nullable Integer titleColor);

  /**
   * 内容色
   */
  PayItemRowOpenModelBuilder desColor(@Nullable Integer desColor);

  /**
   * 标识文字
   */
  PayItemRowOpenModelBuilder flagText(@Nullable String flagText);

  /**
   * Second flagText overload taking a String paired with a Boolean. A bare null argument is
   * ambiguous between the two flagText overloads and needs a cast.
   */
  PayItemRowOpenModelBuilder flagText(@Nullable Pair<String, Boolean> flagText);

  /**
   * padding
   */
  PayItemRowOpenModelBuilder itemPading(@Nullable Pair<Integer, Integer> itemPading);

  /**
   * Plain view click listener. As with flagText, a bare null needs a cast to pick an overload.
   */
  PayItemRowOpenModelBuilder itemClickListener(@Nullable View.OnClickListener listener);

  /**
   * This variant's listener receives the model and its view, not just the clicked view.
   */
  PayItemRowOpenModelBuilder itemClickListener(@Nullable OnModelClickListener<PayItemRowOpenModel_, PayItemRowOpen> listener);

  /**
   * Title
   */
  PayItemRowOpenModelBuilder title(@StringRes int stringRes);

  /**
   * Title
   */
  PayItemRowOpenModelBuilder title(@StringRes int stringRes, Object... formatArgs);

  /**
   * Title
   */
  PayItemRowOpenModelBuilder title(@androidx.annotation.Nullable CharSequence title);

  /**
   * quantity chooses the plural form of pluralRes, and formatArgs fill its placeholders. This
   * replaces any title set by another overload.
   */
  PayItemRowOpenModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * 内容
   */
  PayItemRowOpenModelBuilder desc(@StringRes int stringRes);

  /**
   * 内容
   */
  PayItemRowOpenModelBuilder desc(@StringRes int stringRes, Object... formatArgs);

  /**
   * 内容
   */
  PayItemRowOpenModelBuilder desc(@androidx.annotation.Nullable CharSequence desc);

  /**
   * Same as titleQuantityRes, for desc. This replaces any desc set by another overload.
   */
  PayItemRowOpenModelBuilder descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Set a stable ID for the model
   *
   * @param id The stable ID of the model
   */
  PayItemRowOpenModelBuilder id(long id);

  /**
   * Set a stable ID for the model
   */
  PayItemRowOpenModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Set a stable ID for the model
   */
  PayItemRowOpenModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * Set a stable ID for the model
   */
  PayItemRowOpenModelBuilder id(long id1, long id2);

  /**
   * Set a stable ID for the model
   */
  PayItemRowOpenModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Set a stable ID for the model
   */
  PayItemRowOpenModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Set a custom span size callback for this model.
   */
  PayItemRowOpenModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
