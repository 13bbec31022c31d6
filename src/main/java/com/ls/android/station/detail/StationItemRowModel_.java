/*
 * Describes one station item row in an Epoxy list and binds its values onto a StationItemRow view
 * that is built in code. The chained setters store a nullable description color, a title and a
 * description held as StringAttributeData, and a description click listener; each setter passes
 * through onMutation and marks a bit in the assigned-attributes set. Text is resolved against the
 * view's Context only at bind time. Binding either pushes every value to the view or, when given
 * the previous model, only the values that differ. The pre-bind and post-bind checks compare the
 * model against the state recorded when it was added.
 */
package com.ls.android.station.detail;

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
 * Extends EpoxyModel typed to StationItemRow and implements the builder interface, so every setter
 * returns this concrete class and calls chain without casts.
 */
public class StationItemRowModel_ extends EpoxyModel<StationItemRow>
        implements GeneratedModel<StationItemRow>, StationItemRowModelBuilder {
  /**
   * These lifecycle listeners stay null until onBind, onUnbind, onVisibilityStateChanged or
   * onVisibilityChanged sets them, and reset nulls them again.
   */
  private OnModelBoundListener<StationItemRowModel_, StationItemRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StationItemRowModel_, StationItemRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks the description color, bit 1 the title, bit 2 the description and bit 3 the
   * description click listener. Setters only ever set bits, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  /**
   * Null means no color was given, and bind still passes that null to setDescColor.
   */
  @Nullable
  private Integer descColor_Integer = null;
  /**
   * Each holder keeps either text or a resource id with format arguments. It becomes text only
   * when a Context is supplied, either at bind time or through getTitle and getDesc.
   */
  private StringAttributeData title_StringAttributeData;
  private StringAttributeData desc_StringAttributeData;
  /**
   * Always stored as a plain View.OnClickListener; the model-typed overload wraps its argument
   * before storing it here.
   */
  @Nullable
  private View.OnClickListener descClickListener_OnClickListener = null;

  /**
   * Starts with empty text holders and no click listener, the same state reset restores.
   */
  public StationItemRowModel_() {
    super();
    this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.desc_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.descClickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model joins the controller first, then records its state for the later checks in
    // handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Builds the row in code instead of inflating a layout. It takes the parent's full width and the
   * height of its own content.
   */
  @Override
  protected StationItemRow buildView(ViewGroup parent) {
    StationItemRow v = new StationItemRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StationItemRow object,
      final int position) {
    // Runs before binding. A setter called between adding the model and binding it shows up here
    // as a changed state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: every value goes to the view, and both text holders are resolved against the view's
   * own Context.
   */
  @Override
  public void bind(StationItemRow object) {
    super.bind(object);
    object.setDescClickListener(descClickListener_OnClickListener);
    object.setDescColor(descColor_Integer);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Partial bind for a view that last showed another model. If the previous model is of a
   * different class, it falls back to the full bind.
   */
  @Override
  public void bind(StationItemRow object, EpoxyModel previousModel) {
    if (!(previousModel instanceof StationItemRowModel_)) {
      bind(object);
      return;
    }
    StationItemRowModel_ that = (StationItemRowModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether each is set, the same rule that equals uses.
    if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
      object.setDescClickListener(descClickListener_OnClickListener);
    }
    // For example, a previous color of 5 and a new color of 5 skip the setter, while null followed
    // by 5 calls it. The null-safe form also treats two nulls as unchanged.
    if (descColor_Integer != null ? !descColor_Integer.equals(that.descColor_Integer) : that.descColor_Integer != null) {
      object.setDescColor(descColor_Integer);
    }
    // The holders are compared through StringAttributeData.equals, so text is resolved against the
    // Context only when the title actually differs.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final StationItemRow object, int position) {
    // The bound listener runs before the state check, so a change made during bind or by the
    // listener itself is compared too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  public StationItemRowModel_ onBind(
      OnModelBoundListener<StationItemRowModel_, StationItemRow> listener) {
    // Like every setter here, it calls onMutation before assigning, so the change passes through
    // the model's mutation check.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StationItemRow object) {
    // The unbound listener runs first. The view's description click listener is then cleared, so a
    // recycled view keeps no listener from this model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setDescClickListener((View.OnClickListener) null);
  }

  /**
   * Register a listener that will be called when this model view is unbound from a view.
   */
  public StationItemRowModel_ onUnbind(
      OnModelUnboundListener<StationItemRowModel_, StationItemRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StationItemRow view) {
    // The registered listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Register a listener that will be called when the visibility state of this model view is changed.
   */
  public StationItemRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final StationItemRow view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // As with the state callback, the listener receives the visible fractions and pixel sizes
    // before the base class does.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Register a listener that will be called when the visibility of this model view is changed.
   */
  public StationItemRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ descColor(@Nullable final Integer descColor) {
    // A boxed Integer, so passing null clears the color; the value reaches the view unchanged.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.descColor_Integer = descColor;
    return this;
  }

  @Nullable
  public Integer descColor() {
    return this.descColor_Integer;
  }

  @Nullable
  public CharSequence getTitle(Context context) {
    // Resolves whichever literal or resource the last title setter stored, against the Context
    // given.
    return title_StringAttributeData.toString(context);
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ title(@Nullable final CharSequence title) {
    // All four title setters write into the same holder and set the same bit 1, so the last call
    // decides the title. Calling title with a resource id and then title("A") shows "A".
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ title(@StringRes int stringRes) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    // The quantity selects the plural form, and the format arguments fill it in when the text is
    // resolved.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getDesc(Context context) {
    return desc_StringAttributeData.toString(context);
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ desc(@Nullable final CharSequence desc) {
    // The description setters mirror the title setters, using bit 2 and the description holder.
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ desc(@StringRes int stringRes) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ descClickListener(
      @Nullable final OnModelClickListener<StationItemRowModel_, StationItemRow> descClickListener) {
    // A null model listener stores null. Any other is wrapped in WrappedEpoxyModelClickListener,
    // which turns a view click into a call carrying this model and its view.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    if (descClickListener == null) {
      this.descClickListener_OnClickListener = null;
    } else {
      this.descClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(descClickListener);
    }
    return this;
  }

  /**
   * <i>Optional</i>
   */
  public StationItemRowModel_ descClickListener(
      @Nullable final View.OnClickListener descClickListener) {
    // Shares bit 3 and the same field with the model-typed overload, so whichever is called last
    // is the listener that gets bound.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.descClickListener_OnClickListener = descClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener descClickListener() {
    return this.descClickListener_OnClickListener;
  }

  /**
   * The id overrides only delegate to the base class and narrow the return type for chaining; the
   * show, hide and span overrides below do the same.
   */
  @Override
  public StationItemRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StationItemRowModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StationItemRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StationItemRowModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StationItemRowModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public StationItemRowModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public StationItemRowModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so supplying a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StationItemRowModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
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

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // No default layout exists for the same reason, so this also always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so the row spans the whole grid width. With 3 spans it reports
    // 3 at any position.
    return totalSpanCount;
  }

  @Override
  public StationItemRowModel_ reset() {
    // Returns every field to its constructor state, creating fresh text holders instead of editing
    // the old ones. The base class then resets its own fields.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.descColor_Integer = null;
    this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.desc_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.descClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    // No layout resource backs this model, so zero is returned where a layout id would otherwise
    // serve as the view type.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // Base fields are compared through super.equals and values through equals, while the five
    // listeners count only by presence. Two models with the same title and different non-null
    // click listeners are therefore equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof StationItemRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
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
    if (descColor_Integer != null ? !descColor_Integer.equals(that.descColor_Integer) : that.descColor_Integer != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      return false;
    }
    if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields by the same rules as equals, with each listener contributing 1 if set
    // and 0 if not, so equal models share a hash code.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (descColor_Integer != null ? descColor_Integer.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    result = 31 * result + (descClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of this text, and the base class's own text is
    // appended after the closing brace.
    return "StationItemRowModel_{" +
        "descColor_Integer=" + descColor_Integer +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", desc_StringAttributeData=" + desc_StringAttributeData +
        ", descClickListener_OnClickListener=" + descClickListener_OnClickListener +
        "}" + super.toString();
  }
}
