/*
 * An Epoxy model for UnLoginHeadRow with three properties: an optional image string, a required
 * title, and an optional click listener. The title is held as StringAttributeData, so it can be
 * text, a string resource or a plural. A BitSet records which setters ran, and addTo throws if the
 * title was never set. The full bind pushes all three values; the diffing bind pushes only values
 * that differ from the previous model, and unbind clears the click listener. equals and hashCode
 * compare image and title by value but listeners only by presence.
 */
package com.ls.android.user.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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
public class UnLoginHeadRowModel_ extends EpoxyModel<UnLoginHeadRow> implements GeneratedModel<UnLoginHeadRow>, UnLoginHeadRowModelBuilder {
  /**
   * Optional lifecycle listeners. Each hook calls its listener only when it is set, and reset
   * clears them.
   */
  private OnModelBoundListener<UnLoginHeadRowModel_, UnLoginHeadRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UnLoginHeadRowModel_, UnLoginHeadRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UnLoginHeadRowModel_, UnLoginHeadRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UnLoginHeadRowModel_, UnLoginHeadRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks image as set, bit 1 title and bit 2 clickListener. Only bit 1 is checked, in
   * addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  /**
   * Null until image is called; bind passes the value to the view as it is, null included.
   */
  @Nullable
  private String image_String = null;

  /**
   * Either the view listener as given or a WrappedEpoxyModelClickListener around a model listener.
   * It is compared by presence only.
   */
  @Nullable
  private View.OnClickListener clickListener_OnClickListener = null;

  /**
   * Holds text, a string resource, or a plural with arguments. It is resolved against the view's
   * context at bind time.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  /**
   * The title check runs after the base addTo, so a model without a title throws
   * IllegalStateException when added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  /**
   * The view is built in code at full parent width with wrapped height.
   */
  @Override
  protected UnLoginHeadRow buildView(ViewGroup parent) {
    UnLoginHeadRow v = new UnLoginHeadRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Before binding, fails if any setter changed the model after it was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UnLoginHeadRow object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: the click listener, then the title resolved to text with the view's context, then
   * the image.
   */
  @Override
  public void bind(UnLoginHeadRow object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setImage(image_String);
  }

  @Override
  public void bind(UnLoginHeadRow object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so everything is pushed.
    if (!(previousModel instanceof UnLoginHeadRowModel_)) {
      bind(object);
      return;
    }
    UnLoginHeadRowModel_ that = (UnLoginHeadRowModel_) previousModel;
    super.bind(object);
    // The listener is pushed again only when one of the two is null and the other is not. A swap
    // between two non-null listeners leaves the view's listener as it was.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // The title is pushed again when its StringAttributeData is not equal to the previous model's.
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // The image is compared with String.equals, with two nulls counting as equal.
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      object.setImage(image_String);
    }
  }

  /**
   * After binding, the user's bound listener runs, then a second check confirms that the bind and
   * the listener left the model unchanged.
   */
  @Override
  public void handlePostBind(UnLoginHeadRow object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UnLoginHeadRowModel_ onBind(
      OnModelBoundListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UnLoginHeadRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Runs after the unbound listener, so a released view no longer holds this model's click
    // handler.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public UnLoginHeadRowModel_ onUnbind(
      OnModelUnboundListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UnLoginHeadRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UnLoginHeadRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UnLoginHeadRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UnLoginHeadRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is allowed and clears the image on the next bind.
   */
  @Override
  public UnLoginHeadRowModel_ image(@Nullable String image) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.image_String = image;
    return this;
  }

  @Nullable
  public String image() {
    return image_String;
  }

  /**
   * Resolves the title to text with the given context, the same way bind does.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public UnLoginHeadRowModel_ title(@NonNull CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ clickListener(
      @Nullable OnModelClickListener<UnLoginHeadRowModel_, UnLoginHeadRow> listener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored listener, which may be the wrapper around a model listener.
   */
  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * The id overloads pass to EpoxyModel and return this with this class's type, so chained calls
   * keep the builder type.
   */
  @Override
  public UnLoginHeadRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views come only from buildView, so layout resources are refused.
   */
  @Override
  public UnLoginHeadRowModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UnLoginHeadRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UnLoginHeadRowModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The row always takes every span of a grid, for example 2 of 2.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 rather than a layout id, since this model has no layout resource.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns every field to its starting value: listeners and image null, the set-bits cleared and
   * a new empty title. addTo will then throw again until a title is set.
   */
  @Override
  public UnLoginHeadRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    image_String = null;
    title_StringAttributeData = new StringAttributeData();
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Equality covers the base fields, the image and title by value, and the four listeners and the
   * click listener by presence only.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnLoginHeadRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UnLoginHeadRowModel_ that = (UnLoginHeadRowModel_) o;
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
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Example: with only the title set, the result is 31^7 × super.hashCode() + 31
    // × title hash. Each listener that is set adds 1 at its position.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three properties, then appends the base description.
    return "UnLoginHeadRowModel_{" +
        "image_String=" + image_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}
