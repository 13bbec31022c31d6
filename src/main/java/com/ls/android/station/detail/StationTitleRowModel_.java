/*
 * Describes one full-width station title row for an Epoxy list, holding a color, a title, a
 * description and an icon, and pushing them onto a StationTitleRow view built in code rather than
 * from a layout resource. The chained setters record the attributes; bind copies them onto the
 * view. When a previous model of the same class is supplied, bind sets only the attributes whose
 * values differ. The optional bound, unbound and visibility listeners are called around those
 * lifecycle events. Equality and hashing cover the attributes plus whether each listener is
 * present, which is how the list compares one model with its replacement.
 */
package com.ls.android.station.detail;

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

public class StationTitleRowModel_ extends EpoxyModel<StationTitleRow>
    implements GeneratedModel<StationTitleRow>, StationTitleRowModelBuilder {
  /**
   * The four listener fields stay null until the matching on... setter runs; equals and hashCode
   * look only at whether each one is set, never at which listener instance it is.
   */
  private OnModelBoundListener<StationTitleRowModel_, StationTitleRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StationTitleRowModel_, StationTitleRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StationTitleRowModel_, StationTitleRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StationTitleRowModel_, StationTitleRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks color, bit 1 title, bit 2 desc and bit 3 icon as having been set; reset clears all
   * four.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Null is a valid value and is passed as is to StationTitleRow.setColor during bind.
   */
  @Nullable
  private Integer color_Integer = null;

  /**
   * Holds a plain text, a string resource, a formatted resource or a plural resource; the text is
   * resolved against the view's Context only at bind time.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData desc_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData icon_StringAttributeData = new StringAttributeData((CharSequence) null);

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, and the debug validation then runs against that added
    // state.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected StationTitleRow buildView(ViewGroup parent) {
    StationTitleRow v = new StationTitleRow(parent.getContext());
    // Width fills the parent and height wraps the content, so the row sizes to its text.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StationTitleRow object,
      final int position) {
    // Fails the bind if any setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(StationTitleRow object) {
    super.bind(object);
    // Each value is resolved through the view's own Context, so resource-based values follow that
    // context's configuration.
    object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    object.setColor(color_Integer);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(StationTitleRow object, EpoxyModel previousModel) {
    // Any other model type cannot be diffed field by field, so every attribute is bound again.
    if (!(previousModel instanceof StationTitleRowModel_)) {
      bind(object);
      return;
    }
    StationTitleRowModel_ that = (StationTitleRowModel_) previousModel;
    super.bind(object);
    // Each attribute is pushed only if it changed. For example, if the previous model had title
    // "A" with color 1 and this one has title "A" with color 2, only setColor(2) runs and setTitle
    // is skipped.
    if (icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null) {
      object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    }
    if (color_Integer != null ? !color_Integer.equals(that.color_Integer) : that.color_Integer != null) {
      object.setColor(color_Integer);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(StationTitleRow object, int position) {
    // The listener runs after every attribute has been applied, so it sees the fully bound view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches a listener or bind step that changed the model while it was being
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StationTitleRowModel_ onBind(
      OnModelBoundListener<StationTitleRowModel_, StationTitleRow> listener) {
    // onMutation runs before every setter so that the base class can catch changes made after the
    // model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StationTitleRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StationTitleRowModel_ onUnbind(
      OnModelUnboundListener<StationTitleRowModel_, StationTitleRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StationTitleRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener is told first, then the base class behaviour runs.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StationTitleRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StationTitleRowModel_, StationTitleRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StationTitleRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StationTitleRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StationTitleRowModel_, StationTitleRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StationTitleRowModel_ color(@Nullable Integer color) {
    // The bit is recorded before the mutation check here, while the text setters below run the
    // mutation check first.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.color_Integer = color;
    return this;
  }

  @Nullable
  public Integer color() {
    return color_Integer;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves whichever form was stored (text, formatted resource or plural) into a CharSequence
    // for the given context.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public StationTitleRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public StationTitleRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationTitleRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The format arguments are stored and applied only when the text is resolved.
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationTitleRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // Quantity selects the plural form; for example, a quantity of 1 picks the resource's singular
    // entry when resolved.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDesc(Context context) {
    return desc_StringAttributeData.toString(context);
  }

  @Override
  public StationTitleRowModel_ desc(@androidx.annotation.Nullable CharSequence desc) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public StationTitleRowModel_ desc(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationTitleRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationTitleRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getIcon(Context context) {
    return icon_StringAttributeData.toString(context);
  }

  @Override
  public StationTitleRowModel_ icon(@androidx.annotation.Nullable CharSequence icon) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.icon_StringAttributeData.setValue(icon);
    return this;
  }

  @Override
  public StationTitleRowModel_ icon(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.icon_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationTitleRowModel_ icon(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.icon_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationTitleRowModel_ iconQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.icon_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public StationTitleRowModel_ id(long id) {
    // The id overloads only narrow the return type so that calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public StationTitleRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StationTitleRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StationTitleRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StationTitleRowModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public StationTitleRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StationTitleRowModel_ layout(
      @LayoutRes int layoutRes) {
    // The view is always built in buildView, so a layout resource has nothing to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StationTitleRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StationTitleRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StationTitleRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StationTitleRowModel_ hide() {
    super.hide();
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // No layout exists for this model; getViewType supplies a constant instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StationTitleRowModel_ reset() {
    // Listeners, set-attribute bits and values return to their starting state so the instance can
    // be reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    color_Integer = null;
    // New StringAttributeData objects replace the old ones rather than clearing them in place.
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    desc_StringAttributeData = new StringAttributeData((CharSequence) null);
    icon_StringAttributeData = new StringAttributeData((CharSequence) null);
    // The base class state, such as id and shown flag, is reset last.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StationTitleRowModel_)) {
      return false;
    }
    // The base class compares shared model state such as id and layout before any field here is
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    StationTitleRowModel_ that = (StationTitleRowModel_) o;
    // Listeners are compared only by presence. Two models whose bound listeners are different
    // lambdas still count as equal, so swapping a listener alone does not mark the row as changed.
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
    // Null-tolerant comparison: two null colors count as equal, and a null color never equals a
    // set one.
    if (color_Integer != null ? !color_Integer.equals(that.color_Integer) : that.color_Integer != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      return false;
    }
    if (icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A listener adds 1 when present and 0 when absent, which keeps the hash consistent with the
    // presence-only check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (color_Integer != null ? color_Integer.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    result = 31 * result + (icon_StringAttributeData != null ? icon_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the four attributes and the base class description are printed.
    return "StationTitleRowModel_{" +
        "color_Integer=" + color_Integer +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", desc_StringAttributeData=" + desc_StringAttributeData +
        ", icon_StringAttributeData=" + icon_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans every column; in a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type is used because the model has no layout resource id to derive one from.
    return 0;
  }
}
