/*
 * Holds the data for one ItemRow in an Epoxy list and pushes that data into the view. The setters
 * record title, desc, nextText, nextGone and a desc click listener; each one calls onMutation and
 * flags a bit. When the row is bound, handlePreBind first checks that the model has not changed
 * since it was added. bind then copies every value into the view, or, when a previous model is
 * given, only the values that differ. equals and hashCode cover the same fields and compare
 * listeners only by whether they are set.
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
 * Epoxy model for {@link ItemRow}.
 */
public class ItemRowModel_ extends EpoxyModel<ItemRow> implements GeneratedModel<ItemRow>, ItemRowModelBuilder {
  /**
   * Optional callbacks, run from handlePostBind, unbind and the two visibility hooks. Null means
   * no callback.
   */
  private OnModelBoundListener<ItemRowModel_, ItemRow> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemRowModel_, ItemRow> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute that has been set: 0 nextGone, 1 title, 2 desc, 3 nextText, 4
   * descClickListener. reset clears all the bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * Null by default and handed to the view unchanged, so the view decides what an unset value
   * means.
   */
  @Nullable
  private Boolean nextGone_Boolean = null;

  /**
   * Each text holds either a CharSequence or a resource id with arguments. It becomes text only at
   * bind time, using the view's Context. reset replaces these objects rather than clearing them.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData desc_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData nextText_StringAttributeData = new StringAttributeData((CharSequence) null);

  /**
   * The one listener slot shared by both descClickListener setters. A model listener is stored
   * wrapped, so the view always receives a plain View.OnClickListener.
   */
  @Nullable
  private View.OnClickListener descClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first. addWithDebugValidation then hands the model to the controller
    // through the base class's validating add.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected ItemRow buildView(ViewGroup parent) {
    // The row is built in code rather than inflated, which is why the layout methods below throw.
    // It takes the parent's full width and wraps its content's height.
    ItemRow _view = new ItemRow(parent.getContext());
    _view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return _view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemRow object,
      final int position) {
    // Runs before any value reaches the view. If the model's state now differs from its state when
    // it was added, the base class reports it with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemRow view) {
    // A full bind pushes every field, so a recycled view keeps no text or listener from an earlier
    // row. Texts resolve against the view's Context, which turns resource ids into strings here.
    super.bind(view);
    view.setDescClickListener(descClickListener_OnClickListener);
    view.setNextGone(nextGone_Boolean);
    view.setTitle(title_StringAttributeData.toString(view.getContext()));
    view.setDesc(desc_StringAttributeData.toString(view.getContext()));
    view.setNextText(nextText_StringAttributeData.toString(view.getContext()));
  }

  @Override
  public void bind(ItemRow view, EpoxyModel previousModel) {
    // Only another ItemRowModel_ has comparable fields; any other model falls back to a full bind.
    if (!(previousModel instanceof ItemRowModel_)) {
      bind(view);
      return;
    }
    ItemRowModel_ that = (ItemRowModel_) previousModel;
    super.bind(view);
    // The listener is reapplied only when its nullness differs from the previous model's, the same
    // test equals uses.
    if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
      view.setDescClickListener(descClickListener_OnClickListener);
    }
    // Each remaining field is written only when it differs from the previous value. Example: if
    // the previous model had title "A" and this one has title "A" with a new desc, only setDesc
    // runs.
    if (nextGone_Boolean != null ? !nextGone_Boolean.equals(that.nextGone_Boolean) : that.nextGone_Boolean != null) {
      view.setNextGone(nextGone_Boolean);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      view.setTitle(title_StringAttributeData.toString(view.getContext()));
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      view.setDesc(desc_StringAttributeData.toString(view.getContext()));
    }
    if (nextText_StringAttributeData != null ? !nextText_StringAttributeData.equals(that.nextText_StringAttributeData) : that.nextText_StringAttributeData != null) {
      view.setNextText(nextText_StringAttributeData.toString(view.getContext()));
    }
  }

  @Override
  public void handlePostBind(final ItemRow object, int position) {
    // The bound callback runs after the view is fully set. The following check catches any change
    // made by that callback or during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ItemRowModel_ onBind(
      OnModelBoundListener<ItemRowModel_, ItemRow> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemRow view) {
    // The unbound callback runs first. The listener is then cleared, so a view waiting in the
    // recycled pool holds no reference to this model's click handler.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setDescClickListener(null);
  }

  public ItemRowModel_ onUnbind(
      OnModelUnboundListener<ItemRowModel_, ItemRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemRow view) {
    // The listener sees each visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public ItemRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemRow view) {
    // The listener receives the visible fractions and pixel sizes first; the base class handles
    // them afterward.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  public ItemRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemRowModel_ nextGone(@Nullable Boolean nextGone) {
    // Each setter flags its attribute bit and calls onMutation before storing, so the base class
    // can react when a model that was already added is changed.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.nextGone_Boolean = nextGone;
    return this;
  }

  @Nullable
  public Boolean nextGone() {
    return this.nextGone_Boolean;
  }

  /**
   * Resolves the stored title with the given Context, giving a resource's text or the raw
   * CharSequence. The result may be null if nothing was set.
   */
  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public ItemRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    // Every text setter replaces whatever the field held before, whether that was plain text, a
    // resource, or a plural.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public ItemRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ItemRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ItemRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Keeps the plurals id, the quantity and the arguments together. For example, a quantity of 1
    // and a quantity of 3 can resolve to different forms when the row is bound.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDesc(Context context) {
    return desc_StringAttributeData.toString(context);
  }

  @Override
  public ItemRowModel_ desc(@androidx.annotation.Nullable CharSequence desc) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public ItemRowModel_ desc(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ItemRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ItemRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getNextText(Context context) {
    return nextText_StringAttributeData.toString(context);
  }

  @Override
  public ItemRowModel_ nextText(@androidx.annotation.Nullable CharSequence nextText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.nextText_StringAttributeData.setValue(nextText);
    return this;
  }

  @Override
  public ItemRowModel_ nextText(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.nextText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ItemRowModel_ nextText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.nextText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ItemRowModel_ nextTextQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.nextText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ItemRowModel_ descClickListener(
      @Nullable OnModelClickListener<ItemRowModel_, ItemRow> descClickListener) {
    // Both listener setters write the same field, so the later call wins. Passing null clears the
    // listener.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    if (descClickListener == null) {
      this.descClickListener_OnClickListener = null;
    } else {
      // Wrapping adapts the model listener to View.OnClickListener, so bind and unbind treat both
      // kinds of listener alike.
      this.descClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(descClickListener);
    }
    return this;
  }

  @Override
  public ItemRowModel_ descClickListener(
      @Nullable View.OnClickListener descClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.descClickListener_OnClickListener = descClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener descClickListener() {
    return descClickListener_OnClickListener;
  }

  /**
   * The id overloads only forward to the base class. They return this so that chaining keeps the
   * ItemRowModel_ type.
   */
  public ItemRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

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
  public ItemRowModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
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
    // Views come from buildView, so a layout resource has nothing to apply to.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show and hide forward to the base class and return this, so calls can keep chaining.
   */
  public ItemRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public ItemRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole line. In a grid with 3 spans this returns 3, so no other item shares
    // the line.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Puts every field back to its default and clears the attribute bits before the base reset runs.
   * The fresh StringAttributeData objects drop any stored resource ids and arguments.
   */
  public ItemRowModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.nextGone_Boolean = null;
    this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.desc_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.nextText_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.descClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity and type checks come first. super.equals then compares the base model state before
    // the per-field tests.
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
    // Listeners compare by whether they are set, not by identity, so a new lambda on each rebuild
    // does not make the model look changed.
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
    // Value fields compare with equals, and two nulls count as equal.
    if (nextGone_Boolean != null ? !nextGone_Boolean.equals(that.nextGone_Boolean) : that.nextGone_Boolean != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      return false;
    }
    if (nextText_StringAttributeData != null ? !nextText_StringAttributeData.equals(that.nextText_StringAttributeData) : that.nextText_StringAttributeData != null) {
      return false;
    }
    // The click listener likewise counts only as present or absent.
    if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each field into the base hash with a factor of 31; each listener adds only 1 or 0.
    // Example: with base hash h and only the bound listener set, the first step gives 31*h+1, and
    // each later step multiplies by 31 again.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (nextGone_Boolean != null ? nextGone_Boolean.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    result = 31 * result + (nextText_StringAttributeData != null ? nextText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (descClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the model's data fields, then appends the base class's own text.
    return "ItemRowModel_{"
        + "nextGone_Boolean=" + nextGone_Boolean
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", desc_StringAttributeData=" + desc_StringAttributeData
        + ", nextText_StringAttributeData=" + nextText_StringAttributeData
        + ", descClickListener_OnClickListener=" + descClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
