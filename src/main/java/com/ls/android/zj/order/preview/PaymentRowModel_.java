/*
 * Epoxy model for a PaymentRow view that carries no attributes of its own. Besides the id, span
 * and show/hide state it inherits, it holds only four optional lifecycle listeners. The view is
 * built in code at full width and wrapped height, so layout resources are refused. Binding adds
 * nothing to the parent's bind, and the listeners are called around bind, unbind and visibility
 * events. equals and hashCode look only at whether each listener is present, so models with equal
 * base state and the same listener slots filled count as equal.
 */
package com.ls.android.zj.order.preview;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class PaymentRowModel_ extends EpoxyModel<PaymentRow>
    implements GeneratedModel<PaymentRow>, PaymentRowModelBuilder {
  /**
   * A null listener means its event calls nothing beyond the parent's handling.
   */
  private OnModelBoundListener<PaymentRowModel_, PaymentRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PaymentRowModel_, PaymentRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PaymentRowModel_, PaymentRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PaymentRowModel_, PaymentRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PaymentRowModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  protected PaymentRow buildView(ViewGroup parent) {
    PaymentRow v = new PaymentRow(parent.getContext());
    // Width fills the parent and height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PaymentRow object,
      final int position) {
    // If a setter changed the model after addTo, this check fails before the row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PaymentRow object) {
    // There are no attributes to apply, so binding is only the parent's.
    super.bind(object);
  }

  @Override
  public void bind(PaymentRow object, EpoxyModel previousModel) {
    // With no fields to diff, both branches end in the same parent bind.
    if (!(previousModel instanceof PaymentRowModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
  }

  @Override
  public void handlePostBind(final PaymentRow object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so a listener that mutates the model is still caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PaymentRowModel_ onBind(
      OnModelBoundListener<PaymentRowModel_, PaymentRow> listener) {
    // Changing a listener counts as a mutation, so Epoxy can reject it once the model has been
    // added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PaymentRow object) {
    super.unbind(object);
    // The parent unbinds first, then the listener is told.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @SuppressWarnings({"unchecked"})
  @Override
  public PaymentRowModel_ onUnbind(
      OnModelUnboundListener<PaymentRowModel_, PaymentRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener hears the new visibility state before the parent handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PaymentRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentRowModel_, PaymentRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PaymentRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentRowModel_, PaymentRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width. In a 2-span grid it takes both spans.
    return totalSpanCount;
  }

  @Override
  public PaymentRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentRowModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentRowModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentRowModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PaymentRowModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentRowModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PaymentRowModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PaymentRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // No layout id exists to use as the view type, so 0 leaves the choice to Epoxy.
    return 0;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PaymentRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // With no attributes, reset clears only the four listeners before the parent resets its own
    // state.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) {
      return true;
    }
    if (!(another instanceof PaymentRowModel_)) {
      return false;
    }
    if (!super.equals(another)) {
      return false;
    }
    PaymentRowModel_ that = (PaymentRowModel_) another;
    // Only presence is compared, so replacing one non-null listener with another leaves the models
    // equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 for a set listener or 0 for an unset one, matching
    // equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no attributes of its own.
    return "PaymentRowModel_{"
        + "}"
        + super.toString();
  }
}
