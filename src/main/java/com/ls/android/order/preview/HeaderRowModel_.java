/*
 * Describes one full-width list row for an Epoxy controller that shows six texts (title, display,
 * QR code, voltage, current, power) on a HeaderRow view built in code. Each text is held in a
 * StringAttributeData, which can take a plain CharSequence or a string or plural resource, and is
 * resolved against the view's Context only when bound. Every setter calls onMutation, marks its
 * attribute's bit and stores the value. equals and hashCode compare all six values plus whether
 * each of four listeners is set. This lets bind(view, previousModel) push only changed texts, and
 * the listeners run around the base class's bind, unbind and visibility hooks.
 */
package com.ls.android.order.preview;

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

public class HeaderRowModel_ extends EpoxyModel<HeaderRow>
    implements GeneratedModel<HeaderRow>, HeaderRowModelBuilder {
  /**
   * Called from handlePostBind after every bind; null means no callback is made.
   */
  private OnModelBoundListener<HeaderRowModel_, HeaderRow> boundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderRowModel_, HeaderRow> unboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow>
      visibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow>
      visibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute, set by its setters and cleared by reset: 0 title, 1 display, 2 QR code,
   * 3 voltage, 4 current, 5 power.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * Each of the six holders is assigned in the constructor and replaced in reset, so in the shown
   * code none of them is ever null.
   */
  private StringAttributeData titleData;

  private StringAttributeData displayData;

  private StringAttributeData qrCodeData;

  private StringAttributeData voltageData;

  private StringAttributeData currentData;

  private StringAttributeData powerData;

  public HeaderRowModel_() {
    // Every holder starts with a null text, so bind can call toString on each one even when no
    // setter has run for it.
    this.titleData = new StringAttributeData((CharSequence) null);
    this.displayData = new StringAttributeData((CharSequence) null);
    this.qrCodeData = new StringAttributeData((CharSequence) null);
    this.voltageData = new StringAttributeData((CharSequence) null);
    this.currentData = new StringAttributeData((CharSequence) null);
    this.powerData = new StringAttributeData((CharSequence) null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base add, addWithDebugValidation records the model's state so that
    // validateStateHasNotChangedSinceAdded can later detect changes made after the model was
    // added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected HeaderRow buildView(ViewGroup parent) {
    HeaderRow rowView = new HeaderRow(parent.getContext());
    rowView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return rowView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderRow rowView,
      final int position) {
    // Runs before each bind and fails if any attribute or listener was changed after addTo,
    // because a bound row must match the state the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HeaderRow rowView) {
    super.bind(rowView);
    rowView.setDisplay(displayData.toString(rowView.getContext()));
    rowView.setQRCode(qrCodeData.toString(rowView.getContext()));
    rowView.setVoltage(voltageData.toString(rowView.getContext()));
    rowView.setTitle(titleData.toString(rowView.getContext()));
    rowView.setPower(powerData.toString(rowView.getContext()));
    rowView.setCurrent(currentData.toString(rowView.getContext()));
  }

  @Override
  public void bind(HeaderRow rowView, EpoxyModel previousModel) {
    if (!(previousModel instanceof HeaderRowModel_)) {
      bind(rowView);
      return;
    }
    HeaderRowModel_ that = (HeaderRowModel_) previousModel;
    super.bind(rowView);
    // The null checks cover either side being null, although the constructor and reset keep every
    // holder non-null.
    if ((displayData != null ? !displayData.equals(that.displayData) : that.displayData != null)) {
      rowView.setDisplay(displayData.toString(rowView.getContext()));
    }
    if ((qrCodeData != null ? !qrCodeData.equals(that.qrCodeData) : that.qrCodeData != null)) {
      rowView.setQRCode(qrCodeData.toString(rowView.getContext()));
    }
    if ((voltageData != null ? !voltageData.equals(that.voltageData) : that.voltageData != null)) {
      rowView.setVoltage(voltageData.toString(rowView.getContext()));
    }
    if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
      rowView.setTitle(titleData.toString(rowView.getContext()));
    }
    if ((powerData != null ? !powerData.equals(that.powerData) : that.powerData != null)) {
      rowView.setPower(powerData.toString(rowView.getContext()));
    }
    if ((currentData != null ? !currentData.equals(that.currentData) : that.currentData != null)) {
      rowView.setCurrent(currentData.toString(rowView.getContext()));
    }
  }

  @Override
  public void handlePostBind(final HeaderRow rowView, final int position) {
    // The bound listener runs before the validation, so any change it makes to the model during
    // the bind is also caught by the check that follows.
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, rowView, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderRowModel_ onBind(
      OnModelBoundListener<HeaderRowModel_, HeaderRow> listener) {
    // onMutation comes before the store so that Epoxy can reject the change if the model has
    // already been added; the same order is used in every setter below.
    onMutation();
    this.boundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderRow rowView) {
    // The base unbind runs first; the unbound listener, if any, is called after it with this model
    // and the view.
    super.unbind(rowView);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, rowView);
    }
  }

  @Override
  public HeaderRowModel_ onUnbind(
      OnModelUnboundListener<HeaderRowModel_, HeaderRow> listener) {
    onMutation();
    this.unboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderRow rowView) {
    // The listener sees the new state before the base class handles it.
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, rowView, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, rowView);
  }

  @Override
  public HeaderRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> listener) {
    onMutation();
    this.visibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderRow rowView) {
    // The listener gets the visible percentages and pixel sizes first, then the base class handles
    // the same values.
    if (visibilityChangedListener_epoxyGeneratedModel != null) {
      visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, rowView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, rowView);
  }

  @Override
  public HeaderRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> listener) {
    onMutation();
    this.visibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Nullable
  public CharSequence getTitle(Context context) {
    return titleData.toString(context);
  }

  @Override
  public HeaderRowModel_ title(@Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.titleData.setValue(title);
    return this;
  }

  @Override
  public HeaderRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.titleData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.titleData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.titleData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getDisplay(Context context) {
    return displayData.toString(context);
  }

  @Override
  public HeaderRowModel_ display(@Nullable CharSequence display) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.displayData.setValue(display);
    return this;
  }

  @Override
  public HeaderRowModel_ display(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.displayData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ display(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.displayData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ displayQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.displayData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getQRCode(Context context) {
    return qrCodeData.toString(context);
  }

  @Override
  public HeaderRowModel_ qRCode(@Nullable CharSequence qRCode) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.qrCodeData.setValue(qRCode);
    return this;
  }

  @Override
  public HeaderRowModel_ qRCode(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.qrCodeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ qRCode(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.qrCodeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ qRCodeQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.qrCodeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getVoltage(Context context) {
    return voltageData.toString(context);
  }

  @Override
  public HeaderRowModel_ voltage(@Nullable CharSequence voltage) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.voltageData.setValue(voltage);
    return this;
  }

  @Override
  public HeaderRowModel_ voltage(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.voltageData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ voltage(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.voltageData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ voltageQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.voltageData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getCurrent(Context context) {
    return currentData.toString(context);
  }

  @Override
  public HeaderRowModel_ current(@Nullable CharSequence current) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.currentData.setValue(current);
    return this;
  }

  @Override
  public HeaderRowModel_ current(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.currentData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ current(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.currentData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ currentQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.currentData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getPower(Context context) {
    return powerData.toString(context);
  }

  @Override
  public HeaderRowModel_ power(@Nullable CharSequence power) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.powerData.setValue(power);
    return this;
  }

  @Override
  public HeaderRowModel_ power(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.powerData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ power(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.powerData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ powerQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.powerData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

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
  public HeaderRowModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderRowModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HeaderRowModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderRowModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HeaderRowModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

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

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HeaderRowModel_ reset() {
    this.boundListener_epoxyGeneratedModel = null;
    this.unboundListener_epoxyGeneratedModel = null;
    this.visibilityStateChangedListener_epoxyGeneratedModel = null;
    this.visibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.titleData = new StringAttributeData((CharSequence) null);
    this.displayData = new StringAttributeData((CharSequence) null);
    this.qrCodeData = new StringAttributeData((CharSequence) null);
    this.voltageData = new StringAttributeData((CharSequence) null);
    this.currentData = new StringAttributeData((CharSequence) null);
    this.powerData = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeaderRowModel_)) {
      return false;
    }
    // The base class comparison comes first; only then are the listener presence flags and the six
    // holders compared, in field order.
    if (!super.equals(o)) {
      return false;
    }
    HeaderRowModel_ that = (HeaderRowModel_) o;
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
      return false;
    }
    if ((displayData != null ? !displayData.equals(that.displayData) : that.displayData != null)) {
      return false;
    }
    if ((qrCodeData != null ? !qrCodeData.equals(that.qrCodeData) : that.qrCodeData != null)) {
      return false;
    }
    if ((voltageData != null ? !voltageData.equals(that.voltageData) : that.voltageData != null)) {
      return false;
    }
    if ((currentData != null ? !currentData.equals(that.currentData) : that.currentData != null)) {
      return false;
    }
    if ((powerData != null ? !powerData.equals(that.powerData) : that.powerData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
    result = 31 * result + (displayData != null ? displayData.hashCode() : 0);
    result = 31 * result + (qrCodeData != null ? qrCodeData.hashCode() : 0);
    result = 31 * result + (voltageData != null ? voltageData.hashCode() : 0);
    result = 31 * result + (currentData != null ? currentData.hashCode() : 0);
    result = 31 * result + (powerData != null ? powerData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderRowModel_{"
        + "title_StringAttributeData=" + titleData
        + ", display_StringAttributeData=" + displayData
        + ", qRCode_StringAttributeData=" + qrCodeData
        + ", voltage_StringAttributeData=" + voltageData
        + ", current_StringAttributeData=" + currentData
        + ", power_StringAttributeData=" + powerData
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
