package com.ls.android.order.preview;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for generated Epoxy model
 * {@link TitleRowModel_}.
 */
public interface TitleRowModelBuilder {
    /**
     * Set a stable ID for the model to identify it across changes.
     */
    TitleRowModelBuilder id(long id);

    /**
     * Set a stable ID for the model to identify it across changes.
     */
    TitleRowModelBuilder id(long id0, long id1);

    /**
     * Set a stable ID for the model to identify it across changes.
     */
    TitleRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    /**
     * Set a CharSequence key for the model to identify it across changes.
     */
    TitleRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * Set a stable ID for the model to identify it across changes.
     */
    TitleRowModelBuilder id(@androidx.annotation.Nullable CharSequence key0,
            @androidx.annotation.Nullable CharSequence... key1);

    /**
     * Set a stable ID for the model to identify it across changes.
     */
    TitleRowModelBuilder id(@androidx.annotation.Nullable Number... model);

    /**
     * All title setters write to one value. The last call wins, whether it passes text, a string
     * resource, a formatted resource or a plural.
     */
    TitleRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

    TitleRowModelBuilder title(@StringRes int resId);

    TitleRowModelBuilder title(@StringRes int resId, Object... formatArgs);

    /**
     * The quantity picks the plural form and formatArgs fill its placeholders.
     */
    TitleRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * The desc setters follow the same rule as the title setters: they share one value and the
     * last call wins.
     */
    TitleRowModelBuilder desc(@androidx.annotation.Nullable CharSequence desc);

    TitleRowModelBuilder desc(@StringRes int resId);

    TitleRowModelBuilder desc(@StringRes int resId, Object... formatArgs);

    TitleRowModelBuilder descQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * The icon is given as text or a string resource, like the title, not as a drawable resource.
     */
    TitleRowModelBuilder icon(@androidx.annotation.Nullable CharSequence icon);

    TitleRowModelBuilder icon(@StringRes int resId);

    TitleRowModelBuilder icon(@StringRes int resId, Object... formatArgs);

    TitleRowModelBuilder iconQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs);

    /**
     * The color is a boxed Integer, so null is a distinct value from any color, including 0.
     */
    TitleRowModelBuilder color(@Nullable Integer color);

    /**
     * descColor is also nullable and is set separately from color.
     */
    TitleRowModelBuilder descColor(@Nullable Integer descColor);

    /**
     * Register a listener that will be called when this model is bound to a view.
     *
     * @param listener A listener to be called when an object of this model is bound to a view.
     */
    TitleRowModelBuilder onBind(OnModelBoundListener<TitleRowModel_, TitleRow> listener);

    /**
     * Register a listener that will be called when this model is unbound from a view.
     *
     * @param listener A listener to be called when an object of this model is unbound from a view.
     */
    TitleRowModelBuilder onUnbind(OnModelUnboundListener<TitleRowModel_, TitleRow> listener);

    /**
     * Register a listener that will be called when the visibility of this model changed.
     */
    TitleRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TitleRowModel_, TitleRow> listener);

    /**
     * Register a listener that will be called when the visibility of a model's view changed.
     */
    TitleRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TitleRowModel_, TitleRow> listener);

    /**
     * Set an override callback for the span size of this model when used with a
     * GridLayoutManager.
     *
     * @param spanSizeCallback A callback for the span size of this item in a LayoutManager.
     */
    TitleRowModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
