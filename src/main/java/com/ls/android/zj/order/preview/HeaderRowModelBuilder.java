/*
 * Declares the fluent setters for an Epoxy model of an order-preview header row, each returning
 * the builder so calls can be chained. The six text fields (title, display, power, current,
 * voltage and qRCode) each take the same four input forms, and the listener hooks are typed to the
 * model and its HeaderRow view. The interface itself imposes no order on the calls.
 */
package com.ls.android.zj.order.preview;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link HeaderRowModel_} instances. You likely won't ever store
 * the returned values in variables or reference them since you will be using the fluent builder
 * methods instead.
 *
 * @see HeaderRowModel_
 */
public interface HeaderRowModelBuilder {

    /**
     * Epoxy compares model ids when it diffs list updates, so each row in one list needs a
     * distinct id; these overloads let that id come from numbers or from text keys.
     */
    HeaderRowModelBuilder id(long id);

    HeaderRowModelBuilder id(long id1, long id2);

    /**
     * Accepts any count of numbers, and the annotation allows the array itself to be null.
     */
    HeaderRowModelBuilder id(@Nullable Number... ids);

    HeaderRowModelBuilder id(@Nullable CharSequence key);

    HeaderRowModelBuilder id(@Nullable CharSequence key1, long key2);

    HeaderRowModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    /**
     * Takes the title as a string resource id; the next overload adds format arguments for that
     * string's placeholders, and the one after takes ready text, which may be null.
     */
    HeaderRowModelBuilder title(@StringRes int displayNameRes);

    HeaderRowModelBuilder title(@StringRes int displayNameRes, Object... formatArgs);

    HeaderRowModelBuilder title(@Nullable CharSequence displayNameStringSequence);

    /**
     * Picks the plural form by quantity, as Android plurals do, so quantity 1 and quantity 5 can
     * give different wording; formatArgs then fill that form's placeholders.
     */
    HeaderRowModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
                                           Object... formatArgs);

    /**
     * display, power, current, voltage and qRCode repeat the four title forms one for one.
     */
    HeaderRowModelBuilder display(@StringRes int displayNameRes);

    HeaderRowModelBuilder display(@StringRes int displayNameRes, Object... formatArgs);

    HeaderRowModelBuilder display(@Nullable CharSequence displayNameStringSequence);

    HeaderRowModelBuilder displayQuantityRes(@PluralsRes int pluralRes, int quantity,
                                             Object... formatArgs);

    HeaderRowModelBuilder power(@StringRes int powerRes);

    HeaderRowModelBuilder power(@StringRes int powerRes, Object... formatArgs);

    HeaderRowModelBuilder power(@Nullable CharSequence powerSequence);

    HeaderRowModelBuilder powerQuantityRes(@PluralsRes int pluralRes, int quantity,
                                           Object... formatArgs);

    HeaderRowModelBuilder current(@StringRes int currentRes);

    HeaderRowModelBuilder current(@StringRes int currentRes, Object... formatArgs);

    HeaderRowModelBuilder current(@Nullable CharSequence currentSequence);

    HeaderRowModelBuilder currentQuantityRes(@PluralsRes int pluralRes, int quantity,
                                             Object... formatArgs);

    HeaderRowModelBuilder voltage(@StringRes int voltageRes);

    HeaderRowModelBuilder voltage(@StringRes int voltageRes, Object... formatArgs);

    HeaderRowModelBuilder voltage(@Nullable CharSequence voltageSequence);

    HeaderRowModelBuilder voltageQuantityRes(@PluralsRes int pluralRes, int quantity,
                                             Object... formatArgs);

    HeaderRowModelBuilder qRCode(@StringRes int qRCodeRes);

    HeaderRowModelBuilder qRCode(@StringRes int qRCodeRes, Object... formatArgs);

    HeaderRowModelBuilder qRCode(@Nullable CharSequence qRCodeSequence);

    HeaderRowModelBuilder qRCodeQuantityRes(@PluralsRes int pluralRes, int quantity,
                                            Object... formatArgs);

    /**
     * Lets the row report its own span count when the list uses a grid layout.
     */
    HeaderRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Called with the model and its HeaderRow view when the row is bound.
     */
    HeaderRowModelBuilder onBind(
            OnModelBoundListener<HeaderRowModel_, HeaderRow> listener);

    HeaderRowModelBuilder onUnbind(
            OnModelUnboundListener<HeaderRowModel_, HeaderRow> listener);

    /**
     * Reports visibility state changes of the row, such as becoming visible or focused.
     */
    HeaderRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> listener);

    /**
     * Reports how much of the row is visible, as percentages and pixel sizes.
     */
    HeaderRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> listener);
}
