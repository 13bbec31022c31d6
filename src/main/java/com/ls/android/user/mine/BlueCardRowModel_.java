/*
 * Describes one full-width list row to the Epoxy library: it builds a BlueCardRow view in code,
 * holds balance and coupons text plus a click listener for each, and copies them onto the view on
 * bind. Each setter first calls onMutation and marks a bit in a BitSet, and addTo rejects the
 * model if balance or coupons was never set. When rebinding against a previous model of this type,
 * the view gets only the text that changed and the listeners whose presence changed. equals and
 * hashCode compare text by value but listeners only by presence, which is what drives that partial
 * rebind.
 */
package com.ls.android.user.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

public class BlueCardRowModel_ extends EpoxyModel<BlueCardRow> implements GeneratedModel<BlueCardRow>, BlueCardRowModelBuilder {
  private OnModelBoundListener<BlueCardRowModel_, BlueCardRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BlueCardRowModel_, BlueCardRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BlueCardRowModel_, BlueCardRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel_VisibilityState;
  private OnModelVisibilityChangedListener<BlueCardRowModel_, BlueCardRow> onModelVisibilityChangedListener_epoxyGeneratedModel_VisibilityChanged;
  /**
   * Bit 0 marks balance, bit 1 coupons, bit 2 the balance click listener and bit 3 the coupons
   * click listener; addTo checks bits 0 and 1 only.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Can hold a literal CharSequence, a string resource, a formatted resource or a plural resource;
   * it becomes text only when resolved against a Context at bind time or in getBalance.
   */
  private StringAttributeData balance_StringAttributeData = new StringAttributeData();

  private StringAttributeData coupons_StringAttributeData = new StringAttributeData();

  /**
   * Null here makes bind and the rebind path pass null to the view's setter.
   */
  @Nullable
  private View.OnClickListener balanceClickListener_OnClickListener;

  @Nullable
  private View.OnClickListener couponsClickListener_OnClickListener;

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row, so in a 4-column grid this row spans all 4 columns.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model added without balance or coupons fails here, when it is added to the controller,
    // instead of when it is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setBalance");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setCoupons");
    }
  }

  @Override
  protected BlueCardRow buildView(ViewGroup parent) {
    // Built from the parent's context, so no layout resource is involved; it fills the parent's
    // width and wraps its content's height.
    BlueCardRow view = new BlueCardRow(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BlueCardRow object, final int position) {
    // Compares against the state recorded in addTo, so a setter called after adding but before
    // binding is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(BlueCardRow object) {
    super.bind(object);
    object.setBalanceClickListener(balanceClickListener_OnClickListener);

    // Resolving with the view's own context turns resource ids and format arguments into the
    // actual displayed text.
    object.setBalance(this.balance_StringAttributeData.toString(object.getContext()));
    object.setCouponsClickListener(couponsClickListener_OnClickListener);

    object.setCoupons(this.coupons_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(BlueCardRow object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every attribute
    // is applied in full.
    if (!(previousModel instanceof BlueCardRowModel_)) {
      bind(object);
      return;
    }
    BlueCardRowModel_ that = (BlueCardRowModel_) previousModel;
    super.bind(object);
    // Listeners are compared by presence only, as in equals; this branch runs only when one model
    // has a listener and the other has none.
    if (((this.balanceClickListener_OnClickListener == null) != (that.balanceClickListener_OnClickListener == null))) {
      object.setBalanceClickListener(balanceClickListener_OnClickListener);
    }
    // The text fields are never null in this class, since they are set when declared and replaced
    // with new instances in reset, so this reduces to a value comparison.
    if (this.balance_StringAttributeData != null ? !this.balance_StringAttributeData.equals(that.balance_StringAttributeData) : that.balance_StringAttributeData != null) {
      object.setBalance(this.balance_StringAttributeData.toString(object.getContext()));
    }
    if (((this.couponsClickListener_OnClickListener == null) != (that.couponsClickListener_OnClickListener == null))) {
      object.setCouponsClickListener(couponsClickListener_OnClickListener);
    }
    if (this.coupons_StringAttributeData != null ? !this.coupons_StringAttributeData.equals(that.coupons_StringAttributeData) : that.coupons_StringAttributeData != null) {
      object.setCoupons(this.coupons_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final BlueCardRow object, int position) {
    // The bound listener runs after bind, and the check that follows reports it if the listener
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BlueCardRowModel_ onBind(OnModelBoundListener<BlueCardRowModel_, BlueCardRow> listener) {
    // onMutation runs before the field changes, so the base class sees every edit made to a model
    // that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BlueCardRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Click listeners are cleared so a recycled view keeps no handler from this model.
    object.setBalanceClickListener(null);
    object.setCouponsClickListener(null);
  }

  @Override
  public BlueCardRowModel_ onUnbind(
      OnModelUnboundListener<BlueCardRowModel_, BlueCardRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BlueCardRow object) {
    // The caller's listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel_VisibilityState != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel_VisibilityState.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BlueCardRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BlueCardRowModel_, BlueCardRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel_VisibilityState = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BlueCardRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel_VisibilityChanged != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel_VisibilityChanged.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BlueCardRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BlueCardRowModel_, BlueCardRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel_VisibilityChanged = listener;
    return this;
  }

  public CharSequence getBalance(Context context) {
    // Resolution uses the caller's context, so a resource-backed balance needs a real Context
    // here.
    return this.balance_StringAttributeData.toString(context);
  }

  @Override
  public BlueCardRowModel_ balance(@NonNull CharSequence balance) {
    onMutation();
    // The bit is set before the null check, so a null argument still marks balance as assigned
    // before it throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (balance == null) {
      throw new IllegalArgumentException("balance cannot be null");
    }
    this.balance_StringAttributeData.setValue(balance);
    return this;
  }

  @Override
  public BlueCardRowModel_ balance(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is stored; the text is looked up when the model is bound.
    this.balance_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public BlueCardRowModel_ balance(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.balance_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public BlueCardRowModel_ balanceQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The quantity selects the plural form, for example 1 versus 5, and formatArgs fill that
    // form's placeholders.
    this.balance_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getCoupons(Context context) {
    return this.coupons_StringAttributeData.toString(context);
  }

  @Override
  public BlueCardRowModel_ coupons(@NonNull CharSequence coupons) {
    onMutation();
    // Same order as balance: the bit is set first, then null is rejected with
    // IllegalArgumentException.
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (coupons == null) {
      throw new IllegalArgumentException("coupons cannot be null");
    }
    this.coupons_StringAttributeData.setValue(coupons);
    return this;
  }

  @Override
  public BlueCardRowModel_ coupons(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.coupons_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public BlueCardRowModel_ coupons(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.coupons_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public BlueCardRowModel_ couponsQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.coupons_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public BlueCardRowModel_ balanceClickListener(
      @Nullable OnModelClickListener<BlueCardRowModel_, BlueCardRow> balanceClickListener) {
    // Unlike the text setters, this one sets the bit before calling onMutation.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (balanceClickListener == null) {
      this.balanceClickListener_OnClickListener = null;
    } else {
      // The model-aware callback is wrapped into a plain View.OnClickListener, because that is the
      // only type the field and the view accept.
      this.balanceClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(balanceClickListener);
    }
    return this;
  }

  @Override
  public BlueCardRowModel_ balanceClickListener(
      @Nullable View.OnClickListener balanceClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    // A plain listener is stored unwrapped; null removes the handler on the next bind.
    this.balanceClickListener_OnClickListener = balanceClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener balanceClickListener() {
    // Returns the wrapped form when the model-aware overload was used, not the callback that was
    // passed in.
    return balanceClickListener_OnClickListener;
  }

  @Override
  public BlueCardRowModel_ couponsClickListener(
      @Nullable OnModelClickListener<BlueCardRowModel_, BlueCardRow> couponsClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    if (couponsClickListener == null) {
      this.couponsClickListener_OnClickListener = null;
    } else {
      this.couponsClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(couponsClickListener);
    }
    return this;
  }

  @Override
  public BlueCardRowModel_ couponsClickListener(
      @Nullable View.OnClickListener couponsClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.couponsClickListener_OnClickListener = couponsClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener couponsClickListener() {
    return couponsClickListener_OnClickListener;
  }

  @Override
  public BlueCardRowModel_ id(long id) {
    // Each id overload hands off to the base class and returns this type, so chained calls keep
    // this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public BlueCardRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BlueCardRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BlueCardRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BlueCardRowModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public BlueCardRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BlueCardRowModel_ layout(@LayoutRes int arg0) {
    // Layouts are never used because buildView creates the row in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BlueCardRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public BlueCardRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BlueCardRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BlueCardRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // A fixed type of 0 is returned, so the view type never depends on getDefaultLayout, which
    // throws.
    return 0;
  }

  @Override
  public BlueCardRowModel_ reset() {
    // Returns the model to its unconfigured state; clearing the BitSet means addTo again demands
    // balance and coupons.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel_VisibilityState = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel_VisibilityChanged = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    // New text holders are created rather than reused.
    this.balance_StringAttributeData = new StringAttributeData();
    this.coupons_StringAttributeData = new StringAttributeData();
    balanceClickListener_OnClickListener = null;
    couponsClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BlueCardRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BlueCardRowModel_ that = (BlueCardRowModel_) o;
    // The four lifecycle listeners count only by presence, so two models that differ only in which
    // non-null listener they hold are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel_VisibilityState == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel_VisibilityState == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel_VisibilityChanged == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel_VisibilityChanged == null)) {
      return false;
    }
    // Text is compared by value, which covers literal text, resource ids, quantities and format
    // arguments.
    if (this.balance_StringAttributeData != null ? !this.balance_StringAttributeData.equals(that.balance_StringAttributeData) : that.balance_StringAttributeData != null) {
      return false;
    }
    if (this.coupons_StringAttributeData != null ? !this.coupons_StringAttributeData.equals(that.coupons_StringAttributeData) : that.coupons_StringAttributeData != null) {
      return false;
    }
    if ((balanceClickListener_OnClickListener == null) != (that.balanceClickListener_OnClickListener == null)) {
      return false;
    }
    if ((couponsClickListener_OnClickListener == null) != (that.couponsClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if present and 0 if absent, and each text adds its own
    // hash, so equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel_VisibilityState != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel_VisibilityChanged != null ? 1 : 0);
    result = 31 * result + (balance_StringAttributeData != null ? balance_StringAttributeData.hashCode() : 0);
    result = 31 * result + (coupons_StringAttributeData != null ? coupons_StringAttributeData.hashCode() : 0);
    result = 31 * result + (balanceClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (couponsClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The lifecycle listeners are left out of the text; base class state is appended after the
    // closing brace.
    return "BlueCardRowModel_{"
        + "balance_StringAttributeData=" + balance_StringAttributeData
        + ", coupons_StringAttributeData=" + coupons_StringAttributeData
        + ", balanceClickListener_OnClickListener=" + balanceClickListener_OnClickListener
        + ", couponsClickListener_OnClickListener=" + couponsClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
