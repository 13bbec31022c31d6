package com.ls.android.zj.order.preview;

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
 * Builder for {@link FareRowModel_} models of {@link FareRow}.
 *
 */
public interface FareRowModelBuilder {

    /**
     * @see #id(long)
     */
    FareRowModelBuilder title(@StringRes int titleStringRes);

    /**
     * @see #id(long)
     */
    FareRowModelBuilder title(@StringRes int titleStringRes, Object... titleFormatArgs);

    /**
     * @see #id(long)
     */
    FareRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

    /**
     * @see #id(long)
     */
    FareRowModelBuilder titleQuantityRes(@PluralsRes int titlePluralRes, int titleQuantity,
            Object... titleFormatArgs);

    /**
     * @see #id(long)
     */
    FareRowModelBuilder descClickListener(
      @Nullable OnModelClickListener<FareRowModel_, FareRow> descClickListener);

    /**
     * @see #id(long)
     */
    FareRowModelBuilder descClickListener(@Nullable View.OnClickListener descClickListener);

    /**
     * @see #id(long)
     */
    FareRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    /**
     * @see #id(long)
     */
    FareRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryId);

    /**
     * @see #id(long)
     */
    FareRowModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * @see #id(long, long)
     */
    FareRowModelBuilder id(long id);

    /**
     * @see #id(long, long)
     */
    FareRowModelBuilder id(long id1, long id2);

    /**
     * Sets an Epoxy stable ID.
     * If not set explicitly, then one is automatically computed based on the position of the
     * model in models built, but this is not as robust as an explicitly set id.
     */
    FareRowModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * The listener is typed with FareRowModel_ and FareRow, so the callback receives the concrete
     * model and view without casts.
     */
    FareRowModelBuilder onBind(
      OnModelBoundListener<FareRowModel_, FareRow> onModelBoundListener);

    /**
     * The unbind callback uses the same typing, so the concrete FareRow can be cleaned up
     * directly.
     */
    FareRowModelBuilder onUnbind(
      OnModelUnboundListener<FareRowModel_, FareRow> onModelUnboundListener);

    /**
     * The callback receives the visible fractions and pixel sizes for the bound FareRow.
     */
    FareRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FareRowModel_, FareRow> onModelVisibilityChangedListener);

    /**
     * Like the other setters here, this returns the builder so calls can be chained before the
     * model is added.
     */
    FareRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FareRowModel_, FareRow> onModelVisibilityStateChangedListener);

    /**
     * @see #spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback)
     */
    FareRowModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
