/*
 * Epoxy model for one full-width CarCardRow item in a RecyclerView list. Callers set its values
 * through chained setters: two nullable visibility flags, an image string, three texts held as
 * StringAttributeData, and two click listeners. The view is built in code, with no layout
 * resource. When bound, the values are pushed onto the CarCardRow. When a previous model is given,
 * only the values that differ are pushed. equals and hashCode cover the same values, so Epoxy's
 * diffing and its checks for changes made after the model was added both depend on them.
 */
package com.ls.android.user.mine;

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

public class CarCardRowModel_ extends EpoxyModel<CarCardRow>
    implements GeneratedModel<CarCardRow>, CarCardRowModelBuilder {
  /**
   * Lifecycle and visibility callbacks, each set through its own on... method. equals and hashCode
   * count only whether each one is null, never which instance it is.
   */
  private OnModelBoundListener<CarCardRowModel_, CarCardRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarCardRowModel_, CarCardRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarCardRowModel_, CarCardRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarCardRowModel_, CarCardRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute setter, indices 0 to 7 in field order: 0 unCarViewVisibility, 1
   * carViewVisibility, 2 image, 3 title, 4 license, 5 mileage, 6 addClickListener, 7
   * carsClickListener. Each setter sets its own bit, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  /**
   * Passed to the view as is, null included. null, TRUE and FALSE are three different states for
   * equals and for the diff in bind.
   */
  @Nullable
  private Boolean unCarViewVisibility_Boolean = null;

  @Nullable
  private Boolean carViewVisibility_Boolean = null;

  @Nullable
  private String image_String = null;

  /**
   * The three text attributes are never null once the model is built: both the constructor and
   * reset give each one a fresh StringAttributeData. Each can hold a literal CharSequence, a
   * string resource with optional format args, or a plural resource.
   */
  private StringAttributeData title_StringAttributeData;

  private StringAttributeData license_StringAttributeData;

  private StringAttributeData mileage_StringAttributeData;

  /**
   * Holds either a plain View.OnClickListener or a WrappedEpoxyModelClickListener made from an
   * OnModelClickListener. Both setter overloads write here, so the later call wins.
   */
  @Nullable
  private View.OnClickListener addClickListener_OnClickListener;

  @Nullable
  private View.OnClickListener carsClickListener_OnClickListener;

  /**
   * Starts every text as an empty literal value and both listeners as null. This is the same state
   * that reset restores.
   */
  public CarCardRowModel_() {
    super();
    this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.license_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.mileage_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.addClickListener_OnClickListener = null;
    this.carsClickListener_OnClickListener = null;
  }

  @SuppressWarnings({"unchecked", "MismatchedTagForId"})

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller first. addWithDebugValidation then runs
    // Epoxy's debug checks against that controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected CarCardRow buildView(ViewGroup parent) {
    // The row is built in code from the parent's context. Its width matches the parent and its
    // height wraps its content. This fits with getSpanSize making the item span the full grid
    // width.
    CarCardRow v = new CarCardRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CarCardRow object, int position) {
    // Runs before bind. It fails with this message if the model's state no longer matches what was
    // recorded when it was added, for example when a setter was called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CarCardRow object) {
    // Full bind: every attribute is pushed to the view without any comparison. The full-bind path
    // of the two-argument bind also comes here when the previous model is of another class.
    super.bind(object);
    object.image(image_String);

    // Resource-backed text is resolved here with the view's context. A string or plural resource
    // set on the model becomes a CharSequence only at bind time.
    object.license(license_StringAttributeData.toString(object.getContext()));
    object.setCarsClickListener(carsClickListener_OnClickListener);
    object.carViewVisibility(carViewVisibility_Boolean);
    object.unCarViewVisibility(unCarViewVisibility_Boolean);
    object.setAddClickListener(addClickListener_OnClickListener);
    object.title(title_StringAttributeData.toString(object.getContext()));

    object.mileage(mileage_StringAttributeData.toString(object.getContext()));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(CarCardRow object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so the view gets a full bind. When it is
    // a CarCardRowModel_, each attribute is compared and its setter on the view is called only
    // when the value differs.
    if (!(previousModel instanceof CarCardRowModel_)) {
      bind(object);
      return;
    }
    CarCardRowModel_ that = (CarCardRowModel_) previousModel;
    super.bind(object);

    // Null-safe equality. null against null counts as unchanged. null against a value, in either
    // direction, counts as changed and pushes the new value, null included.
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      object.image(image_String);
    }
    if ((license_StringAttributeData != null ? !license_StringAttributeData.equals(that.license_StringAttributeData) : that.license_StringAttributeData != null)) {
      object.license(license_StringAttributeData.toString(object.getContext()));
    }
    // Listeners are compared only by nullness, the same way equals compares them. A listener is
    // pushed only when one side is null and the other is not. If the previous and new models both
    // hold a non-null carsClickListener, for example, this call is skipped.
    if ((carsClickListener_OnClickListener == null) != (that.carsClickListener_OnClickListener == null)) {
      object.setCarsClickListener(carsClickListener_OnClickListener);
    }
    if ((carViewVisibility_Boolean != null ? !carViewVisibility_Boolean.equals(that.carViewVisibility_Boolean) : that.carViewVisibility_Boolean != null)) {
      object.carViewVisibility(carViewVisibility_Boolean);
    }
    if ((unCarViewVisibility_Boolean != null ? !unCarViewVisibility_Boolean.equals(that.unCarViewVisibility_Boolean) : that.unCarViewVisibility_Boolean != null)) {
      object.unCarViewVisibility(unCarViewVisibility_Boolean);
    }
    if ((addClickListener_OnClickListener == null) != (that.addClickListener_OnClickListener == null)) {
      object.setAddClickListener(addClickListener_OnClickListener);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.title(title_StringAttributeData.toString(object.getContext()));
    }
    if ((mileage_StringAttributeData != null ? !mileage_StringAttributeData.equals(that.mileage_StringAttributeData) : that.mileage_StringAttributeData != null)) {
      object.mileage(mileage_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(CarCardRow object, int position) {
    // The bound listener runs before the post-bind check. If the listener changes the model, the
    // check below reports "changed during the bind call".
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarCardRowModel_ onBind(
      OnModelBoundListener<CarCardRowModel_, CarCardRow> listener) {
    // Setting a listener is a model mutation too. It goes through onMutation, the same as the
    // value setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public void unbind(CarCardRow object) {
    // The unbound listener is called before the click listeners are cleared, so it sees the view
    // with its listeners still set. Clearing them afterwards means a recycled view does not keep
    // this model's handlers.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setAddClickListener((View.OnClickListener) null);
    object.setCarsClickListener((View.OnClickListener) null);
  }

  @Override
  public CarCardRowModel_ onUnbind(
      OnModelUnboundListener<CarCardRowModel_, CarCardRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarCardRow object) {
    // The registered listener is told first, then the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarCardRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarCardRowModel_, CarCardRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CarCardRow object) {
    // Passes the visible fractions and the visible pixel sizes on unchanged, then calls the base
    // class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarCardRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarCardRowModel_, CarCardRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarCardRowModel_ unCarViewVisibility(@Nullable Boolean unCarViewVisibility) {
    // Every setter calls onMutation before it changes the field. This lets the base class catch
    // changes made once the model is in a controller, and return this so calls can be chained.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.unCarViewVisibility_Boolean = unCarViewVisibility;
    return this;
  }

  @Nullable
  public Boolean unCarViewVisibility() {
    return unCarViewVisibility_Boolean;
  }

  @Override
  public CarCardRowModel_ carViewVisibility(@Nullable Boolean carViewVisibility) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.carViewVisibility_Boolean = carViewVisibility;
    return this;
  }

  @Nullable
  public Boolean carViewVisibility() {
    return carViewVisibility_Boolean;
  }

  @Override
  public CarCardRowModel_ image(@Nullable String image) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.image_String = image;
    return this;
  }

  @Nullable
  public String image() {
    return image_String;
  }

  /**
   * Resolves the title with the given context, in the same way bind resolves it for the view.
   */
  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public CarCardRowModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public CarCardRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public CarCardRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public CarCardRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getLicense(Context context) {
    return license_StringAttributeData.toString(context);
  }

  @Override
  public CarCardRowModel_ license(@androidx.annotation.Nullable CharSequence license) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.license_StringAttributeData.setValue(license);
    return this;
  }

  @Override
  public CarCardRowModel_ license(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.license_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public CarCardRowModel_ license(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.license_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public CarCardRowModel_ licenseQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.license_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getMileage(Context context) {
    return mileage_StringAttributeData.toString(context);
  }

  @Override
  public CarCardRowModel_ mileage(@androidx.annotation.Nullable CharSequence mileage) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.mileage_StringAttributeData.setValue(mileage);
    return this;
  }

  @Override
  public CarCardRowModel_ mileage(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.mileage_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public CarCardRowModel_ mileage(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.mileage_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public CarCardRowModel_ mileageQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.mileage_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public CarCardRowModel_ addClickListener(
      @Nullable OnModelClickListener<CarCardRowModel_, CarCardRow> listener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    if (listener == null) {
      this.addClickListener_OnClickListener = null;
    } else {
      this.addClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CarCardRowModel_ addClickListener(@Nullable View.OnClickListener addClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.addClickListener_OnClickListener = addClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener addClickListener() {
    return addClickListener_OnClickListener;
  }

  @Override
  public CarCardRowModel_ carsClickListener(
      @Nullable OnModelClickListener<CarCardRowModel_, CarCardRow> listener) {
    // Same scheme as addClickListener, but on bit 7 and the carsClickListener field.
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    if (listener == null) {
      this.carsClickListener_OnClickListener = null;
    } else {
      this.carsClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CarCardRowModel_ carsClickListener(@Nullable View.OnClickListener carsClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.carsClickListener_OnClickListener = carsClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener carsClickListener() {
    return carsClickListener_OnClickListener;
  }

  @Override
  public CarCardRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarCardRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarCardRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarCardRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarCardRowModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarCardRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarCardRowModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in code by buildView, so any attempt to give a layout resource fails
    // straight away with this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarCardRowModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarCardRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarCardRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarCardRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column. With a grid of 3 spans, the row takes all 3, whatever its
    // position or the item count.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Never called on the programmatic path. buildView supplies the view, so asking for a layout
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public CarCardRowModel_ reset() {
    // Clears the four lifecycle listeners, the assigned bits and every attribute, and gives the
    // three texts fresh StringAttributeData instances. super.reset runs last, after this class's
    // state has been cleared.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.unCarViewVisibility_Boolean = null;
    this.carViewVisibility_Boolean = null;
    this.image_String = null;
    this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.license_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.mileage_StringAttributeData = new StringAttributeData((CharSequence) null);
    this.addClickListener_OnClickListener = null;
    this.carsClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Attributes are compared in the same order and with the same null-safe rules that the diffing
    // bind uses. The base class's equality has to hold first.
    if (o == this) return true;
    if (!(o instanceof CarCardRowModel_)) return false;
    if (!super.equals(o)) return false;
    CarCardRowModel_ that = (CarCardRowModel_) o;
    // For listeners only their presence is compared. Two models holding different non-null
    // listeners are still equal.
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
    if (unCarViewVisibility_Boolean != null ? !unCarViewVisibility_Boolean.equals(that.unCarViewVisibility_Boolean) : that.unCarViewVisibility_Boolean != null) {
      return false;
    }
    if (carViewVisibility_Boolean != null ? !carViewVisibility_Boolean.equals(that.carViewVisibility_Boolean) : that.carViewVisibility_Boolean != null) {
      return false;
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (license_StringAttributeData != null ? !license_StringAttributeData.equals(that.license_StringAttributeData) : that.license_StringAttributeData != null) {
      return false;
    }
    if (mileage_StringAttributeData != null ? !mileage_StringAttributeData.equals(that.mileage_StringAttributeData) : that.mileage_StringAttributeData != null) {
      return false;
    }
    if ((addClickListener_OnClickListener == null) != (that.addClickListener_OnClickListener == null)) {
      return false;
    }
    if ((carsClickListener_OnClickListener == null) != (that.carsClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built in the usual 31-multiplier way over the same fields that equals uses. A listener adds
    // 1 when set and 0 when null, which keeps hashCode consistent with equals comparing listeners
    // only by nullness.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unCarViewVisibility_Boolean != null ? unCarViewVisibility_Boolean.hashCode() : 0);
    result = 31 * result + (carViewVisibility_Boolean != null ? carViewVisibility_Boolean.hashCode() : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (license_StringAttributeData != null ? license_StringAttributeData.hashCode() : 0);
    result = 31 * result + (mileage_StringAttributeData != null ? mileage_StringAttributeData.hashCode() : 0);
    result = 31 * result + (addClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (carsClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attribute fields and the two click listeners, then appends the base class's
    // string. The four lifecycle listeners are left out.
    return "CarCardRowModel_{" +
        "unCarViewVisibility_Boolean=" + unCarViewVisibility_Boolean +
        ", carViewVisibility_Boolean=" + carViewVisibility_Boolean +
        ", image_String=" + image_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", license_StringAttributeData=" + license_StringAttributeData +
        ", mileage_StringAttributeData=" + mileage_StringAttributeData +
        ", addClickListener_OnClickListener=" + addClickListener_OnClickListener +
        ", carsClickListener_OnClickListener=" + carsClickListener_OnClickListener +
        "}" + super.toString();
  }
}
