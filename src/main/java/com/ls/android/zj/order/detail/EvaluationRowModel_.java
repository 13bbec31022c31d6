/*
 * Describes one full-width list row of type EvaluationRow for an Epoxy controller. Four nullable
 * Float values and one text value are set through chained setters, stored here, and pushed into
 * the view when the row is bound. A controller adds the model, then the view is built in code, and
 * handlePreBind, bind and handlePostBind run in that order. The two handle methods check that the
 * model's hash has not changed since it was added, so every setter must run before addTo. equals
 * and hashCode cover the same values and whether each listener is present, which is what diffing
 * uses to decide if a row must be rebound.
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

/**
 * Generated file. Do not modify! 
 */
public class EvaluationRowModel_ extends EpoxyModel<EvaluationRow> implements GeneratedModel<EvaluationRow>, EvaluationRowModelBuilder {
  private OnModelBoundListener<EvaluationRowModel_, EvaluationRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EvaluationRowModel_, EvaluationRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EvaluationRowModel_, EvaluationRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EvaluationRowModel_, EvaluationRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute, set by that attribute's setter and cleared by reset: index 0 all, 1
   * speed, 2 newOld, 3 car, 4 desc.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  @Nullable
  private Float all_Float;

  @Nullable
  private Float speed_Float;

  @Nullable
  private Float newOld_Float;

  @Nullable
  private Float car_Float;

  /**
   * Holds desc as plain text, or as a string or plural resource with its arguments, and is
   * resolved against a Context only when read. It is never null, because both the constructor and
   * reset create it.
   */
  private StringAttributeData desc_StringAttributeData;

  public EvaluationRowModel_() {
    all_Float = null;
    speed_Float = null;
    newOld_Float = null;
    car_Float = null;
    // Starting from a null CharSequence leaves desc unset until one of the desc setters runs.
    desc_StringAttributeData = new StringAttributeData((CharSequence) null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash with the controller, so later binds can detect changes made after
    // this point.
    addWithDebugValidation(controller);
  }

  @Override
  protected EvaluationRow buildView(ViewGroup parent) {
    // The view is created in code from the parent's context rather than inflated, which is why
    // layout and getDefaultLayout throw.
    EvaluationRow view = new EvaluationRow(parent.getContext());
    // Fills the parent's width and sizes the height to content; margin params let the row carry
    // margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, EvaluationRow viewToBind,
      final int position) {
    // Fails before any view setter runs if a setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EvaluationRow view) {
    // Pushes every value, null included, so a recycled view never keeps another row's data; desc
    // is resolved here with the view's own context.
    super.bind(view);
    view.setCar(car_Float);
    view.setSpeed(speed_Float);
    view.setDesc(desc_StringAttributeData.toString(view.getContext()));
    view.setAll(all_Float);
    view.setNewOld(newOld_Float);
  }

  @Override
  public void bind(EvaluationRow view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every value is bound.
    if (!(previousModel instanceof EvaluationRowModel_)) {
      bind(view);
      return;
    }
    EvaluationRowModel_ that = (EvaluationRowModel_) previousModel;
    super.bind(view);

    // Each value is pushed only if it differs from the previous model's, and two nulls count as
    // equal. For example, car 4.0 before and after skips setCar, while speed going from null to
    // 3.5 calls setSpeed.
    if ((car_Float != null ? !car_Float.equals(that.car_Float) : that.car_Float != null)) {
      view.setCar(car_Float);
    }
    if ((speed_Float != null ? !speed_Float.equals(that.speed_Float) : that.speed_Float != null)) {
      view.setSpeed(speed_Float);
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      view.setDesc(desc_StringAttributeData.toString(view.getContext()));
    }
    if ((all_Float != null ? !all_Float.equals(that.all_Float) : that.all_Float != null)) {
      view.setAll(all_Float);
    }
    if ((newOld_Float != null ? !newOld_Float.equals(that.newOld_Float) : that.newOld_Float != null)) {
      view.setNewOld(newOld_Float);
    }
  }

  @Override
  public void handlePostBind(EvaluationRow object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model's
    // values makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EvaluationRowModel_ onBind(
      OnModelBoundListener<EvaluationRowModel_, EvaluationRow> listener) {
    // onMutation guards each setter against changes once the model has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EvaluationRow view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public EvaluationRowModel_ onUnbind(
      OnModelUnboundListener<EvaluationRowModel_, EvaluationRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EvaluationRow view) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EvaluationRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EvaluationRowModel_, EvaluationRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EvaluationRow view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EvaluationRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EvaluationRowModel_, EvaluationRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EvaluationRowModel_ all(@Nullable Float all) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    // Null is an allowed value and reaches setAll unchanged at bind time.
    this.all_Float = all;
    return this;
  }

  @Nullable
  public Float all() {
    return all_Float;
  }

  @Override
  public EvaluationRowModel_ speed(@Nullable Float speed) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.speed_Float = speed;
    return this;
  }

  @Nullable
  public Float speed() {
    return speed_Float;
  }

  @Override
  public EvaluationRowModel_ newOld(@Nullable Float newOld) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.newOld_Float = newOld;
    return this;
  }

  @Nullable
  public Float newOld() {
    return newOld_Float;
  }

  @Override
  public EvaluationRowModel_ car(@Nullable Float car) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.car_Float = car;
    return this;
  }

  @Nullable
  public Float car() {
    return car_Float;
  }

  @androidx.annotation.Nullable
  public CharSequence getDesc(Context context) {
    // Resolves desc against the given context the same way bind does, so a resource id yields its
    // text for that context.
    return desc_StringAttributeData.toString(context);
  }

  @Override
  public EvaluationRowModel_ desc(@androidx.annotation.Nullable CharSequence desc) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public EvaluationRowModel_ desc(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.desc_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * The format arguments are stored and applied when the text is resolved, not now.
   */
  @Override
  public EvaluationRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.desc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The quantity selects the plural form and formatArgs fill it in, both at resolve time.
   */
  @Override
  public EvaluationRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload delegates to the base model and returns this type, so calls can keep chaining
   * with the row setters.
   */
  @Override
  public EvaluationRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EvaluationRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EvaluationRowModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EvaluationRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EvaluationRowModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EvaluationRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EvaluationRowModel_ layout(@LayoutRes int layoutRes) {
    // Views come from buildView, so a layout resource can never be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EvaluationRowModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EvaluationRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EvaluationRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EvaluationRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EvaluationRowModel_ reset() {
    // Listeners, attribute bits and values go back to their constructor state, and desc gets a
    // fresh holder rather than a cleared one. All of this happens before the base class resets its
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    all_Float = null;
    speed_Float = null;
    newOld_Float = null;
    car_Float = null;
    desc_StringAttributeData = new StringAttributeData((CharSequence) null);

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EvaluationRowModel_)) return false;
    if (!super.equals(o)) return false;
    EvaluationRowModel_ that = (EvaluationRowModel_) o;
    // Listeners are compared only by presence, so swapping one listener for another keeps two
    // models equal and does not force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) { return false; }
    if ((all_Float != null ? !all_Float.equals(that.all_Float) : that.all_Float != null)) {
      return false;
    }
    if ((speed_Float != null ? !speed_Float.equals(that.speed_Float) : that.speed_Float != null)) {
      return false;
    }
    if ((newOld_Float != null ? !newOld_Float.equals(that.newOld_Float) : that.newOld_Float != null)) {
      return false;
    }
    if ((car_Float != null ? !car_Float.equals(that.car_Float) : that.car_Float != null)) {
      return false;
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching equals: two models that differ only by having a
    // bound listener hash differently through this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Values fold in by 31 * result + h, with null counting as 0.
    result = 31 * result + (all_Float != null ? all_Float.hashCode() : 0);
    result = 31 * result + (speed_Float != null ? speed_Float.hashCode() : 0);
    result = 31 * result + (newOld_Float != null ? newOld_Float.hashCode() : 0);
    result = 31 * result + (car_Float != null ? car_Float.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the row's values followed by the base model's own text.
    return "EvaluationRowModel_{"
        + "all_Float=" + all_Float
        + ", speed_Float=" + speed_Float
        + ", newOld_Float=" + newOld_Float
        + ", car_Float=" + car_Float
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a 3-column grid this row spans all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
