/*
 * Declares the chainable setters for a pay item row model: six id overloads, four listener hooks,
 * a span size override, and title and desc, each settable from text, a string resource, a
 * formatted resource or a plural with a quantity. Every method returns the builder, so calls can
 * be strung together.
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

public interface PayItemRowModelBuilder {
    PayItemRowModelBuilder id(long id);

    PayItemRowModelBuilder id(long id, long id2);

    PayItemRowModelBuilder id(@Nullable CharSequence key);

    PayItemRowModelBuilder id(@Nullable Number... ids);

    PayItemRowModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    PayItemRowModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * The listener type parameters tie callbacks to PayItemRowModel_ and PayItemRow, so they
     * receive those concrete types.
     */
    PayItemRowModelBuilder onBind(OnModelBoundListener<PayItemRowModel_, PayItemRow> onModelBoundListener);

    PayItemRowModelBuilder onUnbind(OnModelUnboundListener<PayItemRowModel_, PayItemRow> onModelUnboundListener);

    PayItemRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PayItemRowModel_, PayItemRow> onModelVisibilityStateChangedListener);

    PayItemRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PayItemRowModel_, PayItemRow> onModelVisibilityChangedListener);

    PayItemRowModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * The four title setters share one value, so whichever is called last is the one shown.
     */
    PayItemRowModelBuilder title(@Nullable CharSequence title);

    PayItemRowModelBuilder title(@StringRes int stringRes);

    PayItemRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);

    /**
     * quantity picks the plural form of pluralRes, then formatArgs fill its placeholders.
     */
    PayItemRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
                                            Object... formatArgs);

    PayItemRowModelBuilder desc(@Nullable CharSequence desc);

    PayItemRowModelBuilder desc(@StringRes int stringRes);

    PayItemRowModelBuilder desc(@StringRes int stringRes, Object... formatArgs);

    PayItemRowModelBuilder descQuantityRes(@PluralsRes int pluralRes, int quantity,
                                           Object... formatArgs);
}
