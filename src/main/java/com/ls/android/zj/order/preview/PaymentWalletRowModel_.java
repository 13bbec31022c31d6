/*
 * Describes one full-width wallet row for an Epoxy list: the model holds a money text and a
 * recharge click listener, builds a PaymentWalletRow in code, and pushes those two values onto the
 * view when bound. Each setter calls onMutation before changing state, so the base model can
 * reject edits made after the model is added to a controller. The pre-bind and post-bind checks
 * catch changes made between adding and binding, or during binding. Equality and hashing compare
 * the money text by value but listeners only by whether they are set, and that decides what a
 * rebind pushes to the view.
 */
package com.ls.android.zj.order.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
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

public class PaymentWalletRowModel_ extends EpoxyModel<PaymentWalletRow> implements GeneratedModel<PaymentWalletRow>, PaymentWalletRowModelBuilder {
  private OnModelBoundListener<PaymentWalletRowModel_, PaymentWalletRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PaymentWalletRowModel_, PaymentWalletRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PaymentWalletRowModel_, PaymentWalletRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PaymentWalletRowModel_, PaymentWalletRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that money was set and bit 1 that a recharge listener was set; reset clears
   * both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Holds the money text as a literal, a string resource, a formatted resource or a plural
   * resource. It is resolved against a context only when bound or read, so resource ids stay as
   * ids until then. It starts as a null literal.
   */
  private StringAttributeData money_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Listener handed to the view's recharge control; null means none is set.
   */
  @Nullable
  private View.OnClickListener rechargeClickListener_OnClickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base class keeps the state seen at this point, and the later
    // validateStateHasNotChangedSinceAdded calls compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  protected PaymentWalletRow buildView(ViewGroup parent) {
    PaymentWalletRow v = new PaymentWalletRow(parent.getContext());
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list width
    // and takes its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PaymentWalletRow object, int position) {
    // Fails if a setter changed the model after it was added, since the controller's diff was
    // worked out from the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PaymentWalletRow object) {
    super.bind(object);
    // The view's own context resolves a resource id or plural into text here, at bind time.
    object.setMoney(money_StringAttributeData.toString(object.getContext()));
    object.setRechargeClickListener(rechargeClickListener_OnClickListener);
  }

  /**
   * Used when the view last showed previousModel: only attributes that differ from it are pushed
   * to the view, which avoids resetting unchanged text.
   */
  @Override
  public void bind(PaymentWalletRow object, EpoxyModel previousModel) {
    // A model of another type gives nothing to compare against, so every attribute is bound.
    if (!(previousModel instanceof PaymentWalletRowModel_)) {
      bind(object);
      return;
    }
    PaymentWalletRowModel_ that = (PaymentWalletRowModel_) previousModel;
    super.bind(object);
    if (money_StringAttributeData != null ? !money_StringAttributeData.equals(that.money_StringAttributeData) : that.money_StringAttributeData != null) {
      object.setMoney(money_StringAttributeData.toString(object.getContext()));
    }
    // The listener is compared only by null-ness, as in equals, so it is pushed only when one
    // model has a listener and the other has none.
    if ((rechargeClickListener_OnClickListener == null) != (that.rechargeClickListener_OnClickListener == null)) {
      object.setRechargeClickListener(rechargeClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final PaymentWalletRow object, int position) {
    // The bound listener runs first, and the check after it fails if the listener or the bind
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PaymentWalletRowModel_ onBind(OnModelBoundListener<PaymentWalletRowModel_, PaymentWalletRow> listener) {
    // onMutation lets the base model refuse the change once the model is in a controller; the
    // other setters call it for the same reason.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PaymentWalletRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener after unbinding stops a recycled view from calling back into this
    // model's listener.
    object.setRechargeClickListener((View.OnClickListener) null);
  }

  @Override
  public PaymentWalletRowModel_ onUnbind(OnModelUnboundListener<PaymentWalletRowModel_, PaymentWalletRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentWalletRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PaymentWalletRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PaymentWalletRowModel_, PaymentWalletRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentWalletRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PaymentWalletRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PaymentWalletRowModel_, PaymentWalletRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getMoney(Context context) {
    // Takes a Context because the text may be a resource id that is resolved only on request.
    return money_StringAttributeData.toString(context);
  }

  @Override
  public PaymentWalletRowModel_ money(@androidx.annotation.Nullable CharSequence money) {
    onMutation();
    // Each money overload sets bit 0 and replaces the whole text source, so the last call wins:
    // money(someRes) after money("12.00") leaves only the resource.
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.money_StringAttributeData.setValue(money);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ money(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.money_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ money(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.money_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ moneyQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // quantity selects the plural form and formatArgs fill its placeholders.
    this.money_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ rechargeClickListener(
      @Nullable OnModelClickListener<PaymentWalletRowModel_, PaymentWalletRow> rechargeClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // A null argument clears the listener instead of wrapping null.
    if (rechargeClickListener == null) {
      this.rechargeClickListener_OnClickListener = null;
    } else {
      // Wraps the model-aware listener so the view can take it as a plain View.OnClickListener.
      this.rechargeClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(rechargeClickListener);
    }
    return this;
  }

  @Override
  public PaymentWalletRowModel_ rechargeClickListener(@Nullable View.OnClickListener rechargeClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // Stored as given, with no wrapping.
    this.rechargeClickListener_OnClickListener = rechargeClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener rechargeClickListener() {
    return rechargeClickListener_OnClickListener;
  }

  @Override
  public PaymentWalletRowModel_ id(long id) {
    // Each id overload hands the key to the base model and returns this for chaining; the
    // controller uses the id to match models across builds.
    super.id(id);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in code by buildView, so layout resources are refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PaymentWalletRowModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentWalletRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentWalletRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Throws for the same reason as layout: there is no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PaymentWalletRowModel_ reset() {
    // Returns every field to its start value, with a fresh money holder rather than the old one
    // cleared, and then resets the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    money_StringAttributeData = new StringAttributeData((CharSequence) null);
    rechargeClickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentWalletRowModel_)) return false;
    // The base model's state is compared first, and then this model's fields are compared.
    if (!super.equals(o)) return false;
    PaymentWalletRowModel_ that = (PaymentWalletRowModel_) o;
    // Listeners count only by whether they are set, so rebuilding a model with a new listener
    // object does not by itself make it unequal to the old one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (money_StringAttributeData != null ? !money_StringAttributeData.equals(that.money_StringAttributeData) : that.money_StringAttributeData != null) {
      return false;
    }
    if ((rechargeClickListener_OnClickListener == null) != (that.rechargeClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 for presence and the money holder adds its own
    // hash. With base hash h, money hash m and no listeners, the result is 31^6·h + 31·m, wrapping
    // on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (money_StringAttributeData != null ? money_StringAttributeData.hashCode() : 0);
    result = 31 * result + (rechargeClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentWalletRowModel_{" +
        "money_StringAttributeData=" + money_StringAttributeData +
        ", rechargeClickListener_OnClickListener=" + rechargeClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row take every column of a grid, whatever the grid's width.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
