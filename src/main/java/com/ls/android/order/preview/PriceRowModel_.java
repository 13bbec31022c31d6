/*
 * Epoxy list model for a PriceRow view. It holds a nullable chipGone flag, title and chip text, a
 * description click listener and four optional lifecycle listeners. Each fluent setter calls
 * onMutation, records an attribute bit and stores the value. bind copies the values onto the view,
 * and the two-argument bind copies only those that differ from the previous model. equals and
 * hashCode compare the values, but they compare listeners only by null or non-null, and Epoxy's
 * diffing relies on them to decide what to rebind.
 */
package com.ls.android.order.preview;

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
 * Generated file. Do not modify! 
 */
public class PriceRowModel_ extends EpoxyModel<PriceRow>
    implements
        GeneratedModel<PriceRow>,
        PriceRowModelBuilder {
  /**
   * Called from handlePostBind, after the view has its values. equals and hashCode look only at
   * whether it is set.
   */
  private OnModelBoundListener<PriceRowModel_, PriceRow> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PriceRowModel_, PriceRow> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PriceRowModel_, PriceRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PriceRowModel_, PriceRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is chipGone, 1 is title, 2 is chip and 3 is descClickListener. Each setter for that
   * attribute sets its bit, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Null means no value was given. It is still passed to setChipGone on a full bind.
   */
  @Nullable
  private Boolean chipGone_Boolean = null;
  /**
   * Can hold a plain CharSequence, a string resource id with optional format args, or a plural
   * resource with a quantity. It becomes text only when resolved against a Context at bind time.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData chip_StringAttributeData = new StringAttributeData((CharSequence) null);
  @Nullable
  private View.OnClickListener descClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model first, then records debug state. This lets the validate calls in
    // handlePreBind and handlePostBind detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected PriceRow buildView(ViewGroup parent) {
    // The view is built in code, not inflated. It fills the parent's width and wraps its content
    // height.
    PriceRow v = new PriceRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PriceRow object, final int position) {
    // Fails the bind if any setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(PriceRow object) {
    // Full bind sets all four properties every time, resolving both strings against the view's own
    // context.
    super.bind(object);
    object.setDescClickListener(descClickListener_OnClickListener);
    object.setChipGone(chipGone_Boolean);
    object.setChip(chip_StringAttributeData.toString(object.getContext()));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final PriceRow object, EpoxyModel previousModel) {
    // The previous model is of a different kind, so nothing can be diffed and every property is
    // set.
    if (!(previousModel instanceof PriceRowModel_)) {
      bind(object);
      return;
    }
    PriceRowModel_ that = (PriceRowModel_) previousModel;
    super.bind(object);
    // A new non-null listener that replaces an old non-null one counts as unchanged here, matching
    // equals. Only a switch to or from null reaches the view.
    if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
      object.setDescClickListener(descClickListener_OnClickListener);
    }
    // Null-safe comparison. For example, if the previous value was TRUE and this one is null,
    // setChipGone(null) runs.
    if(chipGone_Boolean != null ? !chipGone_Boolean.equals(that.chipGone_Boolean) : that.chipGone_Boolean != null) {
      object.setChipGone(chipGone_Boolean);
    }
    // Compares the stored form, not the resolved text, so the same resource id counts as equal
    // even if its text would differ.
    if(chip_StringAttributeData != null ? !chip_StringAttributeData.equals(that.chip_StringAttributeData) : that.chip_StringAttributeData != null) {
      object.setChip(chip_StringAttributeData.toString(object.getContext()));
    }
    if(title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(PriceRow object, int position) {
    // Runs after bind with the adapter position, so the listener sees the view already populated.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This second check catches changes made inside bind or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PriceRowModel_ onBind(
      OnModelBoundListener<PriceRowModel_, PriceRow> listener) {
    // onMutation runs before the field changes, so the base class can reject edits to a model
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PriceRow object) {
    super.unbind(object);
    // The unbind listener runs before the click listener is cleared. Clearing it stops a recycled
    // view from keeping this model's callback.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setDescClickListener((View.OnClickListener) null);
  }

  @Override
  public PriceRowModel_ onUnbind(
      OnModelUnboundListener<PriceRowModel_, PriceRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public  void onVisibilityStateChanged(int visibilityState, PriceRow object) {
    // The registered listener is told before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PriceRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PriceRowModel_, PriceRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public  void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PriceRow object) {
    // Passes the percentages and pixel sizes through unchanged, then defers to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PriceRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PriceRowModel_, PriceRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PriceRowModel_ chipGone(@Nullable Boolean chipGone) {
    // Any value, including null, marks the attribute as assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.chipGone_Boolean = chipGone;
    return this;
  }

  @Nullable
  public Boolean chipGone() {
    return chipGone_Boolean;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves against the given context each call, so resource-backed titles follow that
    // context's configuration. It returns null if only null text was set.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public PriceRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public PriceRowModel_ title(@StringRes int resId) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Only the id is stored. Lookup waits until bind or getTitle supplies a Context.
    title_StringAttributeData.setValue(resId);
    return this;
  }

  @Override
  public PriceRowModel_ title(@StringRes int resId, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    title_StringAttributeData.setValue(resId, formatArgs);
    return this;
  }

  @Override
  public PriceRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The plural form is chosen by quantity, and formatArgs fill its placeholders. For example,
    // quantity 1 and 3 can select different strings.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getChip(Context context) {
    // Same lazy resolution as getTitle, applied to the chip text.
    return chip_StringAttributeData.toString(context);
  }

  @Override
  public PriceRowModel_ chip(@androidx.annotation.Nullable CharSequence chip) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    chip_StringAttributeData.setValue(chip);
    return this;
  }

  @Override
  public PriceRowModel_ chip(@StringRes int resId) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    chip_StringAttributeData.setValue(resId);
    return this;
  }

  @Override
  public PriceRowModel_ chip(@StringRes int resId, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    chip_StringAttributeData.setValue(resId, formatArgs);
    return this;
  }

  @Override
  public PriceRowModel_ chipQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    chip_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public PriceRowModel_ descClickListener(
      @Nullable OnModelClickListener<PriceRowModel_, PriceRow> descClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    if (descClickListener == null) {
      this.descClickListener_OnClickListener = null;
    }
    else {
      // Wraps the model-aware callback in a plain View.OnClickListener that the view can hold.
      // Each call makes a new wrapper, but diffing only checks null-ness.
      this.descClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(descClickListener);
    }
    return this;
  }

  @Override
  public PriceRowModel_ descClickListener(
      @Nullable View.OnClickListener descClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    // Stored as given, with no wrapping. Null clears the listener on the next bind where null-ness
    // changed.
    this.descClickListener_OnClickListener = descClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener descClickListener() {
    return descClickListener_OnClickListener;
  }

  @Override
  public PriceRowModel_ id(long id) {
    // Each id overload hands its keys to the base class to build the model's id. It returns this
    // typed as PriceRowModel_ so chains keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public PriceRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PriceRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PriceRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PriceRowModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PriceRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PriceRowModel_ layout(@LayoutRes int layoutRes) {
    // Views come from buildView, so a layout resource can never apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PriceRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Stored by the base class. The override replaces the full-width result of getSpanSize when a
    // grid asks for this item's span.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PriceRowModel_ show() {
    // Visibility is kept by the base class. These overrides only narrow the return type for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public PriceRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PriceRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // As with layout, there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public PriceRowModel_ reset() {
    // Returns every field to its declared initial value. Both text holders get fresh instances
    // instead of being cleared in place, and super.reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    chipGone_Boolean = null;
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    chip_StringAttributeData = new StringAttributeData((CharSequence) null);
    descClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. For example, a grid with 3 columns gives this model all 3 spans.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PriceRowModel_)) return false;
    // Base fields such as the id are compared before this class's own fields.
    if (!super.equals(o)) return false;
    PriceRowModel_ that = (PriceRowModel_) o;
    // Lifecycle listeners count only as present or absent. Two models with different non-null
    // listeners still compare equal.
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
    // Same null-safe pattern as in the diff bind. Both null counts as equal.
    if(chipGone_Boolean != null ? !chipGone_Boolean.equals(that.chipGone_Boolean) : that.chipGone_Boolean != null) {
      return false;
    }
    if(title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if(chip_StringAttributeData != null ? !chip_StringAttributeData.equals(that.chip_StringAttributeData) : that.chip_StringAttributeData != null) {
      return false;
    }
    if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same facts equals compares, with listeners as 1 or 0, so equal models hash
    // alike.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (chipGone_Boolean != null ? chipGone_Boolean.hashCode() : 0);
    _result = 31 * _result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    _result = 31 * _result + (chip_StringAttributeData != null ? chip_StringAttributeData.hashCode() : 0);
    _result = 31 * _result + (descClickListener_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the four view attributes and then the base description. Lifecycle listeners are left
    // out.
    return "PriceRowModel_{"
        + "chipGone_Boolean=" + chipGone_Boolean
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", chip_StringAttributeData=" + chip_StringAttributeData
        + ", descClickListener_OnClickListener=" + descClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
