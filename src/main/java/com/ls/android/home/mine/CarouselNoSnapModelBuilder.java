/*
 * Declares the chainable setters that CarouselNoSnapModel_ implements, each returning the builder
 * so calls can be strung together. The id overloads give the model its identity, the listener
 * setters attach bind, unbind and visibility callbacks, and the remaining setters fill the
 * carousel's attributes until bind pushes them into the view.
 */
package com.ls.android.home.mine;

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
 * A builder interface for creating {@link CarouselNoSnapModel_}s.
 */
public interface CarouselNoSnapModelBuilder {

    /**
     * Each id overload reduces its arguments to the model's single long id.
     */
    CarouselNoSnapModelBuilder id(long id);

    CarouselNoSnapModelBuilder id(long id, long units);

    CarouselNoSnapModelBuilder id(@Nullable CharSequence key, long item);

    CarouselNoSnapModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keyPrefix);

    CarouselNoSnapModelBuilder id(@Nullable CharSequence key);

    CarouselNoSnapModelBuilder id(@Nullable Number... ids);


    CarouselNoSnapModelBuilder onBind(
        OnModelBoundListener<CarouselNoSnapModel_, CarouselNoSnap> listener
    );


    CarouselNoSnapModelBuilder onUnbind(
        OnModelUnboundListener<CarouselNoSnapModel_, CarouselNoSnap> listener
    );


    CarouselNoSnapModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener
    );


    CarouselNoSnapModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener
    );


    /**
     * Required: the implementation rejects null with IllegalArgumentException, and adding a model
     * to a controller without a list throws IllegalStateException.
     */
    CarouselNoSnapModelBuilder models(
        @NonNull List<? extends EpoxyModel<?>> value
    );


    CarouselNoSnapModelBuilder hasFixedSize(
        boolean hasFixedSize
    );


    /**
     * padding, paddingDp and paddingRes replace one another: setting one resets the other two to
     * their defaults, so the last call wins.
     */
    CarouselNoSnapModelBuilder padding(
        @Nullable Carousel.Padding padding
    );


    CarouselNoSnapModelBuilder paddingDp(
        @Dimension(unit = Dimension.DP) int paddingDp
    );


    CarouselNoSnapModelBuilder paddingRes(
        @DimenRes int paddingRes
    );


    /**
     * numViewsToShowOnScreen and initialPrefetchItemCount exclude each other: setting one resets
     * the other to 0.
     */
    CarouselNoSnapModelBuilder numViewsToShowOnScreen(
        float numViewsToShowOnScreen
    );


    CarouselNoSnapModelBuilder initialPrefetchItemCount(
        int initialPrefetchItemCount
    );


    CarouselNoSnapModelBuilder spanSizeOverride(
        @Nullable
        EpoxyModel.SpanSizeOverrideCallback callback
    );

}
