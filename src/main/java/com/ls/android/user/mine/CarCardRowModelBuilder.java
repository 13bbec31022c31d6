/*
 * Lists every chainable setter for a car card row model; each returns the builder, so a caller can
 * configure a row in one expression. It covers ids, bind, unbind and visibility callbacks, two
 * Boolean visibility flags, an image string, and three texts: title, license and mileage. Each
 * text can be set as literal text, a string resource, a formatted resource or a plural, and each
 * of the two click actions has a model-aware and a plain View overload.
 */
package com.ls.android.user.mine;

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

public interface CarCardRowModelBuilder {
  /**
   * The id overloads give the row a stable identity, from numbers, text keys or a key combined
   * with a number.
   */
  CarCardRowModelBuilder id(long id);

  CarCardRowModelBuilder id(long id1, long id2);

  CarCardRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  CarCardRowModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s);

  CarCardRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  CarCardRowModelBuilder id(@androidx.annotation.Nullable Number... ids);

  CarCardRowModelBuilder onBind(OnModelBoundListener<CarCardRowModel_, CarCardRow> listener);

  CarCardRowModelBuilder onUnbind(OnModelUnboundListener<CarCardRowModel_, CarCardRow> listener);

  CarCardRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarCardRowModel_, CarCardRow> listener);

  CarCardRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarCardRowModel_, CarCardRow> listener);

  /**
   * Takes a boxed Boolean, so null is accepted as well as true and false; what null does is up to
   * the implementing model.
   */
  CarCardRowModelBuilder unCarViewVisibility(@Nullable Boolean unCarViewVisibility);

  CarCardRowModelBuilder carViewVisibility(@Nullable Boolean carViewVisibility);

  /**
   * A plain String that may be null, with no resource-id or formatting overloads like the text
   * setters have.
   */
  CarCardRowModelBuilder image(@Nullable String image);

  CarCardRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

  CarCardRowModelBuilder title(@StringRes int titleStringRes);

  CarCardRowModelBuilder title(@StringRes int titleStringRes, Object... titleFormatArgs);

  /**
   * The quantity picks the plural form, for example 1 versus 3, and the format arguments fill that
   * form's placeholders.
   */
  CarCardRowModelBuilder titleQuantityRes(@PluralsRes int titleQuantityRes, int titleQuantity,
      Object... titleFormatArgs);

  CarCardRowModelBuilder license(@androidx.annotation.Nullable CharSequence license);

  CarCardRowModelBuilder license(@StringRes int licenseStringRes);

  CarCardRowModelBuilder license(@StringRes int licenseStringRes, Object... licenseFormatArgs);

  CarCardRowModelBuilder licenseQuantityRes(@PluralsRes int licenseQuantityRes, int licenseQuantity,
      Object... licenseFormatArgs);

  CarCardRowModelBuilder mileage(@androidx.annotation.Nullable CharSequence mileage);

  CarCardRowModelBuilder mileage(@StringRes int mileageStringRes);

  CarCardRowModelBuilder mileage(@StringRes int mileageStringRes, Object... mileageFormatArgs);

  CarCardRowModelBuilder mileageQuantityRes(@PluralsRes int mileageQuantityRes, int mileageQuantity,
      Object... mileageFormatArgs);

  /**
   * The model-aware overload's callback receives the model and the view, while the plain overload
   * below takes an ordinary View.OnClickListener.
   */
  CarCardRowModelBuilder carsClickListener(
      @Nullable OnModelClickListener<CarCardRowModel_, CarCardRow> carsClickListener);

  CarCardRowModelBuilder carsClickListener(@Nullable View.OnClickListener carsClickListener);

  CarCardRowModelBuilder addClickListener(
      @Nullable OnModelClickListener<CarCardRowModel_, CarCardRow> addClickListener);

  CarCardRowModelBuilder addClickListener(
      @Nullable View.OnClickListener addClickListener);

  /**
   * Lets a caller change how many grid columns the row spans; null is allowed by the annotation.
   */
  CarCardRowModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
