/*
 * Declares the chained setters used to configure a station item row model before it is added to a
 * list. They cover the description color; the title and description, each given as literal text, a
 * string resource, a formatted string resource or a plural resource with a quantity; a description
 * click listener; a stable id; and lifecycle listeners. Every method returns the builder, so calls
 * chain, and StationItemRowModel_ implements it with each return type narrowed to itself.
 */
package com.ls.android.station.detail;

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
 * Builder for {@link StationItemRowModel_} instances.
 */
public interface StationItemRowModelBuilder {

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder descColor(@org.jetbrains.annotations.Nullable Integer descColor);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder title(@Nullable CharSequence title);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder title(@StringRes int stringRes);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder desc(@Nullable CharSequence desc);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder desc(@StringRes int stringRes);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder desc(@StringRes int stringRes, Object... formatArgs);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder descQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder descClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener clickListener);

    /**
     * <i>Optional</i>
     */
    StationItemRowModelBuilder descClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<StationItemRowModel_, StationItemRow> clickListener);

    /**
     * The id overloads take a text key, a key plus a number, several text keys, several numbers,
     * one long or two longs. StationItemRowModel_ hands each one to the matching id method of the
     * base EpoxyModel and returns itself.
     */
    StationItemRowModelBuilder id(@Nullable CharSequence key);
    StationItemRowModelBuilder id(@Nullable CharSequence key, long id2);
    StationItemRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);
    StationItemRowModelBuilder id(@Nullable Number... ids);
    StationItemRowModelBuilder id(long id);
    StationItemRowModelBuilder id(long id1, long id2);
    /**
     * StationItemRowModel_ calls onMutation before storing any of these four listeners, so setting
     * one goes through the model's mutation check like every other setter.
     */
    StationItemRowModelBuilder onBind(OnModelBoundListener<StationItemRowModel_, StationItemRow> listener);
    StationItemRowModelBuilder onUnbind(OnModelUnboundListener<StationItemRowModel_, StationItemRow> listener);
    StationItemRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> listener);
    StationItemRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> listener);
    /**
     * The callback may be null. StationItemRowModel_ passes it to the base class, and its own
     * getSpanSize reports the full span count.
     */
    StationItemRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
