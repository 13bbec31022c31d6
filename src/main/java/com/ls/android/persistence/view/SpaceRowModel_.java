/*
 * An Epoxy model for SpaceRow, a row that carries no properties of its own. It builds the view in
 * code at full parent width, and its only state is four optional listeners (bound, unbound,
 * visibility state, visibility change) plus the id, span and shown flags kept by EpoxyModel. The
 * controller calls addTo; Epoxy then runs handlePreBind, bind and handlePostBind on a view, and
 * unbind when the view is released. Every listener setter calls onMutation first, and equals and
 * hashCode count only whether each listener is set, so the state checked around binding is
 * listener presence plus the base fields.
 */
package com.ls.android.persistence.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify! 
 */
public class SpaceRowModel_ extends EpoxyModel<SpaceRow>
    implements GeneratedModel<SpaceRow>, SpaceRowModelBuilder {
  /**
   * Each of these four listeners is null until its setter runs and is cleared again by reset. The
   * hooks below call a listener only when it is non-null.
   */
  private OnModelBoundListener<SpaceRowModel_, SpaceRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SpaceRowModel_, SpaceRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SpaceRowModel_, SpaceRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SpaceRowModel_, SpaceRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state, so later mutation can be detected by
    // validateStateHasNotChangedSinceAdded.
    addWithDebugValidation(controller);
  }

  /**
   * Views are made only here, because layout and getDefaultLayout throw.
   */
  @Override
  public SpaceRow buildView(ViewGroup parent) {
    SpaceRow v = new SpaceRow(parent.getContext());
    // MATCH_WIDTH_WRAP_HEIGHT: the row fills the parent's width and wraps its own height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final SpaceRow spaceRow,
      final int position) {
    // Fails if the model was changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * With no properties to push to the view, a full bind does only the base class work.
   */
  @Override
  public void bind(SpaceRow spaceRow) {
    super.bind(spaceRow);
  }

  @Override
  public void bind(SpaceRow spaceRow, EpoxyModel previousModel) {
    // SpaceRow has no props, so there is nothing to diff; a different model type gets a full bind.
    if (!(previousModel instanceof SpaceRowModel_)) {
      bind(spaceRow);
      return;
    }
    // Same model type: there is nothing to compare, so only the base bind runs.
    super.bind(spaceRow);
  }

  /**
   * Runs after the view is bound. The user's bound listener is called first, then a second check
   * confirms that neither the bind nor the listener changed the model's equals/hashCode state.
   */
  @Override
  public void handlePostBind(final SpaceRow spaceRow, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, spaceRow, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpaceRowModel_ onBind(
      OnModelBoundListener<SpaceRowModel_, SpaceRow> listener) {
    // onMutation must run before each field change, so Epoxy can reject edits made after the model
    // was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the user's unbound listener. The visibility hooks use the opposite
   * order.
   */
  @Override
  public void unbind(SpaceRow spaceRow) {
    super.unbind(spaceRow);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, spaceRow);
    }
  }

  /**
   * Storing a listener counts as a change of model state, because hashCode reflects whether it is
   * set.
   */
  @Override
  public SpaceRowModel_ onUnbind(
      OnModelUnboundListener<SpaceRowModel_, SpaceRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpaceRow spaceRow) {
    // The user listener runs before the base class handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, spaceRow, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, spaceRow);
  }

  @Override
  public SpaceRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceRowModel_, SpaceRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order as onVisibilityStateChanged: the listener gets this model, the view and the four
   * visibility values first, then the base handling runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpaceRow spaceRow) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, spaceRow, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, spaceRow);
  }

  @Override
  public SpaceRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceRowModel_, SpaceRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads only pass to EpoxyModel's id and return this typed as SpaceRowModel_, so
   * chained calls keep the builder type.
   */
  @Override
  public SpaceRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpaceRowModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpaceRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpaceRowModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpaceRowModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpaceRowModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpaceRowModel_ layout(@LayoutRes int layoutRes) {
    // Views come from buildView, so layout resources are rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * The override callback is stored by the base class; this method only returns this for chaining.
   */
  @Override
  public SpaceRowModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide change EpoxyModel's shown flag and return this for chaining.
   */
  @Override
  public SpaceRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpaceRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpaceRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // No layout resource exists for a view built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // fullSpan defaults to true: the row always takes every span.
    return spanCount;
  }

  /**
   * Clears the four listeners, then lets EpoxyModel reset its own fields.
   */
  @Override
  public SpaceRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Two SpaceRowModel_ instances are equal when the base fields match and the same listeners are
   * set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpaceRowModel_)) return false;
    if (!super.equals(o)) return false;
    SpaceRowModel_ that = (SpaceRowModel_) o;
    // Listeners are compared only by presence. Replacing one non-null listener with another does
    // not count as a change.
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

  /**
   * Example: with no listener set the result is 31^4 × super.hashCode(). Setting only the bound
   * listener adds 31^3 = 29791, with int overflow wrapping.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if it is set and 0 if not.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * There are no fields of its own to list, so the braces are empty before the base description.
   */
  @Override
  public String toString() {
    return "SpaceRowModel_{"
        + "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
