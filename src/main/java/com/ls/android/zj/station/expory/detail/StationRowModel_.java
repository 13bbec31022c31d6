/*
 * Describes one station row in an Epoxy list: it stores a rating, an image string, a title,
 * distance and address text, and three click handlers, and pushes them onto a StationRow view that
 * it builds in code. Callers chain the setters, add the model to an EpoxyController, and Epoxy
 * later calls buildView, bind and unbind as rows appear and are recycled. When a row is rebound
 * from an earlier model of this class, only attributes whose values differ are pushed to the view.
 * equals and hashCode cover the same attributes, and compare click and lifecycle listeners only by
 * whether they are set.
 */
package com.ls.android.zj.station.expory.detail;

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

public class StationRowModel_
    extends EpoxyModel<StationRow>
    implements GeneratedModel<StationRow>, StationRowModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks supplied through onBind, onUnbind and the two
   * listener-taking onVisibility methods; each stays null until set and is cleared again by reset.
   */
  private OnModelBoundListener<StationRowModel_, StationRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StationRowModel_, StationRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StationRowModel_, StationRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StationRowModel_, StationRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute, set by its setters: 0 rating, 1 image, 2 title, 3 distance, 4 address,
   * 5 image click, 6 DW click, 7 navi click, which is why the set is sized for eight bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  @Nullable
  private Float rating_Float;
  @Nullable
  private String image_String;
  /**
   * Text attributes start as StringAttributeData holding null text rather than as null references,
   * so bind can call toString on them directly without a null check.
   */
  private StringAttributeData title_StringAttributeData;
  private StringAttributeData distance_StringAttributeData;
  private StringAttributeData address_StringAttributeData;
  /**
   * Click handlers are stored as plain View.OnClickListener; the OnModelClickListener setter
   * overloads wrap their argument into this type before storing it.
   */
  @Nullable
  private View.OnClickListener imageClickListener_OnClickListener;
  @Nullable
  private View.OnClickListener dWClickListener_OnClickListener;
  @Nullable
  private View.OnClickListener naviClickListener_OnClickListener;

  /**
   * Sets the same starting values that reset restores: empty text holders and no click handlers,
   * with rating and image left null by default.
   */
  public StationRowModel_() {
    super();
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    distance_StringAttributeData = new StringAttributeData((CharSequence) null);
    address_StringAttributeData = new StringAttributeData((CharSequence) null);
    imageClickListener_OnClickListener = null;
    dWClickListener_OnClickListener = null;
    naviClickListener_OnClickListener = null;
  }

  /**
   * Adds this model to the controller through the base class, then registers it for the debug-time
   * validation that later flags changes made after it was added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Creates the row view in code instead of inflating a layout, which is why layout and
   * getDefaultLayout throw. Width fills the parent and height wraps the content.
   */
  @Override
  protected StationRow buildView(ViewGroup parent) {
    StationRow v = new StationRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before binding and checks that no setter changed the model between being added to the
   * controller and being bound at this position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, StationRow object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  /**
   * Full bind used when there is no comparable earlier model: every attribute is set on the view,
   * and the text attributes are resolved against the view's own Context so resource ids become
   * strings at this point.
   */
  @Override
  public void bind(StationRow object) {
    super.bind(object);
    object.setDistance(distance_StringAttributeData.toString(object.getContext()));
    object.setImageClickListener(imageClickListener_OnClickListener);
    object.setAddress(address_StringAttributeData.toString(object.getContext()));
    object.setDWClickListener(dWClickListener_OnClickListener);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setRating(rating_Float);
    object.setNaviClickListener(naviClickListener_OnClickListener);
    object.setImage(image_String);
  }

  /**
   * Partial bind used when Epoxy rebinds a view that last showed previousModel. A previous model
   * of another class falls back to the full bind. Otherwise each attribute is pushed only if it
   * differs from the previous one. For example, going from title "A", distance "1 km" to title
   * "A", distance "2 km" calls only setDistance.
   */
  @Override
  public void bind(StationRow object, EpoxyModel previousModel) {
    if (!(previousModel instanceof StationRowModel_)) {
      bind(object);
      return;
    }
    StationRowModel_ that = (StationRowModel_) previousModel;
    super.bind(object);
    if (distance_StringAttributeData == null ? that.distance_StringAttributeData != null : !distance_StringAttributeData.equals(that.distance_StringAttributeData)) {
    object.setDistance(distance_StringAttributeData.toString(object.getContext()));
    }
    // Listeners are compared only by whether they are set, so replacing one non-null listener with
    // a different non-null one does not re-set it on the view here.
    if ((imageClickListener_OnClickListener == null) != (that.imageClickListener_OnClickListener == null)) {
      object.setImageClickListener(imageClickListener_OnClickListener);
    }
    if (address_StringAttributeData == null ? that.address_StringAttributeData != null : !address_StringAttributeData.equals(that.address_StringAttributeData)) {
    object.setAddress(address_StringAttributeData.toString(object.getContext()));
    }
    if ((dWClickListener_OnClickListener == null) != (that.dWClickListener_OnClickListener == null)) {
      object.setDWClickListener(dWClickListener_OnClickListener);
    }
    if (title_StringAttributeData == null ? that.title_StringAttributeData != null : !title_StringAttributeData.equals(that.title_StringAttributeData)) {
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // Rating compares with Float.equals, so a null rating differs from 0f and a change from null
    // to 0f still reaches setRating.
    if (rating_Float == null ? that.rating_Float != null : !rating_Float.equals(that.rating_Float)) {
      object.setRating(rating_Float);
    }
    if ((naviClickListener_OnClickListener == null) != (that.naviClickListener_OnClickListener == null)) {
      object.setNaviClickListener(naviClickListener_OnClickListener);
    }
    if (image_String == null ? that.image_String != null : !image_String.equals(that.image_String)) {
      object.setImage(image_String);
    }
  }

  /**
   * Runs after bind: the bound listener sees the fully bound view first, then a second check
   * confirms that neither bind nor that listener changed the model.
   */
  @Override
  public void handlePostBind(StationRow object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each listener setter calls onMutation before storing the value and returns this, so calls can
   * be chained in the controller's build code.
   */
  @Override
  public StationRowModel_ onBind(OnModelBoundListener<StationRowModel_, StationRow> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Calls the unbound listener first, while the view still holds this model's handlers, then
   * clears all three click handlers so a recycled view does not keep references to this model's
   * callbacks.
   */
  @Override
  public void unbind(StationRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setImageClickListener((View.OnClickListener) null);
    object.setDWClickListener((View.OnClickListener) null);
    object.setNaviClickListener((View.OnClickListener) null);
  }

  @Override
  public StationRowModel_ onUnbind(OnModelUnboundListener<StationRowModel_, StationRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visibility state to the optional listener before handing it to the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, StationRow object) {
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

  /**
   * Passes the visible fractions and pixel sizes to the optional listener first, then to the base
   * class, with the same argument values.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StationRow object) {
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

  /**
   * Marks bit 0 as assigned and stores the rating, which may be null; a null rating is passed to
   * the view unchanged by bind.
   */
  @Override
  public StationRowModel_ rating(@Nullable Float rating) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.rating_Float = rating;
    return this;
  }

  @Nullable
  public Float rating() {
    return rating_Float;
  }

  /**
   * Marks bit 1 as assigned and stores the image string as given, null included; bind passes it to
   * setImage without changing it.
   */
  @Override
  public StationRowModel_ image(@Nullable String image) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.image_String = image;
    return this;
  }

  @Nullable
  public String image() {
    return image_String;
  }

  /**
   * Resolves the title with the given Context, so a title set from a resource id returns the
   * resource text rather than the id.
   */
  @Nullable
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * All four title overloads mark bit 2 and replace the value held by the single title holder, so
   * the most recent call decides whether the title is literal text, a string resource, a formatted
   * resource or a plural.
   */
  @Override
  public StationRowModel_ title(@Nullable CharSequence title) {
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

  /**
   * Stores a plural resource id with its quantity and format arguments; the plural form is chosen
   * only when the title is resolved against a Context.
   */
  @Override
  public StationRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the distance text against the given Context in the same way as getTitle.
   */
  @Nullable
  public CharSequence getDistance(Context context) {
    return distance_StringAttributeData.toString(context);
  }

  /**
   * The distance overloads mirror the title ones on bit 3: each replaces whatever form of distance
   * text was set before.
   */
  @Override
  public StationRowModel_ distance(@Nullable CharSequence distance) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    distance_StringAttributeData.setValue(distance);
    return this;
  }

  @Override
  public StationRowModel_ distance(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    distance_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationRowModel_ distance(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    distance_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationRowModel_ distanceQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    distance_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the address text against the given Context in the same way as getTitle.
   */
  @Nullable
  public CharSequence getAddress(Context context) {
    return address_StringAttributeData.toString(context);
  }

  /**
   * The address overloads mirror the title ones on bit 4, replacing any earlier address value.
   */
  @Override
  public StationRowModel_ address(@Nullable CharSequence address) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    address_StringAttributeData.setValue(address);
    return this;
  }

  @Override
  public StationRowModel_ address(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    address_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StationRowModel_ address(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    address_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StationRowModel_ addressQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    address_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Accepts a model-aware listener and wraps it so it can be attached to the view as a plain
   * OnClickListener; null clears the handler. Bit 5 is marked in both cases.
   */
  @Override
  public StationRowModel_ imageClickListener(
      @Nullable OnModelClickListener<StationRowModel_, StationRow> imageClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    if (imageClickListener == null) {
      this.imageClickListener_OnClickListener = null;
    } else {
      this.imageClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(imageClickListener);
    }
    return this;
  }

  /**
   * Stores the plain listener directly. This overload and the wrapping one share a field, so
   * whichever runs last wins.
   */
  @Override
  public StationRowModel_ imageClickListener(
      @Nullable View.OnClickListener imageClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.imageClickListener_OnClickListener = imageClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener imageClickListener() {
    return imageClickListener_OnClickListener;
  }

  /**
   * Same wrapping rule as imageClickListener, recorded on bit 6.
   */
  @Override
  public StationRowModel_ dWClickListener(
      @Nullable OnModelClickListener<StationRowModel_, StationRow> dWClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    if (dWClickListener == null) {
      this.dWClickListener_OnClickListener = null;
    } else {
      this.dWClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(dWClickListener);
    }
    return this;
  }

  @Override
  public StationRowModel_ dWClickListener(
      @Nullable View.OnClickListener dWClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.dWClickListener_OnClickListener = dWClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener dWClickListener() {
    return dWClickListener_OnClickListener;
  }

  /**
   * Same wrapping rule as imageClickListener, recorded on bit 7.
   */
  @Override
  public StationRowModel_ naviClickListener(
      @Nullable OnModelClickListener<StationRowModel_, StationRow> naviClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    if (naviClickListener == null) {
      this.naviClickListener_OnClickListener = null;
    } else {
      this.naviClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(naviClickListener);
    }
    return this;
  }

  @Override
  public StationRowModel_ naviClickListener(
      @Nullable View.OnClickListener naviClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.naviClickListener_OnClickListener = naviClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener naviClickListener() {
    return naviClickListener_OnClickListener;
  }

  /**
   * The id overloads delegate to the base class and only narrow the return type so chained calls
   * keep this model's setters.
   */
  @Override
  public StationRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StationRowModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StationRowModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StationRowModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StationRowModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StationRowModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Always throws because the view is built in buildView, not inflated from a layout resource.
   */
  @Override
  public StationRowModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Delegates to the base class and returns this model for chaining.
   */
  @Override
  public StationRowModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide delegate visibility to the base class and return this model.
   */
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

  /**
   * Throws for the same reason as layout: there is no layout resource to report.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its constructed state: listeners cleared, every assigned bit cleared, and
   * fresh text holders created instead of the old ones being reused. It ends with the base-class
   * reset.
   */
  @Override
  public StationRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    rating_Float = null;
    image_String = null;
    title_StringAttributeData = new StringAttributeData((CharSequence) null);
    distance_StringAttributeData = new StringAttributeData((CharSequence) null);
    address_StringAttributeData = new StringAttributeData((CharSequence) null);
    imageClickListener_OnClickListener = null;
    dWClickListener_OnClickListener = null;
    naviClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the base class agrees and every attribute matches. Text holders use
   * their own equals. Listeners count only as set or unset, so two models that differ only in
   * which non-null click handler they hold are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StationRowModel_)) return false;
    if (!super.equals(o)) return false;
    StationRowModel_ that = (StationRowModel_) o;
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
    if (rating_Float == null ? that.rating_Float != null : !rating_Float.equals(that.rating_Float)) {
      return false;
    }
    if (image_String == null ? that.image_String != null : !image_String.equals(that.image_String)) {
      return false;
    }
    if (title_StringAttributeData == null ? that.title_StringAttributeData != null : !title_StringAttributeData.equals(that.title_StringAttributeData)) {
      return false;
    }
    if (distance_StringAttributeData == null ? that.distance_StringAttributeData != null : !distance_StringAttributeData.equals(that.distance_StringAttributeData)) {
      return false;
    }
    if (address_StringAttributeData == null ? that.address_StringAttributeData != null : !address_StringAttributeData.equals(that.address_StringAttributeData)) {
      return false;
    }
    if ((imageClickListener_OnClickListener == null) != (that.imageClickListener_OnClickListener == null)) {
      return false;
    }
    if ((dWClickListener_OnClickListener == null) != (that.dWClickListener_OnClickListener == null)) {
      return false;
    }
    if ((naviClickListener_OnClickListener == null) != (that.naviClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows the same rules as equals so equal models hash alike: each listener adds 1 if set and 0
   * if not, and values add their own hash codes. For example, two models with the same data and
   * different non-null navi handlers both add 1 at that step and get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rating_Float != null ? rating_Float.hashCode() : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (distance_StringAttributeData != null ? distance_StringAttributeData.hashCode() : 0);
    result = 31 * result + (address_StringAttributeData != null ? address_StringAttributeData.hashCode() : 0);
    result = 31 * result + (imageClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (dWClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (naviClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the attributes in field order, then appends the base class's string; listeners appear
   * through their own toString.
   */
  @Override
  public String toString() {
    return "StationRowModel_{"
        + "rating_Float=" + rating_Float
        + ", image_String=" + image_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", distance_StringAttributeData=" + distance_StringAttributeData
        + ", address_StringAttributeData=" + address_StringAttributeData
        + ", imageClickListener_OnClickListener=" + imageClickListener_OnClickListener
        + ", dWClickListener_OnClickListener=" + dWClickListener_OnClickListener
        + ", naviClickListener_OnClickListener=" + naviClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Returns the full span count, so in a grid the row takes the whole width: with 3 spans it uses
   * all 3.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * Returns 0 for the view type, the value this model gives Epoxy instead of a layout resource id.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
