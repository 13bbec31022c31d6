/*
 * Describes a list row model that builds a HistoryItemRow view in code and puts a title and two
 * click listeners onto it. Callers configure it through chained setters, which store each value
 * and call onMutation. addTo registers the model with a controller, and handlePreBind and
 * handlePostBind then check that nothing changed after that point. bind copies the stored values
 * onto the view, while the two-argument bind pushes only the values that differ from the previous
 * model. equals and hashCode look at listeners only by whether they are null, so replacing one
 * non-null listener with another counts as no change.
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

public class HistoryItemRowModel_ extends EpoxyModel<HistoryItemRow> implements GeneratedModel<HistoryItemRow>, HistoryItemRowModelBuilder {
  /**
   * These four optional callbacks are set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged, and reset returns all of them to null.
   */
  private OnModelBoundListener<HistoryItemRowModel_, HistoryItemRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HistoryItemRowModel_, HistoryItemRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HistoryItemRowModel_, HistoryItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HistoryItemRowModel_, HistoryItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 0, 1 and 2 mark that title, cleanClickListener and itemClickListener were assigned; reset
   * clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  /**
   * The title is stored as plain text or as a string or plural resource with format arguments, and
   * is resolved against a Context only when it is read.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence)null);
  @Nullable
  private View.OnClickListener cleanClickListener_OnClickListener;
  @Nullable
  private View.OnClickListener itemClickListener_OnClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call registers the model; the debug step records its state so the later
    // validateStateHasNotChangedSinceAdded checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected HistoryItemRow buildView(ViewGroup parent) {
    HistoryItemRow view_epoxyGeneratedModel = new HistoryItemRow(parent.getContext());
    // Full width and content height make the row stretch across the list instead of taking the
    // parent's default params.
    view_epoxyGeneratedModel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view_epoxyGeneratedModel;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final HistoryItemRow view_epoxyGeneratedModel, final int position) {
    // This throws if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(HistoryItemRow view_epoxyGeneratedModel) {
    // This path has no earlier model to compare with, so all three values are set on the view
    // without condition.
    super.bind(view_epoxyGeneratedModel);
    view_epoxyGeneratedModel.setItemClickListener(itemClickListener_OnClickListener);
    view_epoxyGeneratedModel.setTitle(title_StringAttributeData.toString(view_epoxyGeneratedModel.getContext()));
    view_epoxyGeneratedModel.setCleanClickListener(cleanClickListener_OnClickListener);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(HistoryItemRow view_epoxyGeneratedModel, EpoxyModel previousModel_epoxyGeneratedModel) {
    // A null or differently typed previous model fails instanceof, so the view is fully rebound.
    if (!(previousModel_epoxyGeneratedModel instanceof HistoryItemRowModel_)) {
      bind(view_epoxyGeneratedModel);
      return;
    }
    HistoryItemRowModel_ that = (HistoryItemRowModel_) previousModel_epoxyGeneratedModel;
    super.bind(view_epoxyGeneratedModel);

    // Listeners are compared only by nullness. For example, if the old model held listener A and
    // the new one holds B, both are non-null, so the view keeps A.
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      view_epoxyGeneratedModel.setItemClickListener(itemClickListener_OnClickListener);
    }
    // The title is reapplied only when its StringAttributeData differs from the previous model's,
    // which saves a resource lookup and a setTitle call.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      view_epoxyGeneratedModel.setTitle(title_StringAttributeData.toString(view_epoxyGeneratedModel.getContext()));
    }
    if ((cleanClickListener_OnClickListener == null) != (that.cleanClickListener_OnClickListener == null)) {
      view_epoxyGeneratedModel.setCleanClickListener(cleanClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final HistoryItemRow view_epoxyGeneratedModel, final int position) {
    // The bound listener runs before the validation check, so if the listener mutates the model,
    // the check raises the "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view_epoxyGeneratedModel, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HistoryItemRowModel_ onBind(
      OnModelBoundListener<HistoryItemRowModel_, HistoryItemRow> listener) {
    // onMutation runs before the assignment, so the base class sees the change even on an
    // already-added model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"EpoxyAttribute", "AttributeFlags"})
  public void unbind(HistoryItemRow view_epoxyGeneratedModel) {
    super.unbind(view_epoxyGeneratedModel);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view_epoxyGeneratedModel);
    }
    // Clearing both click listeners keeps a recycled view from firing callbacks that belong to
    // this model; the title is left in place.
    view_epoxyGeneratedModel.setCleanClickListener(null);
    view_epoxyGeneratedModel.setItemClickListener(null);
  }

  @Override
  public HistoryItemRowModel_ onUnbind(
      OnModelUnboundListener<HistoryItemRowModel_, HistoryItemRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HistoryItemRow view) {
    // The model's own listener is notified before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public HistoryItemRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryItemRowModel_, HistoryItemRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HistoryItemRow view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HistoryItemRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryItemRowModel_, HistoryItemRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {

    // This resolves the title with the given Context in the same way bind does, so a
    // resource-based title needs a Context to become text.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public HistoryItemRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    // Each title overload follows the same steps: notify the base class, mark bit 0, then replace
    // the stored value.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public HistoryItemRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is kept here; the string is looked up at bind time with the view's
    // Context.
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public HistoryItemRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public HistoryItemRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The plural form is chosen by quantity when resolved. For example, quantity 1 and quantity 3
    // can select different resource strings, each formatted with formatArgs.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public HistoryItemRowModel_ cleanClickListener(
      @Nullable OnModelClickListener<HistoryItemRowModel_, HistoryItemRow> cleanClickListener) {
    // In the listener setters the bit is marked before onMutation runs, whereas the title setters
    // call onMutation first.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (cleanClickListener == null) {
      this.cleanClickListener_OnClickListener = null;
    } else {
      // The wrapper turns the model-aware callback into a plain View.OnClickListener, which hands
      // the callback this model and its view on click.
      this.cleanClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(cleanClickListener);;
    }
    return this;
  }

  @Override
  public HistoryItemRowModel_ cleanClickListener(
      @Nullable View.OnClickListener cleanClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    // A plain listener is stored as given, with no wrapper.
    this.cleanClickListener_OnClickListener = cleanClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener cleanClickListener() {
    // This may return the wrapper built by the model-aware overload rather than the object the
    // caller passed in.
    return cleanClickListener_OnClickListener;
  }

  @Override
  public HistoryItemRowModel_ itemClickListener(
      @Nullable OnModelClickListener<HistoryItemRowModel_, HistoryItemRow> itemClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (itemClickListener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);;
    }
    return this;
  }

  @Override
  public HistoryItemRowModel_ itemClickListener(
      @Nullable View.OnClickListener itemClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener itemClickListener() {
    return itemClickListener_OnClickListener;
  }

  @Override
  public HistoryItemRowModel_ id(long id) {
    // The id overloads and the show, hide and span setters below delegate to the base class and
    // return this, so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public HistoryItemRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryItemRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryItemRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryItemRowModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HistoryItemRowModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public HistoryItemRowModel_ layout(@LayoutRes int arg0) {
    // The view is created in buildView, so a layout resource cannot be used and this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HistoryItemRowModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public HistoryItemRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HistoryItemRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HistoryItemRowModel_ hide() {
    super.hide();
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // This throws for the same reason as layout: no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HistoryItemRowModel_ reset() {
    // Every field goes back to its starting value, including a fresh empty title holder, before
    // the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_StringAttributeData = new StringAttributeData((CharSequence)null);
    itemClickListener_OnClickListener = null;
    cleanClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Always spans the full row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HistoryItemRowModel_)) return false;
    if (!super.equals(o)) return false;
    HistoryItemRowModel_ that = (HistoryItemRowModel_) o;
    // The comparison matches the two-argument bind: listeners count only by presence, and the
    // title counts by content.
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
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if ((cleanClickListener_OnClickListener == null) != (that.cleanClickListener_OnClickListener == null)) {
      return false;
    }
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash matches equals: each listener adds 1 or 0, and the title adds its own hash. Two
    // models with the same id and title and with both click listeners set therefore hash the same,
    // whatever listener objects they hold.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (cleanClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (itemClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle and visibility callbacks are left out of the text.
    return "HistoryItemRowModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", cleanClickListener_OnClickListener=" + cleanClickListener_OnClickListener +
        ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
        "}" + super.toString();
  }
}
