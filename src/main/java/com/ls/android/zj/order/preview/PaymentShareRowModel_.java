/*
 * Holds the data for one PaymentShareRow in an Epoxy list and copies it onto a view that it builds
 * in code. The data is a pay-type flag, two texts ("money" and "corporateAccGetAmt"), a recharge
 * click listener and a pay-type check listener. Chained setters store each value, call onMutation
 * and set that attribute's bit in assignedAttributes_epoxyGeneratedModel. A caller configures the
 * model before addTo. After that, handlePreBind and handlePostBind check that its state has not
 * changed. bind either pushes every value or, given a previous model of this type, only the
 * differences. unbind clears the view's listeners. equals and hashCode judge listeners only by
 * whether they are set.
 */
package com.ls.android.zj.order.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify! 
 */
public class PaymentShareRowModel_ extends EpoxyModel<PaymentShareRow> implements GeneratedModel<PaymentShareRow>, PaymentShareRowModelBuilder {
  private OnModelBoundListener<PaymentShareRowModel_, PaymentShareRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PaymentShareRowModel_, PaymentShareRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PaymentShareRowModel_, PaymentShareRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PaymentShareRowModel_, PaymentShareRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute, set by its setters and cleared by reset: 0 payType, 1 money, 2
   * corporateAccGetAmt, 3 rechargeClickListener, 4 payTypeChangeListener.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  /**
   * Unset, the view receives false at bind, and reset restores it to false.
   */
  private boolean payType_Boolean = false;
  /**
   * StringAttributeData can hold literal text, a string resource, a formatted resource or a plural
   * resource. It is turned into text against a Context only at bind time or by the getter.
   */
  private StringAttributeData money_StringAttributeData;
  private StringAttributeData corporateAccGetAmt_StringAttributeData;
  @Nullable
  private View.OnClickListener rechargeClickListener_OnClickListener;
  @Nullable
  private CompoundButton.OnCheckedChangeListener payTypeChangeListener_OnCheckedChangeListener;

  /**
   * Starts each text holder with a null CharSequence and both listeners as null, the same state
   * that reset returns to.
   */
  public PaymentShareRowModel_() {
    super();
    this.money_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.corporateAccGetAmt_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.rechargeClickListener_OnClickListener = null;
    this.payTypeChangeListener_OnCheckedChangeListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds with debug validation so that later calls to validateStateHasNotChangedSinceAdded can
    // detect a model changed after it was added.
    addWithDebugValidation(controller);
  }

  @Override
  protected PaymentShareRow buildView(ViewGroup parent) {
    PaymentShareRow view = new PaymentShareRow(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets margins apply.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PaymentShareRow object,
      final int position) {
    // Runs before bind and fails if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(PaymentShareRow object) {
    super.bind(object);
    // Resources and plurals are resolved with the row's own context, so the view always receives
    // finished text.
    object.setMoney(money_StringAttributeData.toString(object.getContext()));
    object.setCorporateAccGetAmt(corporateAccGetAmt_StringAttributeData.toString(object.getContext()));
    object.setPayTypeChangeListener(payTypeChangeListener_OnCheckedChangeListener);
    object.setRechargeClickListener(rechargeClickListener_OnClickListener);
    object.setPayType(payType_Boolean);
  }

  /**
   * Bind the new model to the view, updating only things that changed between the old and new model.
   */
  @Override
  public void bind(PaymentShareRow object, EpoxyModel previousModel) {
    // With no usable previous model of this type, falls back to the full bind, which sets every
    // value.
    if (!(previousModel instanceof PaymentShareRowModel_)) {
      bind(object);
      return;
    }
    PaymentShareRowModel_ that = (PaymentShareRowModel_) previousModel;
    super.bind(object);
    // Texts are compared as StringAttributeData, so the same resource ID with the same arguments
    // counts as unchanged and is not reapplied.
    if ((money_StringAttributeData != null ? !money_StringAttributeData.equals(that.money_StringAttributeData) : that.money_StringAttributeData != null)) {
      object.setMoney(money_StringAttributeData.toString(object.getContext()));
    }
    if ((corporateAccGetAmt_StringAttributeData != null ? !corporateAccGetAmt_StringAttributeData.equals(that.corporateAccGetAmt_StringAttributeData) : that.corporateAccGetAmt_StringAttributeData != null)) {
      object.setCorporateAccGetAmt(corporateAccGetAmt_StringAttributeData.toString(object.getContext()));
    }
    // Listeners are compared only by being null or not. Going from one non-null listener to
    // another does not call the setter here, so the view keeps the listener it already has.
    if ((payTypeChangeListener_OnCheckedChangeListener == null) != (that.payTypeChangeListener_OnCheckedChangeListener == null)) {
      object.setPayTypeChangeListener(payTypeChangeListener_OnCheckedChangeListener);
    }
    if ((rechargeClickListener_OnClickListener == null) != (that.rechargeClickListener_OnClickListener == null)) {
      object.setRechargeClickListener(rechargeClickListener_OnClickListener);
    }
    // For example, a previous model with payType false and this one with true gives
    // setPayType(true); equal flags skip the call.
    if (payType_Boolean != that.payType_Boolean) {
      object.setPayType(payType_Boolean);
    }
  }

  @Override
  public void handlePostBind(final PaymentShareRow object, int position) {
    // The bound listener sees the view after all values are set, along with the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches changes made during bind, including changes made by the bound
    // listener above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PaymentShareRowModel_ onBind(
      OnModelBoundListener<PaymentShareRowModel_, PaymentShareRow> listener) {
    // onMutation runs before any field changes, so a model that Epoxy rejects for modification
    // stays as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PaymentShareRow object) {
    super.unbind(object);
    // The unbound listener runs while the view still holds this model's listeners.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing both listeners means a recycled view cannot call this model's handlers after it is
    // handed to another model.
    object.setRechargeClickListener((View.OnClickListener) null);
    object.setPayTypeChangeListener((CompoundButton.OnCheckedChangeListener) null);
  }

  @Override
  public PaymentShareRowModel_ onUnbind(
      OnModelUnboundListener<PaymentShareRowModel_, PaymentShareRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PaymentShareRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener is notified before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PaymentShareRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentShareRowModel_, PaymentShareRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PaymentShareRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PaymentShareRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentShareRowModel_, PaymentShareRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentShareRowModel_ payType(boolean payType) {
    // payType sets its bit before onMutation, while the text setters call onMutation first. Either
    // way, the value is written only after both steps.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.payType_Boolean = payType;
    return this;
  }

  public boolean payType() {
    return payType_Boolean;
  }

  @Override
  public PaymentShareRowModel_ money(@androidx.annotation.Nullable CharSequence money) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Writes into the existing holder, replacing whichever form was stored before; all four money
    // overloads mark bit 1.
    this.money_StringAttributeData.setValue(money);
    return this;
  }

  @Override
  public PaymentShareRowModel_ money(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.money_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PaymentShareRowModel_ money(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.money_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PaymentShareRowModel_ moneyQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The plural form is chosen from quantity when the text is resolved, not here.
    this.money_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getMoney(Context context) {
    // Resolves the text with the caller's context, the same way bind does.
    return money_StringAttributeData.toString(context);
  }

  @Override
  public PaymentShareRowModel_ corporateAccGetAmt(@androidx.annotation.Nullable CharSequence corporateAccGetAmt) {
    onMutation();
    // The corporateAccGetAmt overloads mirror the money ones but mark bit 2.
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.corporateAccGetAmt_StringAttributeData.setValue(corporateAccGetAmt);
    return this;
  }

  @Override
  public PaymentShareRowModel_ corporateAccGetAmt(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.corporateAccGetAmt_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PaymentShareRowModel_ corporateAccGetAmt(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.corporateAccGetAmt_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PaymentShareRowModel_ corporateAccGetAmtQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.corporateAccGetAmt_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getCorporateAccGetAmt(Context context) {
    return corporateAccGetAmt_StringAttributeData.toString(context);
  }

  @Override
  public PaymentShareRowModel_ rechargeClickListener(
      @Nullable OnModelClickListener<PaymentShareRowModel_, PaymentShareRow> listener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    // A null model-aware listener clears the stored listener rather than wrapping null.
    if (listener == null) {
      this.rechargeClickListener_OnClickListener = null;
    } else {
      // Wrapping turns the model-aware listener into a plain View.OnClickListener that the view
      // can accept.
      this.rechargeClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PaymentShareRowModel_ rechargeClickListener(@Nullable View.OnClickListener rechargeClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    // A plain listener is stored as given. Both overloads share one field and bit 3, so the last
    // call wins.
    this.rechargeClickListener_OnClickListener = rechargeClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener rechargeClickListener() {
    return rechargeClickListener_OnClickListener;
  }

  @Override
  public PaymentShareRowModel_ payTypeChangeListener(
      @Nullable OnModelCheckedChangeListener<PaymentShareRowModel_, PaymentShareRow> listener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    if (listener == null) {
      this.payTypeChangeListener_OnCheckedChangeListener = null;
    } else {
      // Wrapped like the click listener so the view receives an ordinary OnCheckedChangeListener;
      // both overloads share bit 4.
      this.payTypeChangeListener_OnCheckedChangeListener = new WrappedEpoxyModelCheckedChangeListener<>(listener);
    }
    return this;
  }

  @Override
  public PaymentShareRowModel_ payTypeChangeListener(@Nullable CompoundButton.OnCheckedChangeListener payTypeChangeListener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.payTypeChangeListener_OnCheckedChangeListener = payTypeChangeListener;
    return this;
  }

  @Nullable
  public CompoundButton.OnCheckedChangeListener payTypeChangeListener() {
    return payTypeChangeListener_OnCheckedChangeListener;
  }

  @Override
  public PaymentShareRowModel_ id(long id) {
    // The id overloads defer to the base model and only narrow the return type so chained calls
    // keep this type.
    super.id(id);
    return this;
  }

  @Override
  public PaymentShareRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentShareRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentShareRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentShareRowModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PaymentShareRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PaymentShareRowModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource has no meaning for this model.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PaymentShareRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public PaymentShareRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentShareRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentShareRowModel_ hide() {
    super.hide();
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public PaymentShareRowModel_ reset() {
    // Clears the four lifecycle listeners, the attribute bits and every attribute, back to the
    // constructor's defaults, and then resets the base model.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    payType_Boolean = false;
    this.money_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.corporateAccGetAmt_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.rechargeClickListener_OnClickListener = null;
    this.payTypeChangeListener_OnCheckedChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentShareRowModel_)) return false;
    // The base model's own state must match before any attribute here is compared.
    if (!super.equals(o)) return false;

    PaymentShareRowModel_ that = (PaymentShareRowModel_) o;

    // Lifecycle listeners count only by being present, so two models that differ only in which
    // non-null listener they hold are equal.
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
    if (payType_Boolean != that.payType_Boolean) {
      return false;
    }
    if ((money_StringAttributeData != null ? !money_StringAttributeData.equals(that.money_StringAttributeData) : that.money_StringAttributeData != null)) {
      return false;
    }
    if ((corporateAccGetAmt_StringAttributeData != null ? !corporateAccGetAmt_StringAttributeData.equals(that.corporateAccGetAmt_StringAttributeData) : that.corporateAccGetAmt_StringAttributeData != null)) {
      return false;
    }
    if ((rechargeClickListener_OnClickListener == null) != (that.rechargeClickListener_OnClickListener == null)) {
      return false;
    }
    if ((payTypeChangeListener_OnCheckedChangeListener == null) != (that.payTypeChangeListener_OnCheckedChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not. For example, a result of 7 with a
    // bound listener becomes 31*7+1 = 218, whatever listener instance is used.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (payType_Boolean ? 1 : 0);
    result = 31 * result + (money_StringAttributeData != null ? money_StringAttributeData.hashCode() : 0);
    result = 31 * result + (corporateAccGetAmt_StringAttributeData != null ? corporateAccGetAmt_StringAttributeData.hashCode() : 0);
    result = 31 * result + (rechargeClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (payTypeChangeListener_OnCheckedChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes and then appends the base model's string.
    return "PaymentShareRowModel_{" +
        "payType_Boolean=" + payType_Boolean +
        ", money_StringAttributeData=" + money_StringAttributeData +
        ", corporateAccGetAmt_StringAttributeData=" + corporateAccGetAmt_StringAttributeData +
        ", rechargeClickListener_OnClickListener=" + rechargeClickListener_OnClickListener +
        ", payTypeChangeListener_OnCheckedChangeListener=" + payTypeChangeListener_OnCheckedChangeListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. For example, with 4 spans in the grid this returns 4, whatever
    // the position or item count.
    return totalSpanCount;
  }
}
