package com.ls.android.user.mine;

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
 * Builder for the Epoxy model of a {@link BlueCardRow}, showing a balance and coupons.
 */
public interface BlueCardRowModelBuilder {
    /**
     * Epoxy uses the id to match models between builds, so each row needs an id that is unique and
     * stable among the models built with it.
     */
    BlueCardRowModelBuilder id(long id);

    /**
     * Combines two longs into a single model id.
     */
    BlueCardRowModelBuilder id(long id1, long id2);

    /**
     * Hashes the text key into the numeric id that Epoxy compares.
     */
    BlueCardRowModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    /**
     * All keys feed into the one id, so the same keys in the same order give the same id.
     */
    BlueCardRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * Combines a text key and a number into one id.
     */
    BlueCardRowModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * Combines all the given numbers, in order, into one id.
     */
    BlueCardRowModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * @param balance value to display
     */
    BlueCardRowModelBuilder balance(@NonNull CharSequence balance);

    /**
     * @param balanceStringRes string resource to display
     */
    BlueCardRowModelBuilder balance(@StringRes int balanceStringRes);

    /**
     * @param balanceStringRes string resource to display
     * @param formatArgs Potential string format args.
     */
    BlueCardRowModelBuilder balance(@StringRes int balanceStringRes, Object... formatArgs);

    /**
     * @param balanceQuantityRes plurals resource to display
     * @param quantity     Used to determine which pluralization to display
     * @param formatArgs   Potential string format args.
     */
    BlueCardRowModelBuilder balanceQuantityRes(@PluralsRes int balanceQuantityRes, int quantity, Object... formatArgs);

    /**
     * @param balanceClickListener listener for clicks on the balance.
     */
    BlueCardRowModelBuilder balanceClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<BlueCardRowModel_, BlueCardRow> balanceClickListener);

    /**
     * @param balanceClickListener listener for clicks on the balance.
     */
    BlueCardRowModelBuilder balanceClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener balanceClickListener);

    /**
     * @param coupons value to display
     */
    BlueCardRowModelBuilder coupons(@NonNull CharSequence coupons);

    /**
     * @param couponsStringRes string resource to display
     */
    BlueCardRowModelBuilder coupons(@StringRes int couponsStringRes);

    /**
     * @param couponsStringRes string resource to display
     * @param formatArgs Potential string format args.
     */
    BlueCardRowModelBuilder coupons(@StringRes int couponsStringRes, Object... formatArgs);

    /**
     * @param couponsQuantityRes plurals resource to display
     * @param quantity     Used to determine which pluralization to display
     * @param formatArgs   Potential string format args.
     */
    BlueCardRowModelBuilder couponsQuantityRes(@PluralsRes int couponsQuantityRes, int quantity, Object... formatArgs);

    /**
     * @param couponsClickListener listener for clicks on the coupons.
     */
    BlueCardRowModelBuilder couponsClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<BlueCardRowModel_, BlueCardRow> couponsClickListener);

    /**
     * @param couponsClickListener listener for clicks on the coupons.
     */
    BlueCardRowModelBuilder couponsClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener couponsClickListener);

    /**
     * Only affects grid layouts. The callback decides how many columns this row spans, and null
     * keeps the default span.
     */
    BlueCardRowModelBuilder spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Register a listener that will be called when this model has been bound to a view.
     */
    BlueCardRowModelBuilder onBind(OnModelBoundListener<BlueCardRowModel_, BlueCardRow> listener);

    /**
     * Register a listener that will be called when this model has been unbound from a view.
     */
    BlueCardRowModelBuilder onUnbind(OnModelUnboundListener<BlueCardRowModel_, BlueCardRow> listener);

    /**
     * Register a listener that will be called when the visibility of this model's view changes.
     */
    BlueCardRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BlueCardRowModel_, BlueCardRow> listener);

    /**
     * Register a listener that will be called when the visibility state of this model's view
     * changes.
     */
    BlueCardRowModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BlueCardRowModel_, BlueCardRow> listener);
}
