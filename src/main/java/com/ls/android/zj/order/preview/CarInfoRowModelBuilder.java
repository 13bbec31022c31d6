package com.ls.android.zj.order.preview;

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
 * Builder for {@link CarInfoRowModel_} models of {@link CarInfoRow}.
 *
 */
public interface CarInfoRowModelBuilder {

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder detail(@StringRes int detailStringRes);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder detail(@StringRes int detailStringRes, Object... detailFormatArgs);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder detail(@Nullable CharSequence detail);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder detailQuantityRes(@PluralsRes int detailPluralRes, int detailQuantity,
            Object... detailFormatArgs);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder carInfo(@StringRes int carInfoStringRes);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder carInfo(@StringRes int carInfoStringRes, Object... carInfoFormatArgs);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder carInfo(@Nullable CharSequence carInfo);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder carInfoQuantityRes(@PluralsRes int carInfoPluralRes, int carInfoQuantity,
            Object... carInfoFormatArgs);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder descClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<CarInfoRowModel_, CarInfoRow> descClickListener);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder descClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener descClickListener);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder id(@Nullable CharSequence key);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder id(@Nullable CharSequence key, long secondaryId);

    /**
     * @see #id(long)
     */
    CarInfoRowModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     * @see #id(long, long)
     */
    CarInfoRowModelBuilder id(long id);

    /**
     * @see #id(long, long)
     */
    CarInfoRowModelBuilder id(long id1, long id2);

    /**
     * Sets an Epoxy stable ID.
     * If not set explicitly, then one is automatically computed based on the position of the
     * model in models built, but this is not as robust as an explicitly set id.
     */
    CarInfoRowModelBuilder id(@Nullable Number... ids);

    /**
     * Registers a callback that receives this model, the bound view and its adapter position. In
     * CarInfoRowModel_ it runs after bind and before the check that the model did not change
     * during binding, so a callback that edits the model trips that check.
     */
    CarInfoRowModelBuilder onBind(
      OnModelBoundListener<CarInfoRowModel_, CarInfoRow> onModelBoundListener);

    /**
     * The callback runs after the base unbind and before the row's description click listener is
     * cleared, so it still sees the view as it was bound.
     */
    CarInfoRowModelBuilder onUnbind(
      OnModelUnboundListener<CarInfoRowModel_, CarInfoRow> onModelUnboundListener);

    /**
     * The callback gets the visible height and width as fractions and in pixels, and runs before
     * the base visibility handling.
     */
    CarInfoRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarInfoRowModel_, CarInfoRow> onModelVisibilityChangedListener);

    /**
     * Only one callback is kept; a later call replaces the earlier one, and null removes it.
     */
    CarInfoRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarInfoRowModel_, CarInfoRow> onModelVisibilityStateChangedListener);

    /**
     * @see #spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback)
     */
    CarInfoRowModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
