/*
 * Declares a chainable setup interface for a carousel model on the station detail screen. Every
 * method returns the builder itself, so ids, lifecycle listeners, child models and layout settings
 * can be set in a single expression. The listener types name the concrete model and view, so
 * callbacks get both without casts.
 */
package com.ls.android.station.detail;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A builder interface for creating {@link ServiceCarouselNoSnapModel_}s.
 */
public interface ServiceCarouselNoSnapModelBuilder {

    /**
     * The id overloads take a long, two longs, a char sequence with a long or with more sequences,
     * one sequence, or any number of Numbers, so callers can build an id from whatever keys they
     * hold.
     */
    ServiceCarouselNoSnapModelBuilder id(long id);

    ServiceCarouselNoSnapModelBuilder id(long id, long units);

    ServiceCarouselNoSnapModelBuilder id(@Nullable CharSequence key, long item);

    ServiceCarouselNoSnapModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keyPrefix);

    ServiceCarouselNoSnapModelBuilder id(@Nullable CharSequence key);

    ServiceCarouselNoSnapModelBuilder id(@Nullable Number... ids);


    ServiceCarouselNoSnapModelBuilder onBind(
        OnModelBoundListener<ServiceCarouselNoSnapModel_, ServiceCarouselNoSnap> listener
    );


    ServiceCarouselNoSnapModelBuilder onUnbind(
        OnModelUnboundListener<ServiceCarouselNoSnapModel_, ServiceCarouselNoSnap> listener
    );


    ServiceCarouselNoSnapModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<ServiceCarouselNoSnapModel_, ServiceCarouselNoSnap> listener
    );


    ServiceCarouselNoSnapModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<ServiceCarouselNoSnapModel_, ServiceCarouselNoSnap> listener
    );


    /**
     * The child model list is annotated non-null and accepts any EpoxyModel subtype.
     */
    ServiceCarouselNoSnapModelBuilder models(
        @NonNull List<? extends EpoxyModel<?>> value
    );


    ServiceCarouselNoSnapModelBuilder hasFixedSize(
        boolean hasFixedSize
    );


    /**
     * Padding can be given as a Carousel.Padding object, as a value in dp, or as a dimension
     * resource id.
     */
    ServiceCarouselNoSnapModelBuilder padding(
        @Nullable Carousel.Padding padding
    );


    ServiceCarouselNoSnapModelBuilder paddingDp(
        @Dimension(unit = Dimension.DP) int paddingDp
    );


    ServiceCarouselNoSnapModelBuilder paddingRes(
        @DimenRes int paddingRes
    );


    /**
     * The parameter is a float, so a fractional count such as 2.5 can be passed.
     */
    ServiceCarouselNoSnapModelBuilder numViewsToShowOnScreen(
        float numViewsToShowOnScreen
    );


    ServiceCarouselNoSnapModelBuilder initialPrefetchItemCount(
        int initialPrefetchItemCount
    );


    ServiceCarouselNoSnapModelBuilder spanSizeOverride(
        @Nullable
        EpoxyModel.SpanSizeOverrideCallback callback
    );

}
