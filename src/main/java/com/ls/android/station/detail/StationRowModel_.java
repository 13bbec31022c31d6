/*
 * Holds the rating, image URL string, title, address and image click listener for one StationRow
 * view that it builds in code, and pushes them onto that view when the list binds it. Every setter
 * calls onMutation and marks its attribute in a bitset, so changes made after the model was handed
 * to a controller can be caught, and handlePreBind and handlePostBind check for them. The
 * two-argument bind compares against the previously bound model and calls only the view setters
 * whose values differ. equals and hashCode compare values but only the presence of listeners, and
 * the row always spans the full grid width.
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

public class StationRowModel_ extends EpoxyModel<StationRow> implements GeneratedModel<StationRow>, StationRowModelBuilder {
  private OnModelBoundListener<StationRowModel_, StationRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StationRowModel_, StationRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StationRowModel_, StationRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StationRowModel_, StationRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute: 0 rating, 1 image, 2 title, 3 address, 4 imageClickListener; reset
   * clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  private @Nullable Float rating_Float = null;

  private @Nullable String image_String = null;

  /**
   * Title and address are kept as StringAttributeData so they can be a plain CharSequence, a
   * string resource, a formatted resource or a plural, resolved against a Context only when the
   * text is needed.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);

  private StringAttributeData address_StringAttributeData = new StringAttributeData((CharSequence) null);

  private @Nullable View.OnClickListener imageClickListener_OnClickListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, then addWithDebugValidation runs so later state checks
    // have this added state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected StationRow buildView(ViewGroup parent) {
    // The view is built from the parent's context and fills the parent's width with its height
    // wrapped to content.
    StationRow v = new StationRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StationRow object, final int position) {
    // Throws with this message if the model's state differs from when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(StationRow object) {
    super.bind(object);
    // Sets every attribute, nulls included, so a recycled view carries nothing over from a
    // previous row; text is resolved with the view's own context.
    object.setImageClickListener(imageClickListener_OnClickListener);
    object.setAddress(address_StringAttributeData.toString(object.getContext()));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setRating(rating_Float);
    object.setImage(image_String);
  }

  @Override
  public void bind(StationRow object, EpoxyModel previousModel) {
    // A previous model of another type has nothing to compare with, so a full bind is done.
    if (!(previousModel instanceof StationRowModel_)) {
      bind(object);
      return;
    }
    StationRowModel_ that = (StationRowModel_) previousModel;
    super.bind(object);
    // Only the presence of a listener is compared, so replacing one non-null listener with another
    // does not reach the view here, matching equals.
    if (((imageClickListener_OnClickListener == null) != (that.imageClickListener_OnClickListener == null))) {
      object.setImageClickListener(imageClickListener_OnClickListener);
    }
    // Null-safe comparison: changing the title from "A" to "B" calls setTitle, while an unchanged
    // address skips setAddress.
    if (address_StringAttributeData != null ? !address_StringAttributeData.equals(that.address_StringAttributeData) : that.address_StringAttributeData != null) {
      object.setAddress(address_StringAttributeData.toString(object.getContext()));
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (rating_Float != null ? !rating_Float.equals(that.rating_Float) : that.rating_Float != null) {
      object.setRating(rating_Float);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  @Override
  public void handlePostBind(StationRow object, int position) {
    // The bound listener runs after the view is filled, and the check that follows catches any
    // change made to the model during bind, including by this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  @Override
  public StationRowModel_ onBind(OnModelBoundListener<StationRowModel_, StationRow> listener) {
    // onMutation runs before the field changes, so the mutation check sees this model's current
    // state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StationRow object) {
    super.unbind(object);
    // The unbound listener is notified, then the click listener is cleared so the recycled view
    // keeps no reference to this model's listener.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setImageClickListener(null);
  }
  @Override
  public StationRowModel_ onUnbind(OnModelUnboundListener<StationRowModel_, StationRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StationRow object) {
    // The registered listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
  @Override
  public StationRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StationRowModel_, StationRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StationRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
  @Override
  public StationRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<StationRowModel_, StationRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StationRowModel_ rating(@Nullable Float rating) {
    // Null is accepted and is passed to setRating unchanged at bind.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.rating_Float = rating;
    return this;
  }

  @Nullable()
  public Float rating() {
    return this.rating_Float;
  }

  @Override
  public StationRowModel_ image(@Nullable String image) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.image_String = image;
    return this;
  }

  @Nullable()
  public String image() {
    return this.image_String;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves whichever form the title was set in, using the given context.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public StationRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public StationRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // The quantity picks the plural form and formatArgs fill it, so a quantity of 3 with argument
    // 3 gives the "other" form with 3 in it.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getAddress(Context context) {
    return address_StringAttributeData.toString(context);
  }

  @Override
  public StationRowModel_ address(@androidx.annotation.Nullable CharSequence address) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    address_StringAttributeData.setValue(address);
    return this;
  }

  @Override
  public StationRowModel_ address(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    address_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationRowModel_ address(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    address_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationRowModel_ addressQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    address_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public StationRowModel_ imageClickListener(
      @Nullable OnModelClickListener<StationRowModel_, StationRow> imageClickListener) {
    // Null clears the listener; otherwise the model-aware listener is wrapped so an ordinary view
    // click reaches it.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    if (imageClickListener == null) {
      this.imageClickListener_OnClickListener = null;
    } else {
      this.imageClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(imageClickListener);
    }
    return this;
  }

  @Override
  public StationRowModel_ imageClickListener(@Nullable View.OnClickListener imageClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.imageClickListener_OnClickListener = imageClickListener;
    return this;
  }

  @Nullable()
  public View.OnClickListener imageClickListener() {
    return this.imageClickListener_OnClickListener;
  }

  @Override
  public StationRowModel_ id(long id) {
    // Each id overload delegates to the base class and returns this type so chained calls keep the
    // builder methods.
    super.id(id);
    return this;
  }

  @Override
  public StationRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StationRowModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StationRowModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StationRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StationRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StationRowModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so there is no layout resource to set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StationRowModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StationRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StationRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StationRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public StationRowModel_ reset() {
    // Listeners, bits and values are cleared here before the base class resets its own state; new
    // StringAttributeData objects replace the old ones rather than emptying them.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    rating_Float = null;
    image_String = null;
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    address_StringAttributeData = new StringAttributeData((CharSequence) null);
    imageClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StationRowModel_)) return false;
    if (!super.equals(o)) return false;

    StationRowModel_ that = (StationRowModel_) o;

    // Listeners count only by whether they are set, so two models with different non-null
    // listeners compare equal and diffing sees no change.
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
    if (rating_Float != null ? !rating_Float.equals(that.rating_Float) : that.rating_Float != null) return false;
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) return false;
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) return false;
    if (address_StringAttributeData != null ? !address_StringAttributeData.equals(that.address_StringAttributeData) : that.address_StringAttributeData != null) return false;
    if ((imageClickListener_OnClickListener == null) != (that.imageClickListener_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, so setting only the bound listener changes the
    // hash, while swapping it for another does not.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rating_Float != null ? rating_Float.hashCode() : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (address_StringAttributeData != null ? address_StringAttributeData.hashCode() : 0);
    result = 31 * result + (imageClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text.
    return "StationRowModel_{" +
        "rating_Float=" + rating_Float +
        ", image_String=" + image_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", address_StringAttributeData=" + address_StringAttributeData +
        ", imageClickListener_OnClickListener=" + imageClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with 2 spans in total this returns 2.
    return totalSpanCount;
  }

  // Programmatic views have no layout resource to derive the view type from.
  @Override
  protected int getViewType() {
    return 0;
  }
}
