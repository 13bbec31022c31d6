/*
 * Declares the chainable setter contract for PayItemOpenSubRowModel_, a model bound to a
 * PayItemOpenSubRow view. It covers title and description text with their colors, a padding pair,
 * a nullable flag string, lifecycle listeners and ids. Every method returns the builder, so a row
 * can be configured in one chained expression.
 */
package com.ls.android.zj.order.detail;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for creating {@link PayItemOpenSubRowModel_} models.
 */
public interface PayItemOpenSubRowModelBuilder {
    PayItemOpenSubRowModelBuilder itemPading(@Nullable Pair<Integer, Integer> itemPading);

    /**
     * Title and desc each accept literal text, a string resource, a formatted resource, or a
     * plurals resource with a quantity, matching the other row builder.
     */
    PayItemOpenSubRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

    PayItemOpenSubRowModelBuilder title(@StringRes int titleStringRes);

    PayItemOpenSubRowModelBuilder title(@StringRes int titleStringRes, Object... titleFormatArgs);

    PayItemOpenSubRowModelBuilder titleQuantityRes(@PluralsRes int titleStringRes, int quantity,
            Object... titleFormatArgs);

    PayItemOpenSubRowModelBuilder desc(@androidx.annotation.Nullable CharSequence desc);

    PayItemOpenSubRowModelBuilder desc(@StringRes int descStringRes);

    PayItemOpenSubRowModelBuilder desc(@StringRes int descStringRes, Object... descFormatArgs);

    PayItemOpenSubRowModelBuilder descQuantityRes(@PluralsRes int descStringRes, int quantity,
            Object... descFormatArgs);

    /**
     * Colors are boxed and nullable, so null can be passed as well as a color int.
     */
    PayItemOpenSubRowModelBuilder desColor(@Nullable Integer desColor);

    PayItemOpenSubRowModelBuilder titleColor(@Nullable Integer titleColor);

    /**
     * flagText is the one attribute this builder has beyond ItemRowModelBuilder; it takes a
     * nullable String rather than a CharSequence or a resource id.
     */
    PayItemOpenSubRowModelBuilder flagText(@Nullable String flagText);

    /**
     * Listener types are bound to PayItemOpenSubRowModel_ and PayItemOpenSubRow, so callbacks get
     * the concrete model and view without casting.
     */
    PayItemOpenSubRowModelBuilder onBind(
            OnModelBoundListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> listener
    );

    PayItemOpenSubRowModelBuilder onUnbind(
            OnModelUnboundListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> listener
    );

    PayItemOpenSubRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> listener
    );

    PayItemOpenSubRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> listener
    );

    PayItemOpenSubRowModelBuilder id(long id);

    /**
     * Set the SpanSizeOverrideCallback for either this specific model, or in the case where multiple
     * models are built by this builder, set the callback for all models.
     */
    PayItemOpenSubRowModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
    );

    /**
     * These overloads let a row's identity be built from several longs, strings or numbers
     * combined, so it stays stable across rebuilds for Epoxy's diffing.
     */
    PayItemOpenSubRowModelBuilder id(long id1, long id2);

    PayItemOpenSubRowModelBuilder id(@androidx.annotation.Nullable CharSequence s);

    PayItemOpenSubRowModelBuilder id(@androidx.annotation.Nullable CharSequence s, long l);

    PayItemOpenSubRowModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    PayItemOpenSubRowModelBuilder id(@androidx.annotation.Nullable Number... ids);
}
