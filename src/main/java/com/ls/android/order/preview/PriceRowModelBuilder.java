package com.ls.android.order.preview;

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
 * A builder interface for generated Epoxy model
 * {@link PriceRowModel_}.
 */
public interface PriceRowModelBuilder {
    /**
     * Set a stable ID for the model to identify it across changes.
     */
    PriceRowModelBuilder id(long id);

    /**
     * Set a stable ID for the model to identify it across changes.
     */
    PriceRowModelBuilder id(long id0, long id1);

    /**
     * Set a stable ID for the model to identify it across changes.
     */
    PriceRowModelBuilder id(@Nullable CharSequence key);

    /**
     * Set a CharSequence key for the model to identify it across changes.
     */
    PriceRowModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Set a stable ID for the model to identify it across changes.
     */
    PriceRowModelBuilder id(@Nullable CharSequence key0, @Nullable CharSequence... key1);

    /**
     * Set a stable ID for the model to identify it across changes.
     */
    PriceRowModelBuilder id(@Nullable Number... model);

    /**
     * A null chipGone is kept as null, not turned into false. The row receives it unchanged when
     * it is bound.
     */
    PriceRowModelBuilder chipGone(@org.jetbrains.annotations.Nullable Boolean chipGone);

    /**
     * All title setters write to one value. The last call wins, whether it passes text, a string
     * resource, a formatted resource or a plural.
     */
    PriceRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

    PriceRowModelBuilder title(@StringRes int resId);

    PriceRowModelBuilder title(@StringRes int resId, Object... formatArgs);

    /**
     * The quantity picks the plural form and formatArgs fill its placeholders. The text is
     * resolved against the row's context when the row is bound.
     */
    PriceRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * The chip setters follow the same rule as the title setters: they share one value, the last
     * call wins, and the text is resolved at bind time.
     */
    PriceRowModelBuilder chip(@androidx.annotation.Nullable CharSequence chip);

    PriceRowModelBuilder chip(@StringRes int resId);

    PriceRowModelBuilder chip(@StringRes int resId, Object... formatArgs);

    PriceRowModelBuilder chipQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * Passing null clears the listener, so the row is bound with no description click handler.
     */
    PriceRowModelBuilder descClickListener(
            @org.jetbrains.annotations.Nullable View.OnClickListener descClickListener);

    /**
     * This form hands the callback this model and its row. Null clears the listener just as in the
     * plain form.
     */
    PriceRowModelBuilder descClickListener(
            @org.jetbrains.annotations.Nullable OnModelClickListener<PriceRowModel_, PriceRow> descClickListener);

    /**
     * Register a listener that will be called when this model is bound to a view.
     *
     * @param listener A listener to be called when an object of this model is bound to a view.
     */
    PriceRowModelBuilder onBind(OnModelBoundListener<PriceRowModel_, PriceRow> listener);

    /**
     * Register a listener that will be called when this model is unbound from a view.
     *
     * @param listener A listener to be called when an object of this model is unbound from a view.
     */
    PriceRowModelBuilder onUnbind(OnModelUnboundListener<PriceRowModel_, PriceRow> listener);

    /**
     * Register a listener that will be called when the visibility of this model changed.
     */
    PriceRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PriceRowModel_, PriceRow> listener);

    /**
     * Register a listener that will be called when the visibility of a model's view changed.
     */
    PriceRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PriceRowModel_, PriceRow> listener);

    /**
     * Set an override callback for the span size of this model when used with a
     * GridLayoutManager.
     *
     * @param spanSizeCallback A callback for the span size of this item in a LayoutManager.
     */
    PriceRowModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
