/*
 * Describes one full-width header row in an Epoxy-driven RecyclerView list. It stores six display
 * attributes (title, address, time, status, price and a nullable status background CharSequence),
 * builds a HeaderRow view in code, and pushes those values onto the view when bound. Every setter
 * returns this for chaining and calls onMutation, so Epoxy can detect a model changed after being
 * added to a controller. The lifecycle runs addTo, then handlePreBind, bind and handlePostBind,
 * and later unbind; the diffing bind overload touches only fields that differ from the previous
 * model. equals and hashCode cover every attribute, but for listeners only whether each is
 * present, and Epoxy's diffing relies on that.
 */
package com.ls.android.zj.order.detail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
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

import org.jetbrains.annotations.Nullable;

public class HeaderRowModel_ extends EpoxyModel<HeaderRow> implements GeneratedModel<HeaderRow>, HeaderRowModelBuilder {
  /**
   * Optional callback run from handlePostBind after each bind. Only whether it is null counts in
   * equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<HeaderRowModel_, HeaderRow> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderRowModel_, HeaderRow> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit per attribute: 0 status background, 1 title, 2 address, 3 time, 4 status, 5
   * price. Setters set the bits and only reset clears them; nothing in this class reads them back.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * Kept as a raw CharSequence and handed to the view unchanged, with no Context resolution,
   * unlike the five text attributes below.
   */
  @Nullable
  private CharSequence statusBackgroundResource_CharSequence;

  /**
   * StringAttributeData holds either literal text or a string or plural resource with format
   * arguments, resolved against a Context only at bind time. Each text field starts out holding
   * null text and is recreated, never set to null, by reset.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData address_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData time_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData status_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData price_StringAttributeData = new StringAttributeData((CharSequence) null);

  public HeaderRowModel_() {
  }



  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void addTo(EpoxyController epoxyController) {
    // After the model is added, handlePreBind and handlePostBind compare its state with the state
    // at add time and throw if a setter ran in between.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  protected HeaderRow buildView(ViewGroup parent) {
    // The view is created from the parent's Context with no layout resource, which is why layout
    // and getDefaultLayout throw.
    HeaderRow v = new HeaderRow(parent.getContext());
    // Width fills the parent and height wraps the content. MarginLayoutParams lets a parent apply
    // margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderRow object,
      final int position) {
    // Throws if any setter ran after addTo. For example, calling title("x") on a model already
    // handed to the controller fails here, before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HeaderRow object) {
    super.bind(object);
    // A full bind sets all six values, including nulls, so a recycled view never keeps another
    // row's text. Each text value resolves with the view's own Context, either as literal text or
    // as a resource lookup with its format arguments.
    object.setAddress(address_StringAttributeData.toString(object.getContext()));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setStatusBackgroundResource(statusBackgroundResource_CharSequence);
    object.setPrice(price_StringAttributeData.toString(object.getContext()));
    object.setStatus(status_StringAttributeData.toString(object.getContext()));
    object.setTime(time_StringAttributeData.toString(object.getContext()));
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(HeaderRow object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every value is set
    // through the full bind.
    if (!(previousModel instanceof HeaderRowModel_)) {
      bind(object);
      return;
    }
    HeaderRowModel_ that = (HeaderRowModel_) previousModel;
    super.bind(object);
    // Each attribute is compared with the previous model's, and the setter runs only on a change.
    // If only the price differs between two builds, only setPrice runs, and the other five views
    // keep their current text without being set again.
    if ((address_StringAttributeData != null ? !address_StringAttributeData.equals(that.address_StringAttributeData) : that.address_StringAttributeData != null)) {
      object.setAddress(address_StringAttributeData.toString(object.getContext()));
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // This uses CharSequence.equals, so a String and a Spannable with the same characters compare
    // unequal and cause a re-set.
    if ((statusBackgroundResource_CharSequence != null ? !statusBackgroundResource_CharSequence.equals(that.statusBackgroundResource_CharSequence) : that.statusBackgroundResource_CharSequence != null)) {
      object.setStatusBackgroundResource(statusBackgroundResource_CharSequence);
    }
    if ((price_StringAttributeData != null ? !price_StringAttributeData.equals(that.price_StringAttributeData) : that.price_StringAttributeData != null)) {
      object.setPrice(price_StringAttributeData.toString(object.getContext()));
    }
    if ((status_StringAttributeData != null ? !status_StringAttributeData.equals(that.status_StringAttributeData) : that.status_StringAttributeData != null)) {
      object.setStatus(status_StringAttributeData.toString(object.getContext()));
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      object.setTime(time_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void handlePostBind(final HeaderRow object, int position) {
    // The listener runs before the second check. If the listener calls a setter on this model, the
    // check that follows can throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderRowModel_ onBind(OnModelBoundListener<HeaderRowModel_, HeaderRow> listener) {
    // The listener setters call onMutation like the attribute setters, so attaching a listener
    // after addTo is also caught by the bind-time checks.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderRow object) {
    super.unbind(object);
    // Base unbind runs first and the unbind listener afterwards, with the same view that was
    // bound.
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

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderRow object) {
    // The listener is told before the base class handles the visibility state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HeaderRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HeaderRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the visible fractions and pixel sizes exactly as passed in, then the
      // base class gets the same values.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HeaderRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderRowModel_ statusBackgroundResource(@Nullable CharSequence statusBackgroundResource) {
    // Stores the value as given, null included; bind passes it straight to
    // setStatusBackgroundResource.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.statusBackgroundResource_CharSequence = statusBackgroundResource;
    return this;
  }

  @Nullable
  public CharSequence statusBackgroundResource() {
    // Returns the stored value without resolving it, since this attribute needs no Context.
    return statusBackgroundResource_CharSequence;
  }

  public CharSequence getTitle(Context context) {
    // Resolves on every call with the Context given, so a resource-based title follows that
    // Context's configuration, such as its locale.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public HeaderRowModel_ title(@Nullable CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Replaces whatever the data held before, whether literal text or a resource reference.
    title_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public HeaderRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Only the resource id is stored here; the string is looked up later in bind with the view's
    // Context.
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The format arguments are kept with the resource and applied when the text is resolved, not
    // at this call.
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // quantity picks the plural form by the locale's rules, and the format arguments are then
    // applied. For example, quantity 1 and quantity 5 can pick different entries of the same
    // plural resource.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getAddress(Context context) {
    return address_StringAttributeData.toString(context);
  }

  @Override
  public HeaderRowModel_ address(@Nullable CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    address_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public HeaderRowModel_ address(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    address_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ address(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    address_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ addressQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // Same pattern as title: the bit for this attribute is marked, onMutation runs, and the stored
    // value is replaced. The same holds for time, status and price below.
    address_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTime(Context context) {
    return time_StringAttributeData.toString(context);
  }

  @Override
  public HeaderRowModel_ time(@Nullable CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    time_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public HeaderRowModel_ time(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    time_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ time(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    time_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ timeQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    time_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getStatus(Context context) {
    return status_StringAttributeData.toString(context);
  }

  @Override
  public HeaderRowModel_ status(@Nullable CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    status_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public HeaderRowModel_ status(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    status_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ status(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    status_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ statusQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    status_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getPrice(Context context) {
    return price_StringAttributeData.toString(context);
  }

  @Override
  public HeaderRowModel_ price(@Nullable CharSequence text) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    price_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public HeaderRowModel_ price(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    price_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HeaderRowModel_ price(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    price_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ priceQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    price_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public HeaderRowModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this for chaining. Epoxy uses the id to
    // match this model with the previous build's model when diffing.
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
  public HeaderRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HeaderRowModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderRowModel_ layout(@LayoutRes int arg0) {
    // Always throws, because the view comes from buildView and never from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HeaderRowModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    // The callback is stored by the base class, but getSpanSize below is overridden here, so how
    // it is used depends on the base class.
    super.spanSizeOverride(arg0);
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
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid. With a 3-column GridLayoutManager this returns 3,
    // whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Also always throws, because no layout resource backs this view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HeaderRowModel_ reset() {
    // Puts the model back to its initial state: all listeners null, all bits clear, the background
    // null, and fresh text data holding null. Base reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    statusBackgroundResource_CharSequence = null;
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    address_StringAttributeData = new StringAttributeData((CharSequence) null);
    time_StringAttributeData = new StringAttributeData((CharSequence) null);
    status_StringAttributeData = new StringAttributeData((CharSequence) null);
    price_StringAttributeData = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"EqualsReplaceableByObjectsCall"})
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderRowModel_)) return false;
    // Base model state must match first; only then are this class's fields compared.
    if (!super.equals(o)) return false;
    HeaderRowModel_ that = (HeaderRowModel_) o;
    // Listeners are compared only by presence. Two models with different non-null bound listeners
    // are equal, so swapping one listener for another alone does not trigger a rebind.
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
    // The six attributes are compared with the same null-safe pattern the diffing bind uses, so
    // equal models skip every setter there.
    if ((statusBackgroundResource_CharSequence != null ? !statusBackgroundResource_CharSequence.equals(that.statusBackgroundResource_CharSequence) : that.statusBackgroundResource_CharSequence != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((address_StringAttributeData != null ? !address_StringAttributeData.equals(that.address_StringAttributeData) : that.address_StringAttributeData != null)) {
      return false;
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      return false;
    }
    if ((status_StringAttributeData != null ? !status_StringAttributeData.equals(that.status_StringAttributeData) : that.status_StringAttributeData != null)) {
      return false;
    }
    if ((price_StringAttributeData != null ? !price_StringAttributeData.equals(that.price_StringAttributeData) : that.price_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if present and 0 if absent, so models that equals
    // treats as equal get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Attribute hashes are folded in with the usual multiply-by-31 step. A null background
    // contributes 0.
    result = 31 * result + (statusBackgroundResource_CharSequence != null ? statusBackgroundResource_CharSequence.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (address_StringAttributeData != null ? address_StringAttributeData.hashCode() : 0);
    result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
    result = 31 * result + (status_StringAttributeData != null ? status_StringAttributeData.hashCode() : 0);
    result = 31 * result + (price_StringAttributeData != null ? price_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the six attributes and then the base model's text. Listeners are left out.
    return "HeaderRowModel_{"
        + "statusBackgroundResource_CharSequence=" + statusBackgroundResource_CharSequence
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", address_StringAttributeData=" + address_StringAttributeData
        + ", time_StringAttributeData=" + time_StringAttributeData
        + ", status_StringAttributeData=" + status_StringAttributeData
        + ", price_StringAttributeData=" + price_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since getDefaultLayout throws and cannot supply one.
    return 0;
  }
}
