/*
 * Describes one header row in an Epoxy list of history. It builds a HistoryHeadRow view in code at
 * full width, sets the clean click listener on it when bound and clears it when unbound, and
 * forwards bind, unbind and visibility events to optional listeners. Each setter calls onMutation
 * first, so handlePreBind and handlePostBind can check through
 * validateStateHasNotChangedSinceAdded that the model was not altered after addTo or during
 * binding. Equality and hashing look only at whether each listener is present, not at which one it
 * is.
 */
package com.ls.android.station.search;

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
public class HistoryHeadRowModel_ extends EpoxyModel<HistoryHeadRow> implements GeneratedModel<HistoryHeadRow>, HistoryHeadRowModelBuilder {
  private OnModelBoundListener<HistoryHeadRowModel_, HistoryHeadRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HistoryHeadRowModel_, HistoryHeadRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HistoryHeadRowModel_, HistoryHeadRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HistoryHeadRowModel_, HistoryHeadRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by either cleanClickListener setter and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Holds the listener from either setter, wrapped or not, and stays null until one is set.
   */
  @Nullable
  private View.OnClickListener cleanClickListener_OnClickListener = null;

  /**
   * The base addTo runs first and addWithDebugValidation runs second, as the library requires for
   * models it checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The view is made in code rather than from a layout, with width MATCH_PARENT and height
   * WRAP_CONTENT. This is why layout and getDefaultLayout throw.
   */
  @Override
  protected HistoryHeadRow buildView(ViewGroup parent) {
    HistoryHeadRow view = new HistoryHeadRow(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Fails if a setter ran between adding the model to the controller and binding it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HistoryHeadRow object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A full bind always passes the current listener, even null, so a recycled view never keeps a
   * listener from an older row.
   */
  @Override
  public void bind(HistoryHeadRow object) {
    super.bind(object);
    object.setCleanClickListener(cleanClickListener_OnClickListener);
  }

  /**
   * When the previous model is of another type, this falls back to the full bind. Otherwise it
   * sets the listener again only when its presence changed. For example, if the old model held
   * listener A and the new one holds listener B, both are non-null, so the view keeps A. If the
   * old model had null and the new one holds B, B is set.
   */
  @Override
  public void bind(HistoryHeadRow object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HistoryHeadRowModel_)) {
      bind(object);
      return;
    }
    HistoryHeadRowModel_ that = (HistoryHeadRowModel_) previousModel;
    super.bind(object);
    if ((cleanClickListener_OnClickListener == null) != (that.cleanClickListener_OnClickListener == null)) {
      object.setCleanClickListener(cleanClickListener_OnClickListener);
    }
  }

  /**
   * The bound listener runs before the check, so a listener that changes this model during the
   * callback makes the check fail.
   */
  @Override
  public void handlePostBind(final HistoryHeadRow object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field changes, so a change to a model that was already added is
   * caught.
   */
  @Override
  public HistoryHeadRowModel_ onBind(
      OnModelBoundListener<HistoryHeadRowModel_, HistoryHeadRow> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener sees the view while it still has its clean listener, and the listener is
   * cleared only afterward.
   */
  @Override
  public void unbind(HistoryHeadRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCleanClickListener(null);
  }

  @Override
  public HistoryHeadRowModel_ onUnbind(
      OnModelUnboundListener<HistoryHeadRowModel_, HistoryHeadRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user listener is called before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final HistoryHeadRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HistoryHeadRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryHeadRowModel_, HistoryHeadRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The four measurements are passed to the listener unchanged, in the same order, before the base
   * class gets them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final HistoryHeadRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HistoryHeadRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryHeadRowModel_, HistoryHeadRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A non-null model-aware listener is wrapped so it fits the plain View.OnClickListener field,
   * and null clears the field.
   */
  @Override
  public HistoryHeadRowModel_ cleanClickListener(
      @Nullable OnModelClickListener<HistoryHeadRowModel_, HistoryHeadRow> cleanClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    if (cleanClickListener == null) {
      this.cleanClickListener_OnClickListener = null;
    } else {
      this.cleanClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(cleanClickListener);
    }
    return this;
  }

  /**
   * A plain listener is stored as it is, with no wrapping.
   */
  @Override
  public HistoryHeadRowModel_ cleanClickListener(@Nullable View.OnClickListener cleanClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.cleanClickListener_OnClickListener = cleanClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener cleanClickListener() {
    return cleanClickListener_OnClickListener;
  }

  /**
   * The id overloads pass through to the base class and return this typed as HistoryHeadRowModel_,
   * so chained calls keep the concrete type.
   */
  @Override
  public HistoryHeadRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryHeadRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryHeadRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public HistoryHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  /**
   * Rejected because the view comes from buildView, not from a layout resource.
   */
  @Override
  public HistoryHeadRowModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HistoryHeadRowModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the full span count, so the header takes a whole grid row. With 3 spans, it takes all
   * 3.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public HistoryHeadRowModel_ show() {
      super.show();
    return this;
  }

  @Override
  public HistoryHeadRowModel_ show(boolean show) {
      super.show(show);
    return this;
  }

  @Override
  public HistoryHeadRowModel_ hide() {
     super.hide(); return this;
  }

  @Override
  protected int getViewType() {
      return 0;
  }

  /**
   * Clears the listeners, the bit set and the clean listener before the base reset, which leaves
   * the model as if newly made.
   */
  @Override
  public HistoryHeadRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    cleanClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * The listeners are compared only by being null or non-null, so two models with different
   * non-null clean listeners are equal. That matches the partial re-bind above.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HistoryHeadRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryHeadRowModel_ that = (HistoryHeadRowModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
    { return false; }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
    { return false; }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
    { return false; }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
    { return false; }
    if ((cleanClickListener_OnClickListener == null) != (that.cleanClickListener_OnClickListener == null)) {
      return false;
    }
     return true;
   }

  /**
   * Each listener adds 0 or 1 after multiplying by 31, which keeps the hash consistent with
   * equals. With base hash h and only the clean listener set, the result is 31^5·h + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cleanClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Shows only the clean listener, then the base class text.
   */
  @Override
  public String toString() {
    return "HistoryHeadRowModel_{" +
        "cleanClickListener_OnClickListener=" + cleanClickListener_OnClickListener +
        "}" + super.toString();
  }
}
