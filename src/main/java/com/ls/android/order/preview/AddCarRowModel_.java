/*
 * An Epoxy model that builds an AddCarRow view in code and pushes a title and an optional
 * description click listener into it. The title is held as StringAttributeData, so the text or
 * resource is only resolved against the view's Context at bind time. Setters call onMutation
 * before changing state, and the pre-bind and post-bind hooks check that the model was not altered
 * after it was added. The expected order is: configure through the setters, add the model to a
 * controller, then let Epoxy bind, diff-bind and unbind it. Equality and hashing look at the
 * title's content but only at whether each listener is present.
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

public class AddCarRowModel_ extends EpoxyModel<AddCarRow> implements GeneratedModel<AddCarRow>, AddCarRowModelBuilder {
  private OnModelBoundListener<AddCarRowModel_, AddCarRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddCarRowModel_, AddCarRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddCarRowModel_, AddCarRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddCarRowModel_, AddCarRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that a title setter ran and bit 1 records that a description listener setter
   * ran; reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * This starts with a null value and is replaced rather than emptied on reset, so the field
   * itself is never null in this class.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);
  @Nullable
  private View.OnClickListener descClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call registers the model. The debug-validation step lets the later
    // validateStateHasNotChangedSinceAdded checks compare the model against its state at this
    // point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected AddCarRow buildView(ViewGroup parent) {
    // The view is built directly, because this model has no layout resource. MarginLayoutParams
    // make it span the parent's full width, wrap its content's height and accept margins.
    AddCarRow v = new AddCarRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddCarRow object,
      final int position) {
    // Binding fails with this message if any setter changed the model after addTo and before the
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AddCarRow object) {
    super.bind(object);
    // A null listener is passed through, which clears any listener left on a recycled view.
    object.setDescClickListener(descClickListener_OnClickListener);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Diff bind. A previous model of another type gets a full bind; otherwise only the changed
   * attributes are reapplied. For the listener, the check mirrors equals and compares only null
   * against non-null. Going from listener A to listener B therefore leaves A on the view.
   */
  @Override
  public void bind(AddCarRow object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AddCarRowModel_)) {
      bind(object);
      return;
    }
    AddCarRowModel_ that = (AddCarRowModel_) previousModel;
    super.bind(object);
    if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
      object.setDescClickListener(descClickListener_OnClickListener);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final AddCarRow object, int position) {
    // The bound listener runs before the check, so a listener that mutates the model causes the
    // "changed during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AddCarRowModel_ onBind(
      OnModelBoundListener<AddCarRowModel_, AddCarRow> onModelBoundListener) {
    // onMutation runs before the assignment so that the base class can reject the change if the
    // model is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AddCarRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the listener is cleared on unbind, so the recycled view drops its reference to this
    // model's callback; the title text stays until the next bind.
    object.setDescClickListener((View.OnClickListener) null);
  }

  @Override
  public AddCarRowModel_ onUnbind(
      OnModelUnboundListener<AddCarRowModel_, AddCarRow> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AddCarRow object) {
    // The user callback fires before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddCarRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddCarRowModel_, AddCarRow> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddCarRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AddCarRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddCarRowModel_, AddCarRow> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * The title is resolved with the caller's Context, so resource-backed titles follow that
   * Context's locale and configuration.
   */
  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public AddCarRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public AddCarRowModel_ title(@StringRes int titleStringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(titleStringRes);
    return this;
  }

  @Override
  public AddCarRowModel_ title(@StringRes int titleStringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(titleStringRes, formatArgs);
    return this;
  }

  @Override
  public AddCarRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // For example, a plural resource with quantity 2 and argument 2 is resolved to its "other"
    // form only when the row binds or getTitle is called.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public AddCarRowModel_ descClickListener(
      @Nullable OnModelClickListener<AddCarRowModel_, AddCarRow> descClickListener) {
    // This marks the attribute before onMutation runs.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    if (descClickListener == null) {
      this.descClickListener_OnClickListener = null;
    } else {
      // The model-aware listener is wrapped into a plain View.OnClickListener. When clicked, it
      // passes the model, the view and the position to the callback.
      this.descClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(descClickListener);
    }
    return this;
  }

  @Override
  public AddCarRowModel_ descClickListener(@Nullable View.OnClickListener descClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.descClickListener_OnClickListener = descClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener descClickListener() {
    return descClickListener_OnClickListener;
  }

  public AddCarRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  public AddCarRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public AddCarRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public AddCarRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public AddCarRowModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public AddCarRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddCarRowModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is refused, because buildView always creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AddCarRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AddCarRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddCarRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddCarRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Reset returns every listener, the title and the attribute bits to their initial state before
   * the base reset runs, so a reused model carries nothing over.
   */
  @Override
  public AddCarRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    descClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when their base state and title data match and each listener is either
   * present in both or absent in both; listener identity is ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddCarRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddCarRowModel_ that = (AddCarRowModel_) o;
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
    if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. Two models that differ only in which non-null
    // listener they hold therefore hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (descClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddCarRowModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", descClickListener_OnClickListener=" + descClickListener_OnClickListener +
        "}" + super.toString();
  }

  /**
   * The row always takes the full span count. In a 3-column grid it returns 3, so it occupies a
   * whole row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
