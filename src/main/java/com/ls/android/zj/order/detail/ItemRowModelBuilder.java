/*
 * Declares the chainable setter contract for a list row model that carries a title, a description,
 * their colors, an optional padding pair and Epoxy lifecycle listeners. Each call returns the
 * builder, so a row can be set up in one chained expression. ItemRowModel_ implements it, and the
 * id overloads give the row a stable identity for Epoxy's diffing.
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
 * A builder interface for creating {@link ItemRowModel_} models.
 */
public interface ItemRowModelBuilder {
    /**
     * 是显示整个布局的padding
     */
    ItemRowModelBuilder itemPading(@Nullable Pair<Integer, Integer> itemPading);

    /**
     * Title can be given as literal text, a string resource, a formatted resource, or a plurals
     * resource with a quantity; in ItemRowModel_ all four write the same title holder, so the last
     * call wins.
     */
    ItemRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

    ItemRowModelBuilder title(@StringRes int titleStringRes);

    ItemRowModelBuilder title(@StringRes int titleStringRes, Object... titleFormatArgs);

    ItemRowModelBuilder titleQuantityRes(@PluralsRes int titleStringRes, int quantity,
            Object... titleFormatArgs);

    ItemRowModelBuilder desc(@androidx.annotation.Nullable CharSequence desc);

    ItemRowModelBuilder desc(@StringRes int descStringRes);

    ItemRowModelBuilder desc(@StringRes int descStringRes, Object... descFormatArgs);

    ItemRowModelBuilder descQuantityRes(@PluralsRes int descStringRes, int quantity,
            Object... descFormatArgs);

    /**
     * 说明文字的颜色
     */
    ItemRowModelBuilder desColor(@Nullable Integer desColor);

    /**
     * 标题颜色
     */
    ItemRowModelBuilder titleColor(@Nullable Integer titleColor);

    /**
     * Listener types are bound to ItemRowModel_ and ItemRow, so callbacks get the concrete model
     * and view without casting.
     */
    ItemRowModelBuilder onBind(
            OnModelBoundListener<ItemRowModel_, ItemRow> listener
    );

    ItemRowModelBuilder onUnbind(
            OnModelUnboundListener<ItemRowModel_, ItemRow> listener
    );

    ItemRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> listener
    );

    ItemRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> listener
    );

    ItemRowModelBuilder id(long id);

    /**
     * Set the SpanSizeOverrideCallback for either this specific model, or in the case where multiple
     * models are built by this builder, set the callback for all models.
     */
    ItemRowModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
    );

    /**
     * These overloads combine several values into one id; Epoxy treats models with the same id as
     * the same row across rebuilds.
     */
    ItemRowModelBuilder id(long id1, long id2);

    ItemRowModelBuilder id(@androidx.annotation.Nullable CharSequence s);

    ItemRowModelBuilder id(@androidx.annotation.Nullable CharSequence s, long l);

    ItemRowModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    ItemRowModelBuilder id(@androidx.annotation.Nullable Number... ids);
}
