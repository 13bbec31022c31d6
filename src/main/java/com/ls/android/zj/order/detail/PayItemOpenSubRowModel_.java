/*
 * An Epoxy model that creates a PayItemOpenSubRow in code and pushes six attributes onto it when
 * bound: title colour, description colour, flag text, a padding pair, title text and description
 * text. Each setter marks its attribute in a bit set, calls onMutation and returns the model for
 * chaining. When the previous model is of the same class, binding against it resends only the
 * attributes that differ. Otherwise every attribute is written. equals and hashCode compare those
 * attributes plus whether each of the four listeners is set, and Epoxy uses them to decide whether
 * a row changed. Layout resources are rejected because the view is constructed directly.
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

public class PayItemOpenSubRowModel_ extends EpoxyModel<PayItemOpenSubRow> implements GeneratedModel<PayItemOpenSubRow>, PayItemOpenSubRowModelBuilder {
  /**
   * Optional callbacks. Only whether each is null takes part in equals and hashCode, so replacing
   * one non-null listener with another does not make the model unequal to its previous version.
   */
  private OnModelBoundListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> onModelBoundListener;

  private OnModelUnboundListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> onModelVisibilityChangedListener;

  /**
   * One bit per attribute: 0 titleColor, 1 desColor, 2 flagText, 3 itemPading, 4 title, 5 desc.
   * The setters set the bits, and reset clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(6);

  /**
   * Has no initializer, so it starts null just like the fields that are explicitly set to null.
   * bind passes null through to the view unchanged.
   */
  @Nullable
  private Integer titleColor;

  @Nullable
  private Integer desColor = null;

  /**
   * 标识文字
   */
  @Nullable
  private String flagText = null;

  /**
   * Both Integers are handed as one Pair to view.setItemPading. The field stays null until
   * itemPading is called or after reset.
   */
  @Nullable
  private Pair<Integer, Integer> itemPading = null;

  /**
   * Holds either a plain CharSequence or a string or plural resource with format arguments. It is
   * turned into text only at bind time, using the view's Context, so resource-based values follow
   * the view's configuration.
   */
  private StringAttributeData title = new StringAttributeData((CharSequence) null);

  private StringAttributeData desc = new StringAttributeData((CharSequence) null);

  /**
   * super.addTo puts the model into the controller. The debug-validation step that follows
   * supports the later validateStateHasNotChangedSinceAdded checks in handlePreBind and
   * handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The row is built in code rather than inflated. Full width and content height match
   * getSpanSize, which lets the row fill every span.
   */
  @Override
  protected  PayItemOpenSubRow buildView(ViewGroup parent) {
    PayItemOpenSubRow v = new PayItemOpenSubRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Fails with this message if any setter or listener registration ran between adding the model to
   * the controller and binding it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PayItemOpenSubRow view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Writes all six attributes on every full bind, including null ones, so a recycled view cannot
   * keep a colour, flag or text from the row it showed before.
   */
  @Override
  public void bind( PayItemOpenSubRow view) {
    super.bind(view);
    view.setTitleColor(titleColor);
    view.setTitle(title.toString(view.getContext()));
    view.setItemPading(itemPading);
    view.setDesc(desc.toString(view.getContext()));
    view.setDesColor(desColor);
    view.setFlagText(flagText);
  }

  /**
   * Diff bind. For example, if the previous model had title "A" and desc "B" and this one has
   * title "A" and desc "C", only setDesc runs. A previous model of any other class falls back to
   * the full bind. The null guards on title and desc always take the non-null branch, because this
   * class never leaves those fields null.
   */
  @Override
  public void bind( PayItemOpenSubRow view,  EpoxyModel previousModel) {
    if (!(previousModel instanceof PayItemOpenSubRowModel_)) {
      bind(view);
      return;
    }
    PayItemOpenSubRowModel_ that = (PayItemOpenSubRowModel_) previousModel;
    // The base bind still runs on the diff path, just as it does at the start of the full bind.
    super.bind(view);
    if ((titleColor != null ? !titleColor.equals(that.titleColor) : that.titleColor != null)) {
      view.setTitleColor(titleColor);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      view.setTitle(title.toString(view.getContext()));
    }
    if ((itemPading != null ? !itemPading.equals(that.itemPading) : that.itemPading != null)) {
      view.setItemPading(itemPading);
    }
    if ((desc != null ? !desc.equals(that.desc) : that.desc != null)) {
      view.setDesc(desc.toString(view.getContext()));
    }
    if ((desColor != null ? !desColor.equals(that.desColor) : that.desColor != null)) {
      view.setDesColor(desColor);
    }
    if ((flagText != null ? !flagText.equals(that.flagText) : that.flagText != null)) {
      view.setFlagText(flagText);
    }
  }

  /**
   * The state check runs after the bound listener, so a listener that changes the model during
   * bind also triggers the failure.
   */
  @Override
  public void handlePostBind(final PayItemOpenSubRow object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the assignment because registering a listener changes equals and
   * hashCode, so it counts as a change like any attribute.
   */
  @Override
  public PayItemOpenSubRowModel_ onBind(
      OnModelBoundListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * The base unbind runs before the listener is notified. Nothing here clears the view's
   * attributes; the next bind overwrites them.
   */
  @Override
  public void unbind( PayItemOpenSubRow view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public PayItemOpenSubRowModel_ onUnbind(
      OnModelUnboundListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * The listener sees the new state before the base class handles it. The same order holds in
   * onVisibilityChanged.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final PayItemOpenSubRow view) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public PayItemOpenSubRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  /**
   * All four measurements are forwarded unchanged, first to the listener and then to the base
   * class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight,
      final PayItemOpenSubRow view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, view);
  }

  @Override
  public PayItemOpenSubRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PayItemOpenSubRowModel_, PayItemOpenSubRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Title色
   *
   * @param titleColor Attribute property value.
   * @return This model instance, for chaining the model methods.
   */
  @Override
  public PayItemOpenSubRowModel_ titleColor(@Nullable Integer titleColor) {
    // Unlike the text setters, the colour, flag and padding setters set their bit before
    // onMutation. Both orders leave the model in the same final state.
    this.assignedAttributes.set(0);
    onMutation();
    this.titleColor = titleColor;
    return this;
  }

  /**
   * Title色
   *
   * @return The current value of the "titleColor" attribute.
   */
  @Nullable
  public Integer titleColor() {
    return this.titleColor;
  }

  /**
   * 内容色
   *
   * @param desColor Attribute property value.
   * @return This model instance, for chaining the model methods.
   */
  @Override
  public PayItemOpenSubRowModel_ desColor(@Nullable Integer desColor) {
    this.assignedAttributes.set(1);
    onMutation();
    this.desColor = desColor;
    return this;
  }

  /**
   * 内容色
   *
   * @return The current value of the "desColor" attribute.
   */
  @Nullable
  public Integer desColor() {
    return this.desColor;
  }

  /**
   * 标识文字
   *
   * @param flagText Attribute property value.
   * @return This model instance, for chaining the model methods.
   */
  @Override
  public PayItemOpenSubRowModel_ flagText(@Nullable String flagText) {
    this.assignedAttributes.set(2);
    onMutation();
    this.flagText = flagText;
    return this;
  }

  /**
   * 标识文字
   *
   * @return The current value of the "flagText" attribute.
   */
  @Nullable
  public String flagText() {
    return this.flagText;
  }

  /**
   * padding
   *
   * @param itemPading Attribute property value.
   * @return This model instance, for chaining the model methods.
   */
  @Override
  public PayItemOpenSubRowModel_ itemPading(@Nullable Pair<Integer, Integer> itemPading) {
    this.assignedAttributes.set(3);
    onMutation();
    this.itemPading = itemPading;
    return this;
  }

  /**
   * padding
   *
   * @return The current value of the "itemPading" attribute.
   */
  @Nullable
  public Pair<Integer, Integer> itemPading() {
    return this.itemPading;
  }

  /**
   * Title
   *
   * @param context The context to get the string from if the string is from a resource.
   * @return The current value of the "title" attribute.
   * @see #title(CharSequence)
   */
  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves the stored value against the given Context. A resource value therefore needs a
    // Context that can load it, while a plain CharSequence is returned as is.
    return this.title.toString(context);
  }

  /**
   * Title
   *
   * @param title Attribute property value.
   * @return This model instance, for chaining the model methods.
   * @see #getTitle(Context)
   */
  @Override
  public PayItemOpenSubRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    // setValue replaces whatever title was stored before. For example, title(someRes) followed by
    // title("abc") binds "abc", and the resource is dropped.
    onMutation();
    this.assignedAttributes.set(4);
    this.title.setValue(title);
    return this;
  }

  /**
   * Title
   *
   * @param stringRes Attribute property value.
   * @return This model instance, for chaining the model methods.
   * @see #getTitle(Context)
   */
  @Override
  public PayItemOpenSubRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes.set(4);
    // Stores only the resource id. The lookup waits until bind or getTitle supplies a Context.
    this.title.setValue(stringRes);
    return this;
  }

  /**
   * Title
   *
   * @param stringRes Attribute property value.
   * @param formatArgs Attribute property value.
   * @return This model instance, for chaining the model methods.
   * @see #getTitle(Context)
   */
  @Override
  public PayItemOpenSubRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(4);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Stores a plural resource, its quantity and its format arguments. The quantity picks the plural
   * form when the text is resolved at bind time.
   */
  @Override
  public PayItemOpenSubRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(4);
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * 内容
   *
   * @param context The context to get the string from if the string is from a resource.
   * @return The current value of the "desc" attribute.
   * @see #desc(CharSequence)
   */
  @androidx.annotation.Nullable
  public CharSequence getDesc(Context context) {
    // Same resolution as getTitle, applied to the description value.
    return this.desc.toString(context);
  }

  /**
   * 内容
   *
   * @param desc Attribute property value.
   * @return This model instance, for chaining the model methods.
   * @see #getDesc(Context)
   */
  @Override
  public PayItemOpenSubRowModel_ desc(@androidx.annotation.Nullable CharSequence desc) {
    // Like the title setters, all four desc variants overwrite one shared StringAttributeData, so
    // the last call wins.
    onMutation();
    this.assignedAttributes.set(5);
    this.desc.setValue(desc);
    return this;
  }

  /**
   * 内容
   *
   * @param stringRes Attribute property value.
   * @return This model instance, for chaining the model methods.
   * @see #getDesc(Context)
   */
  @Override
  public PayItemOpenSubRowModel_ desc(@StringRes int stringRes) {
    onMutation();
    assignedAttributes.set(5);
    this.desc.setValue(stringRes);
    return this;
  }

  /**
   * 内容
   *
   * @param stringRes Attribute property value.
   * @param formatArgs Attribute property value.
   * @return This model instance, for chaining the model methods.
   * @see #getDesc(Context)
   */
  @Override
  public PayItemOpenSubRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(5);
    this.desc.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PayItemOpenSubRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(5);
    // The quantity picks the plural form when the text is resolved, just as for titleQuantityRes.
    this.desc.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload delegates to the base class and only narrows the return type, so chained
   * calls keep this model's setters.
   */
  @Override
  public PayItemOpenSubRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PayItemOpenSubRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PayItemOpenSubRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PayItemOpenSubRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PayItemOpenSubRowModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PayItemOpenSubRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView and no layout resource is used.
   */
  @Override
  public PayItemOpenSubRowModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Delegates to the base class and returns this model for chaining. The callback can change the
   * span size that getSpanSize would otherwise give.
   */
  @Override
  public PayItemOpenSubRowModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * show and hide set the model's visibility in the base class. The view's own attributes are not
   * touched.
   */
  @Override
  public PayItemOpenSubRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PayItemOpenSubRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PayItemOpenSubRowModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Also always throws. Because buildView is overridden, this method is not the source of the
   * view.
   */
  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its initial state: no listeners, no assigned bits and null attributes.
   * Fresh StringAttributeData objects replace the old ones so earlier text or resource ids are not
   * carried over. The base reset runs last.
   */
  @Override
  public PayItemOpenSubRowModel_ reset() {
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.assignedAttributes.clear();
    this.titleColor = null;
    this.desColor = null;
    this.flagText = null;
    this.itemPading = null;
    this.title = new StringAttributeData((CharSequence) null);
    this.desc = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  /**
   * Two models with identical attributes are still unequal if only one of them has, for example,
   * an onBind listener. The attribute checks run only after the base equality and
   * listener-presence checks pass.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PayItemOpenSubRowModel_)) return false;
    if (!super.equals(o)) return false;
    PayItemOpenSubRowModel_ that = (PayItemOpenSubRowModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((titleColor != null ? !titleColor.equals(that.titleColor) : that.titleColor != null)) {
      return false;
    }
    if ((desColor != null ? !desColor.equals(that.desColor) : that.desColor != null)) {
      return false;
    }
    if ((flagText != null ? !flagText.equals(that.flagText) : that.flagText != null)) {
      return false;
    }
    if ((itemPading != null ? !itemPading.equals(that.itemPading) : that.itemPading != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((desc != null ? !desc.equals(that.desc) : that.desc != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals. Each listener adds 1 or 0 depending on whether it is set, and each attribute
   * adds its own hash or 0 when null, combined with the usual multiplier of 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (titleColor != null ? titleColor.hashCode() : 0);
    result = 31 * result + (desColor != null ? desColor.hashCode() : 0);
    result = 31 * result + (flagText != null ? flagText.hashCode() : 0);
    result = 31 * result + (itemPading != null ? itemPading.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    return result;
  }

  /**
   * Listener fields are left out of the text. The base class's description is appended after the
   * closing brace.
   */
  @Override
  public String toString() {
    return "PayItemOpenSubRowModel_{"
        + "titleColor_Integer=" + titleColor
        + ", desColor_Integer=" + desColor
        + ", flagText_String=" + flagText
        + ", itemPading_Pair=" + itemPading
        + ", title_StringAttributeData=" + title
        + ", desc_StringAttributeData=" + desc
        + "}"
        + super.toString();
  }

  /**
   * The row always takes the whole row of a grid. With 3 total spans, it occupies all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the same constant 0 for every instance of this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
