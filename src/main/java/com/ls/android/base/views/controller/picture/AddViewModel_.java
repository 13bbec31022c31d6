/*
 * Describes one AddView item for an EpoxyController list. Builder methods store click, bind,
 * unbind and visibility listeners, each calling onMutation before the write so that Epoxy can flag
 * changes to a model already added. Epoxy creates the view in code through buildView, then runs
 * handlePreBind, bind and handlePostBind in turn, and unbind clears the click listener again.
 * equals and hashCode look only at whether each listener is set, so diffing treats two models as
 * equal whatever listener objects they hold.
 */
package com.ls.android.base.views.controller.picture;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify! 
 */
public class AddViewModel_ extends EpoxyModel<AddView>
    implements GeneratedModel<AddView>, AddViewModelBuilder {
  /**
   * Lifecycle callbacks stored by the builder methods; each stays null until it is set and is
   * cleared by reset.
   */
  private OnModelBoundListener<AddViewModel_, AddView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddViewModel_, AddView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddViewModel_, AddView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddViewModel_, AddView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by either onClickListener overload to mark the click attribute as assigned; reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The one attribute bound onto the view; null means no click handling.
   */
  @Nullable
  private View.OnClickListener onClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Epoxy's add-time validation, which the later validateStateHasNotChangedSinceAdded calls rely
    // on to detect a model changed after it was added.
    addWithDebugValidation(controller);
  }

  @Override
  protected AddView buildView(ViewGroup parent) {
    AddView v = new AddView(parent.getContext());
    // The view is built in code, not from a layout resource, which is why layout and
    // getDefaultLayout throw; WRAP_CONTENT lets the item size itself to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final AddView addView,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AddView addView) {
    super.bind(addView);
    // The listener is set even when null, so a recycled AddView does not keep a handler from an
    // earlier model.
    addView.setOnClickListener(onClickListener_OnClickListener);
  }

  @Override
  public void bind(AddView addView, EpoxyModel previousModel) {
    // Partial rebind: without a previous AddViewModel_ there is nothing to compare against, so a
    // full bind is done.
    if (!(previousModel instanceof AddViewModel_)) {
      bind(addView);
      return;
    }
    AddViewModel_ that = (AddViewModel_) previousModel;
    super.bind(addView);
    // Mirrors equals, which treats two set listeners as the same, so the view is updated only when
    // the listener appears or disappears.
    if ((onClickListener_OnClickListener == null) != (that.onClickListener_OnClickListener == null)) {
      addView.setOnClickListener(onClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final AddView addView, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback gets the adapter position and runs after bind; the check afterwards
      // throws if the callback mutated the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, addView, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AddViewModel_ onBind(
      OnModelBoundListener<AddViewModel_, AddView> listener) {
    // onMutation comes before the write in every setter so Epoxy can report a change made after
    // the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AddView addView) {
    super.unbind(addView);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, addView);
    }
    // Clearing the listener keeps a recycled AddView from firing this model's click handler.
    addView.setOnClickListener((View.OnClickListener) null);
  }

  @Override
  public AddViewModel_ onUnbind(
      OnModelUnboundListener<AddViewModel_, AddView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddView addView) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user callback runs before the base implementation for each visibility state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, addView, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, addView);
  }

  @Override
  public AddViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddViewModel_, AddView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddView addView) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, addView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, addView);
  }

  @Override
  public AddViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddViewModel_, AddView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }



  @Override
  public AddViewModel_ onClickListener(
      @Nullable OnModelClickListener<AddViewModel_, AddView> listener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    if (listener == null) {
      this.onClickListener_OnClickListener = null;
    } else {
      // The model listener is wrapped as a plain View.OnClickListener so both overloads share one
      // field and bind needs no second case.
      this.onClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public AddViewModel_ onClickListener(@Nullable View.OnClickListener onClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onClickListener_OnClickListener = onClickListener;
    return this;
  }


  /**
   * Read-only accessor; unlike the setters, it does not call onMutation.
   */
  @Nullable
  public View.OnClickListener onClickListener() {
    return onClickListener_OnClickListener;
  }

  @Override
  public AddViewModel_ id(long id) {
    // Each id overload only delegates and returns this typed as AddViewModel_, so calls can chain
    // into the other setters.
    super.id(id);
    return this;
  }

  @Override
  public AddViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AddViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddViewModel_ layout(@LayoutRes int layoutRes) {
    // Views are built in buildView, so a layout resource cannot be applied, and this call fails at
    // once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AddViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AddViewModel_ show() {
    // show and hide delegate to the base visibility flag and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public AddViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AddViewModel_ reset() {
    // Returns every listener and the assigned-attribute bits to their unset state before
    // super.reset clears the base fields, so the model can be filled again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onClickListener_OnClickListener = null;
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddViewModel_)) return false;
    // super.equals covers the base fields such as the id; the checks below compare only whether
    // each listener is null.
    if (!super.equals(o)) return false;
    AddViewModel_ that = (AddViewModel_) o;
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
    if ((onClickListener_OnClickListener == null) != (that.onClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1, matching equals; with only a click listener set, the result is
    // 31^5 × super.hashCode() + 1 in wrapping int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddViewModel_{"
        + "onClickListener_OnClickListener=" + onClickListener_OnClickListener
        + "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Zero leaves the view type to Epoxy, which then derives one from the model class because
    // there is no layout id.
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save this view's state when it scrolls off and to restore it on rebind.
    return true;
  }
}
