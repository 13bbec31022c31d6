/*
 * Epoxy model that backs a GridItemRow view built in code. It holds title and icon text, an
 * optional click listener and four optional lifecycle callbacks, and copies the text and listener
 * onto the view when it binds. Each setter stores its value, marks the attribute in a BitSet and
 * calls onMutation, and addTo refuses to add the model unless both title and icon were given. When
 * a view is rebound from an earlier model of this class, only changed values are pushed again.
 * Equality compares text by value but listeners only by whether one is set, matching that diff
 * step.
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
 * Generated file.
 */
public class GridItemRowModel_ extends EpoxyModel<GridItemRow> implements GeneratedModel<GridItemRow>, GridItemRowModelBuilder {
  /**
   * Optional callbacks, each set through its builder method and cleared by reset; equals and
   * hashCode look only at whether each is null.
   */
  private OnModelBoundListener<GridItemRowModel_, GridItemRow> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GridItemRowModel_, GridItemRow> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GridItemRowModel_, GridItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GridItemRowModel_, GridItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks a title setter call and bit 1 an icon setter call, which addTo requires; bit 2 is
   * set by either click listener setter.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Holds either a literal CharSequence, a string resource with format arguments, or a plural
   * resource with a quantity; it is resolved to text only at bind time, using the view's Context.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private StringAttributeData icon_StringAttributeData = new StringAttributeData();

  @Nullable
  private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

  /**
   * Runs the superclass and debug checks before checking the required text, so a model without an
   * icon fails with the icon message even if the title is also missing.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setIcon");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  protected GridItemRow buildView(ViewGroup parent) {
    // The view is made in code with full width and height that wraps its content, because this
    // model has no layout resource.
    GridItemRow v = new GridItemRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GridItemRow object,
      final int position) {
    // Throws if any setter changed the model after it was added to the controller, so the view
    // never shows state that Epoxy's diffing did not see.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GridItemRow object) {
    super.bind(object);
    // Text is resolved here on each full bind, so a resource-backed title or icon follows the
    // view's current Context.
    object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    object.setClickListener(clickListener_OnClickListener);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(GridItemRow object, EpoxyModel previousModel) {
    // Without an earlier model of this class there is nothing to compare, so every value is
    // applied as in a full bind.
    if (!(previousModel instanceof GridItemRowModel_)) {
      bind(object);
      return;
    }
    GridItemRowModel_ that = (GridItemRowModel_) previousModel;
    super.bind(object);
    // Icon text is pushed only when its stored data differs; for example, two models both built
    // with icon("A") skip setIcon.
    if (icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null) {
      object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    }
    // The listener is compared only by presence, as in equals, so the view is updated when one
    // side has a listener and the other has none.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(GridItemRow object, int position) {
    // The bound callback runs before the second check, so a callback that changes this model makes
    // that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GridItemRowModel_ onBind(
      OnModelBoundListener<GridItemRowModel_, GridItemRow> listener) {
    // onMutation lets Epoxy reject changes made while this model is held by a controller, before
    // the field is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GridItemRow object) {
    // The unbound callback runs before the listener is cleared, so it still sees the view as it
    // was bound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from holding and firing a listener that belongs
    // to this model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public GridItemRowModel_ onUnbind(
      OnModelUnboundListener<GridItemRowModel_, GridItemRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GridItemRow object) {
    // The custom callback is notified before the superclass handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GridItemRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GridItemRowModel_, GridItemRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GridItemRow object) {
    // Forwards all four measurements unchanged, then lets the superclass handle the same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GridItemRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GridItemRowModel_, GridItemRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves stored title data with the given Context, so a resource id becomes its text and a
   * literal comes back as set.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public GridItemRowModel_ title(@NonNull CharSequence title) {
    onMutation();
    // The bit is set before the null check, so it is marked even when this call then throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public GridItemRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public GridItemRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public GridItemRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The quantity picks the plural form; for example, quantity 1 and quantity 5 may give
    // different strings from the same resource.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getIcon(Context context) {
    return icon_StringAttributeData.toString(context);
  }

  @Override
  public GridItemRowModel_ icon(@NonNull CharSequence icon) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (icon == null) {
      throw new IllegalArgumentException("icon cannot be null");
    }
    this.icon_StringAttributeData.setValue(icon);
    return this;
  }

  @Override
  public GridItemRowModel_ icon(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.icon_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public GridItemRowModel_ icon(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.icon_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public GridItemRowModel_ iconQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.icon_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public GridItemRowModel_ clickListener(@Nullable OnModelClickListener<GridItemRowModel_, GridItemRow> listener) {
    // The click listener is optional: addTo never reads bit 2.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    if (listener == null) {
      clickListener_OnClickListener = null;
    } else {
      // Wraps the model-aware listener as a plain View.OnClickListener, which is the only type the
      // view receives.
      clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public GridItemRowModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored form, so a wrapped model listener comes back as the wrapper, not as the
   * listener passed in.
   */
  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * Each id overload passes its keys to EpoxyModel and returns this model typed as
   * GridItemRowModel_, so chained calls keep the subtype.
   */
  @Override
  public GridItemRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GridItemRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GridItemRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GridItemRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GridItemRowModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public GridItemRowModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public GridItemRowModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the view is created in buildView rather than from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GridItemRowModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public GridItemRowModel_ show() {
    // Visibility changes pass through to EpoxyModel; the override only narrows the return type for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public GridItemRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GridItemRowModel_ hide() {
    super.hide();
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // Always throws for the same reason as layout, since no layout resource exists for this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GridItemRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    // Fresh data objects replace the old ones rather than being cleared in place.
    title_StringAttributeData = new StringAttributeData();
    icon_StringAttributeData = new StringAttributeData();
    clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GridItemRowModel_)) {
      return false;
    }
    // Superclass fields are compared first, before any check on this class's fields.
    if (!super.equals(o)) return false;
    GridItemRowModel_ that = (GridItemRowModel_) o;
    // Listeners count as equal whenever both are null or both are set, since listener instances
    // cannot be compared by value.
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
    if (icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard multiply-by-31 fold; each listener adds only 1 or 0, so models that equals treats
    // as equal also hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (icon_StringAttributeData != null ? icon_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the text data and click listener but leaves out the four lifecycle callbacks.
    return "GridItemRowModel_{"
        + "title_StringAttributeData=" + title_StringAttributeData
        + ", icon_StringAttributeData=" + icon_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span of the grid; with a span count of 4 it returns 4, so it
    // fills the whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 in place of a layout id, since both layout lookups here throw.
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save this view's state when it scrolls away and restore it on the next bind.
    return true;
  }
}
