/*
 * A chainable setter contract for configuring one add-car row model: every method returns the
 * builder so that calls can be strung together before the model is handed to an Epoxy controller.
 * The title can be supplied as raw text, a string resource, a formatted string resource or a
 * plural resource. The description click listener can be given either as a model-aware listener or
 * as a plain view listener. Lifecycle and visibility callbacks are typed to AddCarRowModel_ and
 * AddCarRow.
 */
package com.ls.android.order.preview;

import android.view.View;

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
 * A Epoxy model interface
 */
public interface AddCarRowModelBuilder {

    /**
     * Each id overload feeds the model's stable identity, which Epoxy uses to match this row
     * across list rebuilds.
     */
    AddCarRowModelBuilder id(long id);

    AddCarRowModelBuilder id(long id1, long id2);

    AddCarRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    AddCarRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    AddCarRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    AddCarRowModelBuilder id(@androidx.annotation.Nullable Number... ids);

    AddCarRowModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The resource overloads store only the resource id and arguments; the text is resolved later,
     * against the view's Context.
     */
    AddCarRowModelBuilder title(@StringRes int titleRes);

    AddCarRowModelBuilder title(@StringRes int titleRes, Object... formatArgs);

    AddCarRowModelBuilder title(@androidx.annotation.Nullable CharSequence title);

    /**
     * The quantity selects the plural form, and formatArgs fill its placeholders.
     */
    AddCarRowModelBuilder titleQuantityRes(@PluralsRes int pluralsRes, int quantity, Object... formatArgs);

    /**
     * Passing null to either overload removes the description listener.
     */
    AddCarRowModelBuilder descClickListener(@Nullable OnModelClickListener<AddCarRowModel_, AddCarRow> descClickListener);

    AddCarRowModelBuilder descClickListener(@Nullable View.OnClickListener descClickListener);

    AddCarRowModelBuilder onBind(OnModelBoundListener<AddCarRowModel_, AddCarRow> onModelBoundListener);

    AddCarRowModelBuilder onUnbind(OnModelUnboundListener<AddCarRowModel_, AddCarRow> onModelUnboundListener);

    AddCarRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddCarRowModel_, AddCarRow> onModelVisibilityChangedListener);

    AddCarRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddCarRowModel_, AddCarRow> onModelVisibilityStateChangedListener);

}
