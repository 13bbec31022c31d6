/*
 * A chainable setter contract for configuring one header row model, with every method returning
 * the builder for chaining. The header has six text attributes: title, display, current, voltage,
 * power and qRCode. Each can be set four ways: as a string resource, as a string resource with
 * format arguments, as raw text, or as a plural resource chosen by a quantity. Identity is set
 * through the id overloads, and grid width through spanSizeOverride. Lifecycle and visibility
 * callbacks are typed to HeaderRowModel_ and HeaderRow, so listeners receive the concrete model
 * and view.
 */
package com.ls.android.order.preview;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy model interface
 */
public interface HeaderRowModelBuilder {

    /**
     * All id overloads set the same stable identity that Epoxy uses to match the header across
     * rebuilds; the variants differ only in the key types they accept.
     */
    HeaderRowModelBuilder id(long id);

    HeaderRowModelBuilder id(long id1, long id2);

    HeaderRowModelBuilder id(@Nullable CharSequence key);

    HeaderRowModelBuilder id(@Nullable CharSequence key, long id);

    HeaderRowModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    HeaderRowModelBuilder id(@Nullable Number... ids);

    /**
     * The callback decides how many grid spans the header takes; passing null leaves the model's
     * default.
     */
    HeaderRowModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    HeaderRowModelBuilder title(@StringRes int titleRes);

    HeaderRowModelBuilder title(@StringRes int titleRes, Object... formatArgs);

    HeaderRowModelBuilder title(@Nullable CharSequence title);

    HeaderRowModelBuilder titleQuantityRes(@PluralsRes int pluralsRes, int quantity, Object... formatArgs);

    /**
     * As with title, the resource overloads keep the id and arguments, and text is produced later
     * against a Context.
     */
    HeaderRowModelBuilder display(@StringRes int displayRes);

    HeaderRowModelBuilder display(@StringRes int displayRes, Object... formatArgs);

    HeaderRowModelBuilder display(@Nullable CharSequence display);

    /**
     * The quantity picks the plural form, and formatArgs fill its placeholders; for example,
     * quantity 1 selects the "one" form.
     */
    HeaderRowModelBuilder displayQuantityRes(@PluralsRes int pluralsRes, int quantity, Object... formatArgs);

    HeaderRowModelBuilder current(@StringRes int currentRes);

    HeaderRowModelBuilder current(@StringRes int currentRes, Object... formatArgs);

    HeaderRowModelBuilder current(@Nullable CharSequence current);

    HeaderRowModelBuilder currentQuantityRes(@PluralsRes int pluralsRes, int quantity, Object... formatArgs);

    HeaderRowModelBuilder voltage(@StringRes int voltageRes);

    HeaderRowModelBuilder voltage(@StringRes int voltageRes, Object... formatArgs);

    HeaderRowModelBuilder voltage(@Nullable CharSequence voltage);

    HeaderRowModelBuilder voltageQuantityRes(@PluralsRes int pluralsRes, int quantity, Object... formatArgs);

    HeaderRowModelBuilder power(@StringRes int powerRes);

    HeaderRowModelBuilder power(@StringRes int powerRes, Object... formatArgs);

    HeaderRowModelBuilder power(@Nullable CharSequence power);

    HeaderRowModelBuilder powerQuantityRes(@PluralsRes int pluralsRes, int quantity, Object... formatArgs);

    /**
     * The QR code value follows the same four-way pattern; raw text is given as a nullable
     * CharSequence.
     */
    HeaderRowModelBuilder qRCode(@StringRes int qRCodeRes);

    HeaderRowModelBuilder qRCode(@StringRes int qRCodeRes, Object... formatArgs);

    HeaderRowModelBuilder qRCode(@Nullable CharSequence qRCode);

    HeaderRowModelBuilder qRCodeQuantityRes(@PluralsRes int pluralsRes, int quantity, Object... formatArgs);

    /**
     * This listener runs after the header has been bound, receiving the model, the view and the
     * position.
     */
    HeaderRowModelBuilder onBind(OnModelBoundListener<HeaderRowModel_, HeaderRow> onModelBoundListener);

    HeaderRowModelBuilder onUnbind(OnModelUnboundListener<HeaderRowModel_, HeaderRow> onModelUnboundListener);

    HeaderRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> onModelVisibilityChangedListener);

    /**
     * The state listener receives visibility state changes, while onVisibilityChanged receives
     * visible percentages and pixel sizes.
     */
    HeaderRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> onModelVisibilityStateChangedListener);

}
