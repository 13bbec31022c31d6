/*
 * Declares the chained setters for a tag carousel model in the Epoxy list library: each call sets
 * one property or listener and returns the same builder type, so a model can be configured in a
 * single expression. Listeners receive the concrete model and its TagCarouselNoSnap view.
 */
package com.ls.android.zj.station.expory.detail;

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
 * A builder interface for creating {@link TagCarouselNoSnapModel_}s.
 */
public interface TagCarouselNoSnapModelBuilder {

    /**
     * Epoxy diffs the list by model id, so models that share an id count as the same item.
     */
    TagCarouselNoSnapModelBuilder id(long id);

    TagCarouselNoSnapModelBuilder id(long id, long units);

    TagCarouselNoSnapModelBuilder id(@Nullable CharSequence key, long item);

    /**
     * Combines the key with the prefixes into one id, so equal keys under different prefixes stay
     * apart.
     */
    TagCarouselNoSnapModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keyPrefix);

    TagCarouselNoSnapModelBuilder id(@Nullable CharSequence key);

    TagCarouselNoSnapModelBuilder id(@Nullable Number... ids);


    TagCarouselNoSnapModelBuilder onBind(
        OnModelBoundListener<TagCarouselNoSnapModel_, TagCarouselNoSnap> listener
    );


    TagCarouselNoSnapModelBuilder onUnbind(
        OnModelUnboundListener<TagCarouselNoSnapModel_, TagCarouselNoSnap> listener
    );


    TagCarouselNoSnapModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<TagCarouselNoSnapModel_, TagCarouselNoSnap> listener
    );


    TagCarouselNoSnapModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<TagCarouselNoSnapModel_, TagCarouselNoSnap> listener
    );


    /**
     * The child models shown inside the carousel.
     */
    TagCarouselNoSnapModelBuilder models(
        @NonNull List<? extends EpoxyModel<?>> value
    );


    TagCarouselNoSnapModelBuilder hasFixedSize(
        boolean hasFixedSize
    );


    TagCarouselNoSnapModelBuilder padding(
        @Nullable Carousel.Padding padding
    );


    /**
     * paddingDp and paddingRes are alternatives to padding, given in dp or as a dimension
     * resource.
     */
    TagCarouselNoSnapModelBuilder paddingDp(
        @Dimension(unit = Dimension.DP) int paddingDp
    );


    TagCarouselNoSnapModelBuilder paddingRes(
        @DimenRes int paddingRes
    );


    /**
     * A fractional count shows part of the next item, for example 2.5 shows two and a half views.
     */
    TagCarouselNoSnapModelBuilder numViewsToShowOnScreen(
        float numViewsToShowOnScreen
    );


    TagCarouselNoSnapModelBuilder initialPrefetchItemCount(
        int initialPrefetchItemCount
    );


    TagCarouselNoSnapModelBuilder spanSizeOverride(
        @Nullable
        EpoxyModel.SpanSizeOverrideCallback callback
    );

}
