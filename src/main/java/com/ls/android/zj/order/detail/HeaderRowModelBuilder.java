/*
 * Declares the chained setters that a header row model offers to controller code, each returning
 * the builder so calls can be strung together. The text attributes address, price, title, status
 * and time each come in four forms: plain text, a string resource, a string resource with format
 * arguments, and a plural resource with a quantity and arguments. Listener hooks are typed to
 * HeaderRowModel_ and HeaderRow, so callbacks receive that model and view.
 */
package com.ls.android.zj.order.detail;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HeaderRowModelBuilder {
    HeaderRowModelBuilder id(long id);

    HeaderRowModelBuilder id(long id1, long id2);

    HeaderRowModelBuilder id(@Nullable CharSequence key);

    HeaderRowModelBuilder id(@Nullable CharSequence key, long id);

    HeaderRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    /**
     * Takes any number of numbers as one combined id; the other forms build an id from one or two
     * longs, from strings, or from a string with a long.
     */
    HeaderRowModelBuilder id(@Nullable Number... ids);

    HeaderRowModelBuilder address(@Nullable CharSequence address);

    HeaderRowModelBuilder address(@androidx.annotation.StringRes int addressResId);

    HeaderRowModelBuilder address(@androidx.annotation.StringRes int addressResId, java.lang.Object... addressArgs);

    /**
     * The quantity picks the plural form of the resource and addressArgs fill it in; price, title,
     * status and time follow the same pattern.
     */
    HeaderRowModelBuilder addressQuantityRes(@androidx.annotation.PluralsRes int addressQuantityRes, int quantity, java.lang.Object... addressArgs);

    HeaderRowModelBuilder price(@Nullable CharSequence price);

    HeaderRowModelBuilder price(@androidx.annotation.StringRes int priceResId);

    HeaderRowModelBuilder price(@androidx.annotation.StringRes int priceResId, java.lang.Object... priceArgs);

    HeaderRowModelBuilder priceQuantityRes(@androidx.annotation.PluralsRes int priceQuantityRes, int quantity, java.lang.Object... priceArgs);

    HeaderRowModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    HeaderRowModelBuilder title(@Nullable CharSequence title);

    HeaderRowModelBuilder title(@androidx.annotation.StringRes int titleResId);

    HeaderRowModelBuilder title(@androidx.annotation.StringRes int titleResId, java.lang.Object... titleArgs);

    HeaderRowModelBuilder titleQuantityRes(@androidx.annotation.PluralsRes int titleQuantityRes, int quantity, java.lang.Object... titleArgs);

    HeaderRowModelBuilder status(@Nullable CharSequence  status);

    HeaderRowModelBuilder status(@androidx.annotation.StringRes int statusResId);

    HeaderRowModelBuilder status(@androidx.annotation.StringRes int statusResId, java.lang.Object... statusArgs);

    HeaderRowModelBuilder statusQuantityRes(@androidx.annotation.PluralsRes int statusQuantityRes, int quantity, java.lang.Object... statusArgs);

    /**
     * Unlike the status setters, this one takes only text, with no resource or plural forms.
     */
    HeaderRowModelBuilder statusBackgroundResource(@org.jetbrains.annotations.Nullable CharSequence  statusBackgroundResource);

    HeaderRowModelBuilder time(@Nullable CharSequence  time);

    HeaderRowModelBuilder time(@androidx.annotation.StringRes int timeResId);

    HeaderRowModelBuilder time(@androidx.annotation.StringRes int timeResId, java.lang.Object... timeArgs);

    HeaderRowModelBuilder timeQuantityRes(@androidx.annotation.PluralsRes int timeQuantityRes, int quantity, java.lang.Object... timeArgs);

    /**
     * Registers the hook called when the model is bound to a HeaderRow; the next three do the same
     * for unbind and for visibility changes.
     */
    HeaderRowModelBuilder onBind(OnModelBoundListener<HeaderRowModel_, HeaderRow> listener);

    HeaderRowModelBuilder onUnbind(OnModelUnboundListener<HeaderRowModel_, HeaderRow> listener);

    HeaderRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> listener);

    HeaderRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> listener);

}
