/*
 * Epoxy model that builds a full-width StopCarRow view in code and binds one text attribute, desc,
 * to it. The desc setters store a literal CharSequence, a string resource with optional format
 * arguments, or a plurals resource in a StringAttributeData, and the text is resolved against the
 * view's Context only at bind time. Every setter calls onMutation first, and handlePreBind and
 * handlePostBind check that the model did not change after it was added or while it was bound.
 * equals and hashCode compare desc and whether each listener is present, which is what Epoxy's
 * diffing uses to decide whether a row must be rebound.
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

public class StopCarRowModel_ extends EpoxyModel<StopCarRow>
    implements GeneratedModel<StopCarRow>, StopCarRowModelBuilder {
  private OnModelBoundListener<StopCarRowModel_, StopCarRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StopCarRowModel_, StopCarRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StopCarRowModel_, StopCarRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StopCarRowModel_, StopCarRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit, index 0, records that desc was assigned through any of its four setters; reset clears
   * it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Starts with a null CharSequence value; reset swaps in the same empty holder again.
   */
  private StringAttributeData desc_StringAttributeData = new StringAttributeData((CharSequence) null);

  public StopCarRowModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so that later validateStateHasNotChangedSinceAdded
    // calls can detect mutations.
    addWithDebugValidation(controller);
  }

  @Override
  protected StopCarRow buildView(ViewGroup parent) {
    // The row is constructed in code rather than inflated, which is why layout and
    // getDefaultLayout throw.
    StopCarRow v = new StopCarRow(parent.getContext());
    // Fills the parent's width and wraps its content's height; MarginLayoutParams lets the parent
    // apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StopCarRow object,
      final int position) {
    // Throws if a setter ran between addTo and this bind, because the diff made at add time would
    // no longer match the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(StopCarRow object) {
    super.bind(object);
    // Resolving with the view's own Context turns a resource id, plus any format arguments or
    // quantity, into text from that context's resources.
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(StopCarRow object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to diff against, so every attribute is bound
    // in full.
    if (!(previousModel instanceof StopCarRowModel_)) {
      bind(object);
      return;
    }
    StopCarRowModel_ that = (StopCarRowModel_) previousModel;
    super.bind(object);
    // The view is touched only when desc differs from the previous model's, e.g. previous "A" and
    // new "A" skips setDesc, while "A" to "B" updates it.
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final StopCarRow object, int position) {
    // The bound listener runs after all attributes are set, and the check below then catches any
    // model change the listener made.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StopCarRowModel_ onBind(
      OnModelBoundListener<StopCarRowModel_, StopCarRow> listener) {
    // Lets Epoxy reject the change if this model has already been added to a controller; every
    // setter below does the same before storing anything.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StopCarRow object) {
    super.unbind(object);
    // Runs after the base unbind, giving the listener the view that is being released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @SuppressWarnings({"unchecked"})
  @Override
  public StopCarRowModel_ onUnbind(
      OnModelUnboundListener<StopCarRowModel_, StopCarRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StopCarRow object) {
    // The listener is told before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StopCarRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StopCarRowModel_, StopCarRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StopCarRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StopCarRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StopCarRowModel_, StopCarRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row in a grid, e.g. a total span count of 4 gives 4.
    return totalSpanCount;
  }

  @Nullable
  public CharSequence getDesc(Context context) {
    return desc_StringAttributeData.toString(context);
  }

  @Override
  public StopCarRowModel_ desc(@Nullable CharSequence desc) {
    onMutation();
    // Marks desc as assigned before the value is replaced.
    assignedAttributes_epoxyGeneratedModel.set(0);
    desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public StopCarRowModel_ desc(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is stored; it becomes text when bind or getDesc resolves it with a
    // Context.
    desc_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StopCarRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The format arguments are kept with the id and applied when the string is resolved.
    desc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StopCarRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The plural form is chosen from quantity at resolve time, so quantity 1 and quantity 3 can
    // yield different strings from the same resource.
    desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public StopCarRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StopCarRowModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StopCarRowModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StopCarRowModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StopCarRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public StopCarRowModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StopCarRowModel_ layout(@LayoutRes int layoutRes) {
    // Views come from buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StopCarRowModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StopCarRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StopCarRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StopCarRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StopCarRowModel_ reset() {
    // Returns the model to its starting state: no listeners, no assigned attributes and an empty
    // desc, before the base class resets its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    desc_StringAttributeData = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) {
      return true;
    }
    if (!(another instanceof StopCarRowModel_)) {
      return false;
    }
    if (!super.equals(another)) {
      return false;
    }
    StopCarRowModel_ that = (StopCarRowModel_) another;
    // Only the presence of each listener is compared, not its identity, so rebuilding a model with
    // a new but equivalent listener object does not make it unequal and does not force a rebind.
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
    // Compares the stored desc source through StringAttributeData.equals rather than resolved
    // text, since no Context is available here.
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals, which checks only presence, so models that
    // compare equal also hash equal.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only desc, followed by the fields printed by the base class.
    return "StopCarRowModel_{"
        + "desc_StringAttributeData=" + desc_StringAttributeData
        + "}"
        + super.toString();
  }
}
