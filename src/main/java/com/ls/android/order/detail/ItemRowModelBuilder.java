/*
 * Chainable builder contract for an item-row Epoxy model whose row view is ItemRow. Besides the id
 * and span-size options, it offers two text attributes, title and desc, and each can be given as
 * literal text, a string resource, a formatted string resource or a plural resource with a
 * quantity. Every method returns the builder so that calls can be chained, and the four listener
 * hooks are typed to ItemRowModel_ and ItemRow.
 */
package com.ls.android.order.detail;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ItemRowModelBuilder {
    ItemRowModelBuilder id(long id);

    ItemRowModelBuilder id(long id1, long id2);

    ItemRowModelBuilder id(@Nullable CharSequence key);

    ItemRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

    ItemRowModelBuilder id(@Nullable CharSequence key, long id2);

    ItemRowModelBuilder id(@Nullable Number... keys);

    ItemRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ItemRowModelBuilder title(@Nullable CharSequence title);

    ItemRowModelBuilder title(@StringRes int stringRes);

    ItemRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);

    /**
     * quantity chooses the plural form of pluralRes, and formatArgs fill that form's placeholders.
     */
    ItemRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    ItemRowModelBuilder desc(@Nullable CharSequence desc);

    ItemRowModelBuilder desc(@StringRes int stringRes);

    ItemRowModelBuilder desc(@StringRes int stringRes, Object... formatArgs);

    ItemRowModelBuilder descQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    ItemRowModelBuilder onBind(OnModelBoundListener<ItemRowModel_, ItemRow> listener);

    ItemRowModelBuilder onUnbind(OnModelUnboundListener<ItemRowModel_, ItemRow> listener);

    ItemRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> listener);

    ItemRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> listener);
}
