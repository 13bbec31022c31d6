/*
 * Describes one station row in an Epoxy list and copies that description onto a StationItemRow
 * view. Fluent setters store title, address, station id and station name as StringAttributeData,
 * plus an optional click listener. Each setter calls onMutation() and sets one bit in a BitSet.
 * When the model is bound, bind(...) resolves each string with the view's Context and pushes it to
 * the view. The two-argument bind(...) pushes only the values that differ from the previous model.
 * equals and hashCode compare the string data and only the null-or-not state of each listener.
 * Epoxy uses them both for diffing and to detect changes made to the model after it was added to a
 * controller.
 */
package com.ls.android.station.search;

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

/**
 * Generated file. Do not modify! */
public class StationItemRowModel_ extends EpoxyModel<StationItemRow> implements GeneratedModel<StationItemRow>, StationItemRowModelBuilder {
  /**
   * The four lifecycle listeners below are called from the handlePostBind, unbind and
   * onVisibilityStateChanged/onVisibilityChanged callbacks. equals and hashCode look only at
   * whether each one is null, never at which listener it is.
   */
  private OnModelBoundListener<StationItemRowModel_, StationItemRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StationItemRowModel_, StationItemRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit indexes as set by the setters: 0 title, 1 address, 2 stationId, 3 stationName, 4
   * itemClickListener. All bits are cleared by reset().
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  /**
   * Each string attribute starts holding a null CharSequence. reset() swaps in fresh instances
   * with this same starting value, so a reset model binds exactly like a new one.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData address_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData stationId_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData stationName_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Set by either itemClickListener overload. bind() hands it to the view and unbind() clears it
   * from the view.
   */
  @Nullable
  private View.OnClickListener itemClickListener_OnClickListener;

  public StationItemRowModel_() {
  }

  /**
   * super.addTo registers the model. addWithDebugValidation then records its state, which
   * handlePreBind and handlePostBind check again later.
   */
  @SuppressWarnings("ConstantConditions")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Builds the view in code with full-width, wrap-content MarginLayoutParams. layout() and
   * getDefaultLayout() both throw, so this is the only way a row view gets created.
   */
  @Override
  protected StationItemRow buildView(ViewGroup parent) {
    StationItemRow v = new StationItemRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before binding. It throws if any setter changed the model's state between addTo and this
   * bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StationItemRow object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: every attribute is pushed, including a null listener. Each string is resolved
   * against the view's own Context, so resource-based values use the view's current resources.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(StationItemRow object) {
    super.bind(object);
    object.setAddress(address_StringAttributeData.toString(object.getContext()));
    object.setItemClickListener(itemClickListener_OnClickListener);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setStationId(stationId_StringAttributeData.toString(object.getContext()));
    object.setStationName(stationName_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Incremental bind used when a view is rebound. If the previous model is another class, nothing
   * can be compared and the code falls back to the full bind(object).
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(StationItemRow object, EpoxyModel previousModel) {
    if (!(previousModel instanceof StationItemRowModel_)) {
      bind(object);
      return;
    }
    StationItemRowModel_ that = (StationItemRowModel_) previousModel;
    super.bind(object);
    // The strings are compared through StringAttributeData.equals, so unchanged text or resource
    // values cause no setter call on the view.
    if (address_StringAttributeData != null ? !address_StringAttributeData.equals(that.address_StringAttributeData) : that.address_StringAttributeData != null) {
      object.setAddress(address_StringAttributeData.toString(object.getContext()));
    }
    // The listener is pushed again only when its null state differs from the previous model's. For
    // example, previous null and current non-null pushes it, while two non-null listeners push
    // nothing.
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      object.setItemClickListener(itemClickListener_OnClickListener);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (stationId_StringAttributeData != null ? !stationId_StringAttributeData.equals(that.stationId_StringAttributeData) : that.stationId_StringAttributeData != null) {
      object.setStationId(stationId_StringAttributeData.toString(object.getContext()));
    }
    if (stationName_StringAttributeData != null ? !stationName_StringAttributeData.equals(that.stationName_StringAttributeData) : that.stationName_StringAttributeData != null) {
      object.setStationName(stationName_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * The bound listener runs first, then the state check. If the listener changes this model during
   * the bind, the check that follows throws.
   */
  @Override
  public void handlePostBind(final StationItemRow object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Like every mutating setter, onMutation() comes first so Epoxy can object to changes made after
   * the model was added to a controller.
   */
  @Override
  public StationItemRowModel_ onBind(
      OnModelBoundListener<StationItemRowModel_, StationItemRow> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * After super.unbind and the optional unbound listener, the view's click listener is set to
   * null. A recycled view therefore keeps no reference to this model's listener.
   */
  @Override
  public void unbind(StationItemRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setItemClickListener((View.OnClickListener) null);
  }

  @Override
  public StationItemRowModel_ onUnbind(
      OnModelUnboundListener<StationItemRowModel_, StationItemRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user listener is told about the visibility state before the superclass handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, StationItemRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StationItemRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible percentages and pixel sizes to the listener, if any, then to the
   * superclass with the same arguments.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StationItemRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StationItemRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the stored value through the given Context, so a value set by string resource comes
   * back as text. Returns null when no title was set.
   */
  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * All four title overloads write into the same StringAttributeData and set bit 0, so the last
   * call wins whichever form it used.
   */
  @Override
  public StationItemRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public StationItemRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Keeps the resource id and format arguments together, and formats them when the text is
   * resolved with a Context.
   */
  @Override
  public StationItemRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Stores a plural resource, its quantity and its format arguments. For example, quantity 3 picks
   * the plural form for 3 when the text is resolved.
   */
  @Override
  public StationItemRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getAddress(Context context) {
    return address_StringAttributeData.toString(context);
  }

  /**
   * The address setters mirror the title setters, using bit 1.
   */
  @Override
  public StationItemRowModel_ address(@androidx.annotation.Nullable CharSequence address) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.address_StringAttributeData.setValue(address);
    return this;
  }

  @Override
  public StationItemRowModel_ address(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    address_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationItemRowModel_ address(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    address_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationItemRowModel_ addressQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    address_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getStationId(Context context) {
    return stationId_StringAttributeData.toString(context);
  }

  /**
   * The station id setters mirror the title setters, using bit 2.
   */
  @Override
  public StationItemRowModel_ stationId(@androidx.annotation.Nullable CharSequence stationId) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.stationId_StringAttributeData.setValue(stationId);
    return this;
  }

  @Override
  public StationItemRowModel_ stationId(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    stationId_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationItemRowModel_ stationId(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    stationId_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationItemRowModel_ stationIdQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    stationId_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getStationName(Context context) {
    return stationName_StringAttributeData.toString(context);
  }

  /**
   * The station name setters mirror the title setters, using bit 3.
   */
  @Override
  public StationItemRowModel_ stationName(@androidx.annotation.Nullable CharSequence stationName) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.stationName_StringAttributeData.setValue(stationName);
    return this;
  }

  @Override
  public StationItemRowModel_ stationName(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    stationName_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationItemRowModel_ stationName(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    stationName_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationItemRowModel_ stationNameQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    stationName_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * A model-level listener is wrapped in WrappedEpoxyModelClickListener so it can be stored as a
   * plain View.OnClickListener. Passing null clears the field.
   */
  @Override
  public StationItemRowModel_ itemClickListener(
      @Nullable OnModelClickListener<StationItemRowModel_, StationItemRow> listener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    if (listener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the listener as given, null included, and sets bit 4 like the other overload.
   */
  @Override
  public StationItemRowModel_ itemClickListener(@Nullable View.OnClickListener itemClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  /**
   * Returns whichever listener was stored last, possibly the wrapper made by the model-listener
   * overload.
   */
  @Nullable
  public View.OnClickListener itemClickListener() {
    return itemClickListener_OnClickListener;
  }

  /**
   * The id overloads pass straight to the superclass and return this with the concrete type, so
   * chained calls keep the station-row setters.
   */
  @Override
  public StationItemRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StationItemRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StationItemRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StationItemRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StationItemRowModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StationItemRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the row view is built in code by buildView.
   */
  @Override
  public StationItemRowModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Sets a span size callback on the superclass. getSpanSize below still returns the full count
   * directly.
   */
  @Override
  public StationItemRowModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StationItemRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StationItemRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StationItemRowModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, for the same reason as layout(). Row views never come from a layout resource.
   */
  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears all listeners, attribute bits, strings and the click listener, then resets the
   * superclass, returning the model to its freshly built state.
   */
  @Override
  public StationItemRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    address_StringAttributeData = new StringAttributeData((CharSequence) null);
    stationId_StringAttributeData = new StringAttributeData((CharSequence) null);
    stationName_StringAttributeData = new StringAttributeData((CharSequence) null);
    itemClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if the superclass state, all four string attributes, and the
   * null-or-not state of each of the five listeners all match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StationItemRowModel_)) return false;
    if (!super.equals(o)) return false;
    StationItemRowModel_ that = (StationItemRowModel_) o;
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
    // String attributes are compared by value through StringAttributeData.equals, not by
    // reference.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (address_StringAttributeData != null ? !address_StringAttributeData.equals(that.address_StringAttributeData) : that.address_StringAttributeData != null) {
      return false;
    }
    if (stationId_StringAttributeData != null ? !stationId_StringAttributeData.equals(that.stationId_StringAttributeData) : that.stationId_StringAttributeData != null) {
      return false;
    }
    if (stationName_StringAttributeData != null ? !stationName_StringAttributeData.equals(that.stationName_StringAttributeData) : that.stationName_StringAttributeData != null) {
      return false;
    }
    return (itemClickListener_OnClickListener == null) == (that.itemClickListener_OnClickListener == null);
  }

  /**
   * Mirrors equals. Each listener adds only 1 or 0. For example, with the superclass hash h and
   * only a click listener set, the last step computes 31 * previous + 1, so changing which
   * listener is set leaves the hash unchanged.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (address_StringAttributeData != null ? address_StringAttributeData.hashCode() : 0);
    result = 31 * result + (stationId_StringAttributeData != null ? stationId_StringAttributeData.hashCode() : 0);
    result = 31 * result + (stationName_StringAttributeData != null ? stationName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (itemClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the four strings and the click listener, followed by the superclass text. The four
   * lifecycle listeners are not included.
   */
  @Override
  public String toString() {
    return "StationItemRowModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", address_StringAttributeData=" + address_StringAttributeData +
        ", stationId_StringAttributeData=" + stationId_StringAttributeData +
        ", stationName_StringAttributeData=" + stationName_StringAttributeData +
        ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
        "}" + super.toString();
  }

  /**
   * The row always takes every span. For example, a grid with 3 spans gives this row all 3,
   * whatever its position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the fixed value 0 for every instance, so all rows of this model report the same view
   * type.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
