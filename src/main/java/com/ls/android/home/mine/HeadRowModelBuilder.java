/*
 * Declares the chained setters a caller uses to fill in a head-row list item. These cover an image
 * string, title and money text, two click handlers, an id, span sizing and lifecycle listeners.
 * Each setter returns the builder, so calls can be chained in one expression, and HeadRowModel_
 * implements every method with its own type as the return.
 */
package com.ls.android.home.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for generated Epoxy model {@link HeadRowModel_}.
 */
public interface HeadRowModelBuilder {
    HeadRowModelBuilder image(@Nullable String image);

    /**
     * Title text can come as plain text, a string resource, a formatted string resource or a
     * plural resource. HeadRowModel_ requires one of these before the model can be added to a
     * controller.
     */
    HeadRowModelBuilder title(@NonNull CharSequence sequence);

    HeadRowModelBuilder title(@StringRes int stringRes);

    HeadRowModelBuilder title(@StringRes int stringRes, Object... formatArgs);

    HeadRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int intValue, Object... formatArgs);

    /**
     * Unlike title, money accepts null, so it may be left empty.
     */
    HeadRowModelBuilder money(@androidx.annotation.Nullable CharSequence sequence);

    HeadRowModelBuilder money(@StringRes int stringRes);

    HeadRowModelBuilder money(@StringRes int stringRes, Object... formatArgs);

    HeadRowModelBuilder moneyQuantityRes(@PluralsRes int pluralRes, int intValue, Object... formatArgs);

    /**
     * Each click handler has two forms: one receives the model and row, and one is a plain view
     * listener. Both forms set the same slot, so the last call wins.
     */
    HeadRowModelBuilder clickListener(@Nullable OnModelClickListener<HeadRowModel_, HeadRow> listener);

    HeadRowModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    HeadRowModelBuilder settingClickListener(@Nullable OnModelClickListener<HeadRowModel_, HeadRow> listener);

    HeadRowModelBuilder settingClickListener(@Nullable View.OnClickListener settingClickListener);

    /**
     * The id overloads combine longs, text keys or numbers into the single id used to tell models
     * apart.
     */
    HeadRowModelBuilder id(long id);

    HeadRowModelBuilder id(long id1, long id2);

    HeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    HeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

    HeadRowModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    HeadRowModelBuilder id(@androidx.annotation.Nullable Number... key);

    HeadRowModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    HeadRowModelBuilder onBind(OnModelBoundListener<HeadRowModel_, HeadRow> listener);

    HeadRowModelBuilder onUnbind(OnModelUnboundListener<HeadRowModel_, HeadRow> listener);

    HeadRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeadRowModel_, HeadRow> listener);

    HeadRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeadRowModel_, HeadRow> listener);
}
