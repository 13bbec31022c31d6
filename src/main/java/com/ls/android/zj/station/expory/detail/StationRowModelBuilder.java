/*
 * Declares the chained setters for a StationRowModel_ that shows a StationRow: id overloads, span
 * override, three click listeners, bind, unbind and visibility callbacks, title, distance and
 * address text, an image string and a Float rating. Each method returns the builder, so calls can
 * be chained in one expression. Each text attribute can be given as a literal, a string resource,
 * a formatted resource or a plural resource.
 */
package com.ls.android.zj.station.expory.detail;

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

public interface StationRowModelBuilder {

    StationRowModelBuilder id(@Nullable CharSequence key);

    /**
     * Set a stable unique id for this model
     */
    StationRowModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Builds the id from a first key plus any number of further keys.
     */
    StationRowModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    /**
     * Set a stable unique id for this model
     */
    StationRowModelBuilder id(long id);

    /**
     * Builds the id from any number of numeric keys; the array itself may be null.
     */
    StationRowModelBuilder id(@Nullable Number... keys);

    StationRowModelBuilder id(long key1, long key2);

    StationRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback onSpanSizeOverride);

    /**
     * The OnModelClickListener form receives the model and the clicked view, while the
     * View.OnClickListener overload below receives only the view.
     */
    StationRowModelBuilder dWClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<StationRowModel_, StationRow> dWClickListener);

    StationRowModelBuilder dWClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener dWClickListener);

    StationRowModelBuilder naviClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<StationRowModel_, StationRow> naviClickListener);

    StationRowModelBuilder naviClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener naviClickListener);

    StationRowModelBuilder imageClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<StationRowModel_, StationRow> imageClickListener);

    StationRowModelBuilder imageClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener imageClickListener);

    StationRowModelBuilder onBind(OnModelBoundListener<StationRowModel_, StationRow> onBind);

    StationRowModelBuilder onUnbind(OnModelUnboundListener<StationRowModel_, StationRow> onUnbind);

    StationRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StationRowModel_, StationRow> onVisibilityStateChanged);

    StationRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StationRowModel_, StationRow> onVisibilityChanged);

    StationRowModelBuilder title(@StringRes int stringRes);

    StationRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);

    StationRowModelBuilder title(@Nullable CharSequence title);

    /**
     * quantity selects the plural form of pluralRes, and formatArgs fill in its placeholders.
     */
    StationRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    StationRowModelBuilder distance(@StringRes int stringRes);

    StationRowModelBuilder distance(@StringRes int stringRes, Object... formatArgs);

    StationRowModelBuilder distance(@Nullable CharSequence distance);

    StationRowModelBuilder distanceQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    StationRowModelBuilder address(@StringRes int stringRes);

    StationRowModelBuilder address(@StringRes int stringRes, Object... formatArgs);

    StationRowModelBuilder address(@Nullable CharSequence address);

    StationRowModelBuilder addressQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    /**
     * The image is passed as a String, and null is permitted.
     */
    StationRowModelBuilder image(@org.jetbrains.annotations.Nullable String image);

    /**
     * The rating is a boxed Float so that null can be passed to mean no rating.
     */
    StationRowModelBuilder rating(@org.jetbrains.annotations.Nullable Float rating);
}
