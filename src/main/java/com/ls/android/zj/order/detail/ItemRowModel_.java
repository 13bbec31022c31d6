/*
 * Binds a title, a description, their colors and a padding pair onto an ItemRow view that is built
 * in code rather than inflated from a layout resource. Each setter stores its value in a field,
 * marks a bit in a BitSet and calls onMutation. At bind time the fields are pushed to the view,
 * and the two-argument bind pushes only the fields that differ from the previous model. equals and
 * hashCode cover the same attributes, so Epoxy's diffing can decide when a row needs rebinding,
 * and reset returns every field to its initial state.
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

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

public class ItemRowModel_ extends EpoxyModel<ItemRow> implements GeneratedModel<ItemRow>, ItemRowModelBuilder {

  /**
   * These four callbacks are optional; equals and hashCode check only whether each is null, not
   * which instance is stored.
   */
  private OnModelBoundListener<ItemRowModel_, ItemRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemRowModel_, ItemRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit indexes record which attributes a caller set: 0 titleColor, 1 desColor, 2 itemPading, 3
   * title, 4 desc.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  private @Nullable Integer titleColor_Integer = null;
  private @Nullable Integer desColor_Integer = null;
  private @Nullable Pair<Integer, Integer> itemPading_Pair = null;
  /**
   * Text is kept in StringAttributeData, so a literal, a string resource or a plurals value can be
   * stored now and resolved later against a Context.
   */
  private StringAttributeData title_StringAttributeData;

  private StringAttributeData desc_StringAttributeData;

  /**
   * Both text holders start with a null CharSequence, so bind and the getters always have a holder
   * to call toString on, even when no text was set.
   */
  public ItemRowModel_() {
    super();
    this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.desc_StringAttributeData = new StringAttributeData((CharSequence) null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the model's state when it is added; handlePreBind and handlePostBind later
    // compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  protected ItemRow buildView(ViewGroup parent) {
    ItemRow v = new ItemRow(parent.getContext());
    // Width fills the parent and height wraps the content, so each row spans the full width of the
    // list.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemRow object, final int position) {
    // Checks that no setter changed the model between being added to the controller and being
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemRow object) {
    super.bind(object);
    object.setTitleColor(titleColor_Integer);
    // Text resources are resolved with the view's own Context on every bind, so a resource id
    // becomes a string only at this point.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setItemPading(itemPading_Pair);
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    object.setDesColor(desColor_Integer);
  }

  @Override
  public void bind(ItemRow object, EpoxyModel previousModel) {
    // When there is no previous ItemRowModel_ to compare with, every attribute is pushed through a
    // full bind.
    if (!(previousModel instanceof ItemRowModel_)) {
      bind(object);
      return;
    }
    ItemRowModel_ that = (ItemRowModel_) previousModel;
    super.bind(object);
    // Each attribute is pushed only when it differs from the previous model's value, and two nulls
    // count as equal. For example, titleColor 5 on both models skips setTitleColor, while null
    // against 5 calls it with null.
    if ((titleColor_Integer != null ? !titleColor_Integer.equals(that.titleColor_Integer) : that.titleColor_Integer != null)) {
      object.setTitleColor(titleColor_Integer);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((itemPading_Pair != null ? !itemPading_Pair.equals(that.itemPading_Pair) : that.itemPading_Pair != null)) {
      object.setItemPading(itemPading_Pair);
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
    if ((desColor_Integer != null ? !desColor_Integer.equals(that.desColor_Integer) : that.desColor_Integer != null)) {
      object.setDesColor(desColor_Integer);
    }
  }

  @Override
  public void handlePostBind(final ItemRow object, int position) {
    // The bound listener runs after all attributes are on the view and receives the adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checks again after the listener has run, so a change made to the model during binding is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemRowModel_ onBind(OnModelBoundListener<ItemRowModel_, ItemRow> listener) {
    // Each listener and attribute setter calls onMutation, Epoxy's hook for noticing changes to a
    // model that has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemRow object) {
    // The base unbind runs before the optional listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemRowModel_ onUnbind(OnModelUnboundListener<ItemRowModel_, ItemRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemRow object) {
    // Here the listener runs before the base class handles the change, the opposite order from
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemRowModel_ titleColor(@Nullable Integer titleColor) {
    // Null is accepted and stored, and it is still passed to setTitleColor at bind.
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.titleColor_Integer = titleColor;
    return this;
  }

  /**
   * 标题颜色
   */
  public @Nullable Integer titleColor() {
    return titleColor_Integer;
  }

  @Override
  public ItemRowModel_ desColor(@Nullable Integer desColor) {
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.desColor_Integer = desColor;
    return this;
  }

  /**
   * 说明文字的颜色
   */
  public @Nullable Integer desColor() {
    return desColor_Integer;
  }

  /**
   * 是显示整个布局的padding
   */
  @Override
  public ItemRowModel_ itemPading(@Nullable Pair<Integer, Integer> itemPading) {
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    // Kotlin Pair compares by its two components, so a new Pair with the same values neither makes
    // the models differ nor triggers setItemPading.
    this.itemPading_Pair = itemPading;
    return this;
  }

  /**
   * 是显示整个布局的padding
   */
  public @Nullable Pair<Integer, Integer> itemPading() {
    return itemPading_Pair;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves the stored title against the caller's Context, the same way bind does.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public ItemRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // The holder keeps one value at a time, so whichever title overload ran last decides what bind
    // resolves.
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public ItemRowModel_ title(@StringRes int titleStringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(titleStringRes);
    return this;
  }

  @Override
  public ItemRowModel_ title(@StringRes int titleStringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(titleStringRes, formatArgs);
    return this;
  }

  @Override
  public ItemRowModel_ titleQuantityRes(@PluralsRes int titleStringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // The quantity selects the plural form and formatArgs fill its placeholders; both are applied
    // only when the text is resolved with a Context.
    this.title_StringAttributeData.setValue(titleStringRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDesc(Context context) {
    return desc_StringAttributeData.toString(context);
  }

  @Override
  public ItemRowModel_ desc(@androidx.annotation.Nullable CharSequence desc) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public ItemRowModel_ desc(@StringRes int descStringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // The desc overloads mirror the title ones, but they set bit 4 and write the desc holder.
    this.desc_StringAttributeData.setValue(descStringRes);
    return this;
  }

  @Override
  public ItemRowModel_ desc(@StringRes int descStringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.desc_StringAttributeData.setValue(descStringRes, formatArgs);
    return this;
  }

  @Override
  public ItemRowModel_ descQuantityRes(@PluralsRes int descStringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.desc_StringAttributeData.setValue(descStringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ItemRowModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type, so chaining keeps
    // the ItemRowModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public ItemRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemRowModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemRowModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public ItemRowModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so any layout resource is rejected with an exception.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a 3-span grid the row takes all 3 spans and sits
    // on its own line.
    return totalSpanCount;
  }

  @Override
  public ItemRowModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemRowModel_ show() {
    // show and hide forward to EpoxyModel and return this, typed as ItemRowModel_.
    super.show();
    return this;
  }

  @Override
  public ItemRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // No default layout exists for the same reason, so reaching this throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemRowModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The assigned-attribute bits are cleared along with the values, so a reset model looks as if
    // nothing had been set.
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.titleColor_Integer = null;
    this.desColor_Integer = null;
    this.itemPading_Pair = null;
    // Fresh holders are created rather than the old ones emptied, which matches the constructor's
    // initial state.
    this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.desc_StringAttributeData = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemRowModel_ that = (ItemRowModel_) o;
    // Listeners count as equal when both are set or both are null, so swapping one listener for
    // another does not make the models differ or cause a rebind.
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
    if ((titleColor_Integer != null ? !titleColor_Integer.equals(that.titleColor_Integer) : that.titleColor_Integer != null)) {
      return false;
    }
    if ((desColor_Integer != null ? !desColor_Integer.equals(that.desColor_Integer) : that.desColor_Integer != null)) {
      return false;
    }
    if ((itemPading_Pair != null ? !itemPading_Pair.equals(that.itemPading_Pair) : that.itemPading_Pair != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and every other field adds its own hash, folded
    // as 31 * result + part. For example, with base hash h and only the bound listener set, this
    // step gives 31 * h + 1.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (titleColor_Integer != null ? titleColor_Integer.hashCode() : 0);
    _result = 31 * _result + (desColor_Integer != null ? desColor_Integer.hashCode() : 0);
    _result = 31 * _result + (itemPading_Pair != null ? itemPading_Pair.hashCode() : 0);
    _result = 31 * _result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    _result = 31 * _result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners and assigned bits are left out of the text, and the base model's description
    // follows the closing brace.
    return "ItemRowModel_{" +
        "titleColor_Integer=" + titleColor_Integer +
        ", desColor_Integer=" + desColor_Integer +
        ", itemPading_Pair=" + itemPading_Pair +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", desc_StringAttributeData=" + desc_StringAttributeData +
        "}" + super.toString();
  }

  // Programmatic views have no layout resource to serve as the view type.
  @Override
  protected int getViewType() {
    return 0;
  }
}
