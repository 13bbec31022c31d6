/*
 * Describes one full-width HeaderRow as an Epoxy model: the view is built in code, and six text
 * attributes are pushed into it when the row is bound. Callers set each attribute through chained
 * builder calls, either as literal text or as a string or plurals resource; the text is resolved
 * only when a Context is available, at bind time or through a getter. The model must be fully
 * configured before it is added to an EpoxyController, because every setter goes through
 * onMutation and the bind hooks check that nothing changed after adding. Equality and hashCode
 * cover all six attributes and whether each listener is present, which is what Epoxy diffing uses
 * to decide whether to rebind. The two-argument bind then calls only the setters whose attribute
 * differs from the previous model.
 */
package com.ls.android.zj.order.preview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

/**
 * Implements HeaderRowModelBuilder, so each builder method returns this concrete type and calls
 * can be chained.
 */
public class HeaderRowModel_ extends EpoxyModel<HeaderRow> implements GeneratedModel<HeaderRow>, HeaderRowModelBuilder {
  /**
   * Optional hook run after each bind, from handlePostBind. Only whether it is null takes part in
   * equals and hashCode, so swapping one listener for another does not count as a model change.
   */
  private OnModelBoundListener<HeaderRowModel_, HeaderRow> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional hook run after each unbind, after the base class has done its own unbind.
   */
  private OnModelUnboundListener<HeaderRowModel_, HeaderRow> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Optional hook told of coarse visibility-state changes. It runs before the base class handles
   * the same event.
   */
  private OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Optional hook told of fine-grained visibility changes: percent and pixel extents of the
   * visible area.
   */
  private OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes have been assigned since construction or reset: bit 0 title, 1
   * display, 2 qRCode, 3 voltage, 4 current, 5 power.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * Each holder keeps either literal text or a resource reference with its format arguments, and
   * starts empty with a null default. The fields are assigned non-null objects here and in reset,
   * so the null branches in bind and equals never decide.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData display_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData qRCode_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData voltage_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData current_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData power_StringAttributeData = new StringAttributeData((CharSequence) null);

  public HeaderRowModel_() {
    super();
  }

  /**
   * Registers the model with the controller, then records its state, so handlePreBind and
   * handlePostBind can detect later changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Builds the view in code from the parent's Context. No layout resource is used, which is why
   * layout and getDefaultLayout throw.
   */
  @Override
  protected HeaderRow buildView(ViewGroup parent) {
    HeaderRow view = new HeaderRow(parent.getContext());
    // Fills the parent's width and wraps its content in height. MarginLayoutParams lets the parent
    // apply margins without replacing the params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Runs before every bind. It throws if the model's state differs from what was recorded when the
   * model was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderRow object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind, used for a new view or when no comparable previous model exists. It resolves every
   * attribute against the view's Context and calls all six setters, so each field is overwritten
   * even when empty.
   */
  @Override
  public void bind(HeaderRow object) {
    super.bind(object);
    object.setDisplay(display_StringAttributeData.toString(object.getContext()));
    object.setQRCode(qRCode_StringAttributeData.toString(object.getContext()));
    object.setVoltage(voltage_StringAttributeData.toString(object.getContext()));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setPower(power_StringAttributeData.toString(object.getContext()));
    object.setCurrent(current_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Partial rebind for a view that already shows a previous model. It pushes only the attributes
   * that changed, so unchanged text is not set again.
   */
  @Override
  public void bind(HeaderRow object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof HeaderRowModel_)) {
      bind(object);
      return;
    }
    HeaderRowModel_ that = (HeaderRowModel_) previousModel;
    super.bind(object);
    // Each attribute compares its holder with the previous one. For example, if title went from
    // "A" to "B" and the rest are equal, only setTitle runs and the other five setters are
    // skipped.
    if ((display_StringAttributeData != null ? !display_StringAttributeData.equals(that.display_StringAttributeData) : that.display_StringAttributeData != null)) {
      object.setDisplay(display_StringAttributeData.toString(object.getContext()));
    }
    if ((qRCode_StringAttributeData != null ? !qRCode_StringAttributeData.equals(that.qRCode_StringAttributeData) : that.qRCode_StringAttributeData != null)) {
      object.setQRCode(qRCode_StringAttributeData.toString(object.getContext()));
    }
    if ((voltage_StringAttributeData != null ? !voltage_StringAttributeData.equals(that.voltage_StringAttributeData) : that.voltage_StringAttributeData != null)) {
      object.setVoltage(voltage_StringAttributeData.toString(object.getContext()));
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((power_StringAttributeData != null ? !power_StringAttributeData.equals(that.power_StringAttributeData) : that.power_StringAttributeData != null)) {
      object.setPower(power_StringAttributeData.toString(object.getContext()));
    }
    if ((current_StringAttributeData != null ? !current_StringAttributeData.equals(that.current_StringAttributeData) : that.current_StringAttributeData != null)) {
      object.setCurrent(current_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * Runs after bind. The bound listener sees the finished view first; the state is then checked
   * again, so changes made by bind or by the listener are caught.
   */
  @Override
  public void handlePostBind(final HeaderRow object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Throws if the model's state no longer matches what was recorded when it was added, for
    // example if a listener called a setter during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Replaces the bound listener; null removes it. Since listener presence affects equals, setting
   * one can make an otherwise equal model trigger a rebind.
   */
  @Override
  public HeaderRowModel_ onBind(OnModelBoundListener<HeaderRowModel_, HeaderRow> listener) {
    // Throws once the model has been added to a controller, so listeners must be set while the
    // model is being built.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Lets the base class unbind first, then tells the unbound listener, if any, which view was
   * released.
   */
  @Override
  public void unbind(HeaderRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderRowModel_ onUnbind(OnModelUnboundListener<HeaderRowModel_, HeaderRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the state change to the listener, if present, before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HeaderRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HeaderRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the visible percentages and pixel sizes unchanged to the listener, if present, then to
   * the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HeaderRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the title with the given Context, formatting any resource and arguments. The result
   * may be null when no title has been assigned since construction or reset.
   */
  @Nullable
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * Stores literal text as the title. Like every setter here, it checks mutability first, then
   * marks the attribute's bit, then stores the value, and returns this for chaining.
   */
  @Override
  public HeaderRowModel_ title(@Nullable CharSequence title) {
    onMutation();
    // Bit 0 is the title's slot in the assignment record.
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * Stores a string resource id; the text is looked up only when a Context is supplied at bind or
   * getTitle.
   */
  @Override
  public HeaderRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Keeps the resource id and its format arguments together. They are passed to formatting when
   * the text is resolved, and they also take part in equality.
   */
  @Override
  public HeaderRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Stores a plurals resource: quantity picks the plural form, and formatArgs fill its
   * placeholders when resolved.
   */
  @Override
  public HeaderRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the display text with the given Context; null if unset.
   */
  @Nullable
  public CharSequence getDisplay(Context context) {
    return display_StringAttributeData.toString(context);
  }

  /**
   * The four display setters mirror the title setters, with bit 1 in the assignment record.
   */
  @Override
  public HeaderRowModel_ display(@Nullable CharSequence display) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    display_StringAttributeData.setValue(display);
    return this;
  }

  @Override
  public HeaderRowModel_ display(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    display_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ display(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    display_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ displayQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    display_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the qRCode text with the given Context; null if unset.
   */
  @Nullable
  public CharSequence getQRCode(Context context) {
    return qRCode_StringAttributeData.toString(context);
  }

  /**
   * The four qRCode setters mirror the title setters, with bit 2 in the assignment record.
   */
  @Override
  public HeaderRowModel_ qRCode(@Nullable CharSequence qRCode) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    qRCode_StringAttributeData.setValue(qRCode);
    return this;
  }

  @Override
  public HeaderRowModel_ qRCode(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    qRCode_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ qRCode(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    qRCode_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ qRCodeQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    qRCode_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the voltage text with the given Context; null if unset.
   */
  @Nullable
  public CharSequence getVoltage(Context context) {
    return voltage_StringAttributeData.toString(context);
  }

  /**
   * The four voltage setters mirror the title setters, with bit 3 in the assignment record.
   */
  @Override
  public HeaderRowModel_ voltage(@Nullable CharSequence voltage) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    voltage_StringAttributeData.setValue(voltage);
    return this;
  }

  @Override
  public HeaderRowModel_ voltage(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    voltage_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ voltage(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    voltage_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ voltageQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    voltage_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the current text with the given Context; null if unset.
   */
  @Nullable
  public CharSequence getCurrent(Context context) {
    return current_StringAttributeData.toString(context);
  }

  /**
   * The four current setters mirror the title setters, with bit 4 in the assignment record.
   */
  @Override
  public HeaderRowModel_ current(@Nullable CharSequence current) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    current_StringAttributeData.setValue(current);
    return this;
  }

  @Override
  public HeaderRowModel_ current(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    current_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ current(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    current_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ currentQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    current_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the power text with the given Context; null if unset.
   */
  @Nullable
  public CharSequence getPower(Context context) {
    return power_StringAttributeData.toString(context);
  }

  /**
   * The four power setters mirror the title setters, with bit 5 in the assignment record.
   */
  @Override
  public HeaderRowModel_ power(@Nullable CharSequence power) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    power_StringAttributeData.setValue(power);
    return this;
  }

  @Override
  public HeaderRowModel_ power(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    power_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ power(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    power_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ powerQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    power_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload hands its value to the base class, which derives the model id, and returns
   * this, so chaining keeps this type.
   */
  @Override
  public HeaderRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderRowModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderRowModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderRowModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeaderRowModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, since the view comes from buildView and no layout resource can stand in for it.
   */
  @Override
  public HeaderRowModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Stores the callback through the base class and returns this for chaining.
   */
  @Override
  public HeaderRowModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide change visibility through the base class and return this, so
   * chains keep this type.
   */
  @Override
  public HeaderRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderRowModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws for the same reason as layout. Any path that asks for a default layout fails at
   * once.
   */
  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always spans the full row. For example, in a grid of 3 spans this model takes all 3, whatever
   * its position or the item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns a fixed 0 instead of a value derived from a layout, since both layout methods throw
   * here.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns the model to its starting state so it can be reconfigured. Mutability is not checked
   * here, unlike in the setters.
   */
  @Override
  public HeaderRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits marks every attribute as unassigned again.
    assignedAttributes_epoxyGeneratedModel.clear();
    // Fresh holders with null defaults drop earlier text, resource ids and format arguments,
    // rather than editing the old holders.
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    display_StringAttributeData = new StringAttributeData((CharSequence) null);
    qRCode_StringAttributeData = new StringAttributeData((CharSequence) null);
    voltage_StringAttributeData = new StringAttributeData((CharSequence) null);
    current_StringAttributeData = new StringAttributeData((CharSequence) null);
    power_StringAttributeData = new StringAttributeData((CharSequence) null);
    // Runs after this class's own fields are cleared, so the base class resets its own state, such
    // as the id, last.
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the base class state is equal, the same listeners are present or
   * absent, and all six attribute holders are equal. Epoxy relies on this to decide whether a row
   * needs rebinding.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderRowModel_ that = (HeaderRowModel_) o;
    // Listeners are compared only by whether they are null, matching the 1 or 0 that hashCode
    // mixes in for them.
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
    // Holder equality compares the stored text or resource and its arguments, not the resolved
    // string, so two resource ids that resolve to the same text still count as different.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (display_StringAttributeData != null ? !display_StringAttributeData.equals(that.display_StringAttributeData) : that.display_StringAttributeData != null) {
      return false;
    }
    if (qRCode_StringAttributeData != null ? !qRCode_StringAttributeData.equals(that.qRCode_StringAttributeData) : that.qRCode_StringAttributeData != null) {
      return false;
    }
    if (voltage_StringAttributeData != null ? !voltage_StringAttributeData.equals(that.voltage_StringAttributeData) : that.voltage_StringAttributeData != null) {
      return false;
    }
    if (current_StringAttributeData != null ? !current_StringAttributeData.equals(that.current_StringAttributeData) : that.current_StringAttributeData != null) {
      return false;
    }
    if (power_StringAttributeData != null ? !power_StringAttributeData.equals(that.power_StringAttributeData) : that.power_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  /**
   * Mixes base state, listener presence and the six holders with multiplier 31; int overflow
   * simply wraps. Any change here must stay in step with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For example, with base hash h and only the bound listener set, the four listener steps give
    // 923521h + 29791, that is 31^4 h + 31^3, before the holders are mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (display_StringAttributeData != null ? display_StringAttributeData.hashCode() : 0);
    result = 31 * result + (qRCode_StringAttributeData != null ? qRCode_StringAttributeData.hashCode() : 0);
    result = 31 * result + (voltage_StringAttributeData != null ? voltage_StringAttributeData.hashCode() : 0);
    result = 31 * result + (current_StringAttributeData != null ? current_StringAttributeData.hashCode() : 0);
    result = 31 * result + (power_StringAttributeData != null ? power_StringAttributeData.hashCode() : 0);
    return result;
  }

  /**
   * Lists the six holders, then appends the base class description. Listeners are not shown.
   */
  @Override
  public String toString() {
    return "HeaderRowModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", display_StringAttributeData=" + display_StringAttributeData +
        ", qRCode_StringAttributeData=" + qRCode_StringAttributeData +
        ", voltage_StringAttributeData=" + voltage_StringAttributeData +
        ", current_StringAttributeData=" + current_StringAttributeData +
        ", power_StringAttributeData=" + power_StringAttributeData +
        "}" + super.toString();
  }
}
