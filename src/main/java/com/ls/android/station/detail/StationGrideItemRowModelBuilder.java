/*
 * Declares the chainable setter contract for a grid row model: every method returns the builder so
 * calls can be strung together. It covers identity, lifecycle and visibility listeners, two
 * nullable integer attributes, and title and description text. The text can be given as a
 * CharSequence, a string resource, a formatted string resource or a plurals resource. It also
 * covers a description click listener in two forms and a span-size override.
 */
package com.ls.android.station.detail;

import android.view.View;

import androidx.annotation.DrawableRes;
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
 * Setter contract for a row model, where each call returns the builder itself; the accompanying
 * model class implements it with a covariant return of its own type.
 */
public interface StationGrideItemRowModelBuilder {

    StationGrideItemRowModelBuilder id(long id);

    /**
     * Identity is built from two longs together, so both parts are needed to match another model's
     * id.
     */
    StationGrideItemRowModelBuilder id(long id1, long id2);

    StationGrideItemRowModelBuilder id(CharSequence key);

    StationGrideItemRowModelBuilder id(
            CharSequence key, long id);

    /**
     * The key is combined with any number of extra keys into a single identity.
     */
    StationGrideItemRowModelBuilder id(
            CharSequence key, CharSequence... others);

    StationGrideItemRowModelBuilder id(Number... ids);

    StationGrideItemRowModelBuilder onBind(
            OnModelBoundListener<StationGrideItemRowModel_, StationGrideItemRow> listener);

    StationGrideItemRowModelBuilder onUnbind(
            OnModelUnboundListener<StationGrideItemRowModel_, StationGrideItemRow> listener);

    StationGrideItemRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StationGrideItemRowModel_, StationGrideItemRow> listener);

    StationGrideItemRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<StationGrideItemRowModel_, StationGrideItemRow> listener);

    StationGrideItemRowModelBuilder descColor(@Nullable Integer descColor);

    /**
     * Despite the colour-style name, the value is annotated as a drawable resource id, and null is
     * accepted.
     */
    StationGrideItemRowModelBuilder descBlackColor(@DrawableRes @Nullable Integer descBlackColor);

    StationGrideItemRowModelBuilder title(@StringRes int title);

    StationGrideItemRowModelBuilder title(@StringRes int title, Object... formatArgs);

    StationGrideItemRowModelBuilder title(@Nullable CharSequence title);

    /**
     * The quantity selects the plural form, and formatArgs fill that form's placeholders.
     */
    StationGrideItemRowModelBuilder titleQuantityRes(@PluralsRes int titleQuantityRes, int quantity,
                                                     Object... formatArgs);

    StationGrideItemRowModelBuilder desc(@StringRes int desc);

    StationGrideItemRowModelBuilder desc(@StringRes int desc, Object... formatArgs);

    StationGrideItemRowModelBuilder desc(@Nullable CharSequence desc);

    StationGrideItemRowModelBuilder descQuantityRes(@PluralsRes int descQuantityRes, int quantity,
                                                    Object... formatArgs);

    /**
     * This listener is handed the model and the view on click; the other overload takes a plain
     * view listener instead.
     */
    StationGrideItemRowModelBuilder descClickListener(
            OnModelClickListener<StationGrideItemRowModel_, StationGrideItemRow> listener);

    StationGrideItemRowModelBuilder descClickListener(@Nullable View.OnClickListener listener);

    /**
     * Passing null accepts no callback, so span sizing falls back to the model's own rule.
     */
    StationGrideItemRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanCallback);
}
