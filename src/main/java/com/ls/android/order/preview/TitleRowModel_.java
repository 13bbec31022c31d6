/*
 * Builds and binds one full-width TitleRow in an Epoxy list: callers chain setters for title,
 * description, icon text and two nullable colors, then buildView creates the view in code and bind
 * pushes those values onto it. Each setter records its attribute in a BitSet and calls onMutation,
 * so changes made after the model joins a controller are caught. handlePreBind and handlePostBind
 * check that the state has not changed since the model was added. When rebinding over a previous
 * TitleRowModel_, only attributes whose values differ reach the view. equals and hashCode compare
 * attribute values and whether each listener is set, which drives Epoxy's diffing.
 */
package com.ls.android.order.preview;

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

public class TitleRowModel_ extends EpoxyModel<TitleRow> implements GeneratedModel<TitleRow>, TitleRowModelBuilder {
  /**
   * One bit per attribute: 0 color, 1 descColor, 2 title, 3 desc, 4 icon. The setters set a bit
   * and reset clears them all; nothing in this class reads them back.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * Listener fields like this one count in equals and hashCode only by whether they are null, not
   * by which listener they hold.
   */
  private OnModelBoundListener<TitleRowModel_, TitleRow> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TitleRowModel_, TitleRow> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TitleRowModel_, TitleRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TitleRowModel_, TitleRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Nullable
  private Integer color_Integer = null;

  @Nullable
  private Integer descColor_Integer = null;

  /**
   * Holds either plain text, a string resource, or a plurals resource with arguments, and resolves
   * it to text only when given a Context. It starts out holding null text.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData desc_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData icon_StringAttributeData = new StringAttributeData((CharSequence) null);

  public TitleRowModel_() {
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Runs after super.addTo so the extra checks in debug builds see the model already attached to
    // the controller.
    addWithDebugValidation(epoxyController);
  }

  @Override
  protected TitleRow buildView(ViewGroup parent) {
    TitleRow v = new TitleRow(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets a parent that
    // reads margins use them.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TitleRow view, final int position) {
    // Fails if any attribute changed between addTo and this bind, since Epoxy's diffing would then
    // rest on stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TitleRow object) {
    super.bind(object);
    // Text attributes are resolved with the view's own Context, so resource ids turn into text
    // only here, at bind time.
    object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    object.setColor(color_Integer);
    object.setDescColor(descColor_Integer);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(TitleRow object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every attribute is
    // bound in full.
    if (!(previousModel instanceof TitleRowModel_)) {
      bind(object);
      return;
    }
    TitleRowModel_ that = (TitleRowModel_) previousModel;
    super.bind(object);
    // Each check is null-safe and pushes a value only when it differs from the previous model. For
    // example, if only color went from 1 to 2 while the text attributes are equal, setColor is the
    // only setter called.
    if ((icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null)) {
      object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    }
    if ((color_Integer != null ? !color_Integer.equals(that.color_Integer) : that.color_Integer != null)) {
      object.setColor(color_Integer);
    }
    if ((descColor_Integer != null ? !descColor_Integer.equals(that.descColor_Integer) : that.descColor_Integer != null)) {
      object.setDescColor(descColor_Integer);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(TitleRow object, int position) {
    // The listener runs before the check, so a listener that changes the model makes the check
    // fail with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TitleRowModel_ onBind(
      OnModelBoundListener<TitleRowModel_, TitleRow> listener) {
    // onMutation comes before the assignment, so a model that may no longer be changed is rejected
    // before its listener is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TitleRow object) {
    // The base unbind runs first, then the listener is told the view was released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TitleRowModel_ onUnbind(
      OnModelUnboundListener<TitleRowModel_, TitleRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TitleRow object) {
    // The user listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TitleRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleRowModel_, TitleRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TitleRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TitleRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleRowModel_, TitleRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TitleRowModel_ color(@Nullable Integer color) {
    // Marks bit 0 as assigned. Passing null is allowed and, once bound, hands null to setColor.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.color_Integer = color;
    return this;
  }

  @Nullable
  public Integer color() {
    return color_Integer;
  }

  @Override
  public TitleRowModel_ descColor(@Nullable Integer descColor) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.descColor_Integer = descColor;
    return this;
  }

  @Nullable
  public Integer descColor() {
    return descColor_Integer;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    return this.title_StringAttributeData.toString(context);
  }

  @Override
  public TitleRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public TitleRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TitleRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TitleRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDesc(Context context) {
    return this.desc_StringAttributeData.toString(context);
  }

  @Override
  public TitleRowModel_ desc(@androidx.annotation.Nullable CharSequence desc) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public TitleRowModel_ desc(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.desc_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TitleRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.desc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TitleRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getIcon(Context context) {
    return this.icon_StringAttributeData.toString(context);
  }

  @Override
  public TitleRowModel_ icon(@androidx.annotation.Nullable CharSequence icon) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.icon_StringAttributeData.setValue(icon);
    return this;
  }

  @Override
  public TitleRowModel_ icon(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.icon_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TitleRowModel_ icon(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.icon_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TitleRowModel_ iconQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.icon_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public TitleRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TitleRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TitleRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TitleRowModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public TitleRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TitleRowModel_ layout(@LayoutRes int layoutRes) {
    // This view is built in code by buildView, so a layout resource can never be used and setting
    // one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TitleRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TitleRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TitleRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TitleRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Throws for the same reason as layout. Code that asks this model for a default layout must
    // not be reached.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid this row always takes a whole line.
    return totalSpanCount;
  }

  @Override
  public TitleRowModel_ reset() {
    // Every listener, bit and attribute goes back to its starting value. Text fields get new
    // StringAttributeData objects rather than being changed in place, and super.reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    color_Integer = null;
    descColor_Integer = null;
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    desc_StringAttributeData = new StringAttributeData((CharSequence) null);
    icon_StringAttributeData = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TitleRowModel_)) return false;
    // super.equals compares the base model state first, and this model's own fields are checked
    // only after that passes.
    if (!super.equals(o)) return false;
    TitleRowModel_ that = (TitleRowModel_) o;
    // Only whether a listener is present is compared. Two models with different non-null listeners
    // count as equal, so swapping one listener for another does not make Epoxy rebind the row.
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
    // Colors compare by value with null handled, so two nulls are equal and null never equals a
    // set color.
    if ((color_Integer != null ? !color_Integer.equals(that.color_Integer) : that.color_Integer != null)) {
      return false;
    }
    if ((descColor_Integer != null ? !descColor_Integer.equals(that.descColor_Integer) : that.descColor_Integer != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      return false;
    }
    if ((icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields as equals, in order, with a factor of 31 at each step. Each
    // listener adds 1 or 0 by presence, which keeps equal models at equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (color_Integer != null ? color_Integer.hashCode() : 0);
    result = 31 * result + (descColor_Integer != null ? descColor_Integer.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    result = 31 * result + (icon_StringAttributeData != null ? icon_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the colors and text attributes, then appends the base class's text; the listeners are
    // left out.
    return "TitleRowModel_{"
        + "color_Integer=" + color_Integer
        + ", descColor_Integer=" + descColor_Integer
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + ", icon_StringAttributeData=" + icon_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of deriving a type from a layout, which this model cannot supply
    // because getDefaultLayout throws.
    return 0;
  }
}
