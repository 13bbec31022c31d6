package com.ls.android.order.detail;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link HeaderRowModel_} objects.
 */
public interface HeaderRowModelBuilder {
    /**
     * Add an id that will be used to identify this model for view recycling, animations, etc.
     */
    HeaderRowModelBuilder id(@Nullable CharSequence key);

    /**
     * Add an id that will be used to identify this model for view recycling, animations, etc.
     */
    @SuppressWarnings({
            "MissingGetterMatchingBuilder",
            "MissingOverride"
    })
    HeaderRowModelBuilder id(@Nullable CharSequence key,
                             long secondaryKey);

    /**
     * Add an id that will be used to identify this model for view recycling, animations, etc.
     */
    HeaderRowModelBuilder id(long key);

    /**
     * Add an id that will be used to identify this model for view recycling, animations, etc.
     */
    @SuppressWarnings({
            "MissingGetterMatchingBuilder",
            "MissingOverride"
    })
    HeaderRowModelBuilder id(long key,
                             long secondaryKey);

    /**
     * Add an id that will be used to identify this model for view recycling, animations, etc.
     */
    HeaderRowModelBuilder id(@Nullable CharSequence key,
                             @Nullable CharSequence... otherKeys);

    /**
     * Add an id that will be used to identify this model for view recycling, animations, etc.
     */
    HeaderRowModelBuilder id(@Nullable Number... values);

    /**
     * Add a listener to be called when this model is bound to a view.
     */
    HeaderRowModelBuilder onBind(OnModelBoundListener<HeaderRowModel_, HeaderRow> listener);

    /**
     * Add a listener to be called when this model is unbound from a view.
     */
    HeaderRowModelBuilder onUnbind(OnModelUnboundListener<HeaderRowModel_, HeaderRow> listener);

    /**
     * Add a listener to be called when the visibility of this model in the RecyclerView changes.
     */
    HeaderRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> listener);

    /**
     * Add a listener to be called with the visibility of this model in the RecyclerView changes.
     */
    HeaderRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> listener);

    /**
     * Set the status to display
     */
    HeaderRowModelBuilder status(
            @Nullable
                    CharSequence status);

    /**
     * Set the status to display
     */
    HeaderRowModelBuilder status(
            @StringRes
                    int statusRes);

    /**
     * Set the status to display
     */
    HeaderRowModelBuilder status(
            @StringRes
                    int statusRes,
            Object... formatArgs);

    /**
     * A totally optional string to override the default quantity string. It will get formatted with
     * the quantity as the first arg and any additional formatArgs provided
     * via {@link #statusQuantityRes(int, int, Object...)}
     *
     * @see Plurals documentation for more details on how quantity strings work.
     */
    HeaderRowModelBuilder statusQuantityRes(
            @PluralsRes
                    int statusRes,
            int quantity,
            Object... formatArgs);

    /**
     * The time at which the order was placed.
     */
    HeaderRowModelBuilder time(
            @Nullable
                    CharSequence time);

    /**
     * The time at which the order was placed.
     */
    HeaderRowModelBuilder time(
            @StringRes
                    int timeRes);

    /**
     * The time at which the order was placed.
     */
    HeaderRowModelBuilder time(
            @StringRes
                    int timeRes,
            Object... formatArgs);

    /**
     * A totally optional string to override the default quantity string. It will get formatted with
     * the quantity as the first arg and any additional formatArgs provided
     * via {@link #timeQuantityRes(int, int, Object...)}
     *
     * @see Plurals documentation for more details on how quantity strings work.
     */
    HeaderRowModelBuilder timeQuantityRes(
            @PluralsRes
                    int timeRes,
            int quantity,
            Object... formatArgs);

    /**
     * The orderNo of the order to display.
     */
    HeaderRowModelBuilder orderNo(
            @Nullable
                    CharSequence orderNo);

    /**
     * The orderNo of the order to display.
     */
    HeaderRowModelBuilder orderNo(
            @StringRes
                    int orderNoRes);

    /**
     * The orderNo of the order to display.
     */
    HeaderRowModelBuilder orderNo(
            @StringRes
                    int orderNoRes,
            Object... formatArgs);

    /**
     * A totally optional string to override the default quantity string. It will get formatted with
     * the quantity as the first arg and any additional formatArgs provided
     * via {@link #orderNoQuantityRes(int, int, Object...)}
     *
     * @see Plurals documentation for more details on how quantity strings work.
     */
    HeaderRowModelBuilder orderNoQuantityRes(
            @PluralsRes
                    int orderNoRes,
            int quantity,
            Object... formatArgs);

    /**
     * Set the address for the charger this order is associated with.
     */
    HeaderRowModelBuilder address(
            @Nullable
                    CharSequence address);

    /**
     * Set the address for the charger this order is associated with.
     */
    HeaderRowModelBuilder address(
            @StringRes
                    int addressRes);

    /**
     * Set the address for the charger this order is associated with.
     */
    HeaderRowModelBuilder address(
            @StringRes
                    int addressRes,
            Object... formatArgs);

    /**
     * A totally optional string to override the default quantity string. It will get formatted with
     * the quantity as the first arg and any additional formatArgs provided
     * via {@link #addressQuantityRes(int, int, Object...)}
     *
     * @see Plurals documentation for more details on how quantity strings work.
     */
    HeaderRowModelBuilder addressQuantityRes(
            @PluralsRes
                    int addressRes,
            int quantity,
            Object... formatArgs);

    /**
     * Set a callback that overrides the span size of this model.
     */
    HeaderRowModelBuilder spanSizeOverride(
            @Nullable
                    EpoxyModel.SpanSizeOverrideCallback callback);
}
