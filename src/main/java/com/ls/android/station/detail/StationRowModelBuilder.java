/*
 * Declares the chained setters for a station row model. Title and address text can each be given
 * as literal text, a string resource, a formatted string resource or a plural resource with a
 * quantity. The image is given as a URL string and the rating as a nullable Float. The image click
 * listener is either a plain view listener or a model listener typed to StationRowModel_ and
 * StationRow. Each setter returns the builder, so a whole row can be configured in one chained
 * expression.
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
 * Builder for {@link StationRowModel_} instances.
 */
public interface StationRowModelBuilder {

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder title(@Nullable CharSequence title);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder title(@StringRes int stringRes);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder image(@org.jetbrains.annotations.Nullable String imageUrl);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder rating(@org.jetbrains.annotations.Nullable Float rating);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder address(@Nullable CharSequence address);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder address(@StringRes int stringRes);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder address(@StringRes int stringRes, Object... formatArgs);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder addressQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder imageClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener clickListener);

    /**
     * <i>Optional</i>
     */
    StationRowModelBuilder imageClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<StationRowModel_, StationRow> clickListener);

    /**
     * Six id overloads give the model its stable id from a text key, a key plus a number, several
     * text keys, several numbers, one long or two longs.
     */
    StationRowModelBuilder id(@Nullable CharSequence key);
    StationRowModelBuilder id(@Nullable CharSequence key, long id2);
    StationRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);
    StationRowModelBuilder id(@Nullable Number... ids);
    StationRowModelBuilder id(long id);
    StationRowModelBuilder id(long id1, long id2);
    /**
     * These four listener hooks receive the typed StationRowModel_ and StationRow, so a callback
     * can read the model's values and work with the view without casting.
     */
    StationRowModelBuilder onBind(OnModelBoundListener<StationRowModel_, StationRow> listener);
    StationRowModelBuilder onUnbind(OnModelUnboundListener<StationRowModel_, StationRow> listener);
    StationRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StationRowModel_, StationRow> listener);
    StationRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StationRowModel_, StationRow> listener);
    /**
     * Takes a nullable span size callback, which lets a grid layout choose this row's width
     * instead of the model's own span size.
     */
    StationRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
