/*
 * Describes one LoginHeadRow list item for an Epoxy RecyclerView and binds it to a view built in
 * code. Setters store image, title, mobile and two click listeners in fields, call the base
 * class's onMutation and mark a bit in a shared BitSet. addTo adds the model to a controller and
 * then requires that a title was set. bind pushes the stored values into the view; when a previous
 * model of the same class is given, it pushes only the values that differ. Listeners count only by
 * whether they are null in partial binds, equals and hashCode, so swapping one non-null listener
 * for another changes none of them.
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
public class LoginHeadRowModel_ extends EpoxyModel<LoginHeadRow> implements GeneratedModel<LoginHeadRow>, LoginHeadRowModelBuilder {
  private OnModelBoundListener<LoginHeadRowModel_, LoginHeadRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoginHeadRowModel_, LoginHeadRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoginHeadRowModel_, LoginHeadRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoginHeadRowModel_, LoginHeadRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Has one bit per attribute: 0 image, 1 title, 2 mobile, 3 clickListener, 4
   * settingClickListener. Setters set the bits and reset clears them, but only bit 1 is read, in
   * addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  @Nullable
  private String image_String = null;

  @Nullable
  private View.OnClickListener clickListener_OnClickListener = null;

  @Nullable
  private View.OnClickListener settingClickListener_OnClickListener = null;

  /**
   * Starts empty with no default, which is why addTo insists that one of the title setters has
   * run.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  /**
   * Has a null default, so unlike title the mobile text may be left unset.
   */
  private StringAttributeData mobile_StringAttributeData = new StringAttributeData((CharSequence) null);

  /**
   * The model is added through the base class and debug validation first, so a missing title
   * throws only after the add has been attempted.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 1 is set by any of the four title setters, including the one that then rejects a null
    // title.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  /**
   * Width MATCH_PARENT and height WRAP_CONTENT make the row span the list and size to its content,
   * matching getSpanSize, which claims every column.
   */
  @Override
  protected LoginHeadRow buildView(ViewGroup parent) {
    LoginHeadRow v = new LoginHeadRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoginHeadRow object,
      final int position) {
    // Fails if a setter ran after addTo, so a model must not be changed once it is handed to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: all five values are written. The StringAttributeData fields are resolved against
   * the view's own context, so a string or plural resource id becomes text only at this point.
   */
  @Override
  public void bind(LoginHeadRow object) {
    super.bind(object);
    object.setMobile(mobile_StringAttributeData.toString(object.getContext()));
    object.setClickListener(clickListener_OnClickListener);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setSettingClickListener(settingClickListener_OnClickListener);
    object.setImage(image_String);
  }

  /**
   * A previous model of another class, or none of this class, falls back to the full bind.
   * Otherwise each value is compared with the previous model's. For example, if only image went
   * from "a.png" to "b.png", only setImage runs.
   */
  @Override
  public void bind(LoginHeadRow object, EpoxyModel previousModel) {
    if (!(previousModel instanceof LoginHeadRowModel_)) {
      bind(object);
      return;
    }
    LoginHeadRowModel_ that = (LoginHeadRowModel_) previousModel;
    super.bind(object);
    if ((mobile_StringAttributeData != null ? !mobile_StringAttributeData.equals(that.mobile_StringAttributeData) : that.mobile_StringAttributeData != null)) {
      object.setMobile(mobile_StringAttributeData.toString(object.getContext()));
    }
    // Only a change between null and non-null calls the setter. If both models hold different
    // non-null listeners, the view keeps the listener from the earlier bind.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((settingClickListener_OnClickListener == null) != (that.settingClickListener_OnClickListener == null)) {
      object.setSettingClickListener(settingClickListener_OnClickListener);
    }
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      object.setImage(image_String);
    }
  }

  @Override
  public void handlePostBind(LoginHeadRow object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoginHeadRowModel_ onBind(
      OnModelBoundListener<LoginHeadRowModel_, LoginHeadRow> listener) {
    // onMutation runs before the field is written, so the base class can refuse the change first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Runs the unbound listener and then detaches both click listeners from the view. Image, title
   * and mobile stay on the view until the next bind overwrites them.
   */
  @Override
  public void unbind(LoginHeadRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
    object.setSettingClickListener((View.OnClickListener) null);
  }

  @Override
  public LoginHeadRowModel_ onUnbind(
      OnModelUnboundListener<LoginHeadRowModel_, LoginHeadRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoginHeadRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoginHeadRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginHeadRowModel_, LoginHeadRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoginHeadRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoginHeadRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginHeadRowModel_, LoginHeadRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Any string including null is accepted. The bit is set before onMutation, unlike the title and
   * mobile setters.
   */
  @Override
  public LoginHeadRowModel_ image(@Nullable String image) {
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
   * Takes a Context because the title may be stored as a resource id that is resolved only when
   * read.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * onMutation runs and bit 1 is set before the null check. A null title therefore throws
   * IllegalArgumentException with the bit already marked as assigned.
   */
  @Override
  public LoginHeadRowModel_ title(@NonNull CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * Stores only the resource id. The text is looked up on each bind or getTitle call with that
   * call's context.
   */
  @Override
  public LoginHeadRowModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Keeps the format arguments with the id, and they are applied each time the string is resolved.
   */
  @Override
  public LoginHeadRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The quantity picks the plural form and the format arguments fill it in. For example, quantity
   * 1 and quantity 5 can give different wording from the same plural resource.
   */
  @Override
  public LoginHeadRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Returns null when mobile was never set or was set to null, because of the field's null
   * default.
   */
  @androidx.annotation.Nullable
  public CharSequence getMobile(Context context) {
    return mobile_StringAttributeData.toString(context);
  }

  /**
   * Unlike title, a null CharSequence is stored as is and no exception is thrown.
   */
  @Override
  public LoginHeadRowModel_ mobile(@androidx.annotation.Nullable CharSequence mobile) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.mobile_StringAttributeData.setValue(mobile);
    return this;
  }

  @Override
  public LoginHeadRowModel_ mobile(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.mobile_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public LoginHeadRowModel_ mobile(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.mobile_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public LoginHeadRowModel_ mobileQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.mobile_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * A non-null model-aware listener is wrapped in WrappedEpoxyModelClickListener so that it fits
   * the View.OnClickListener field. Null clears the field. The bit is set even when null is
   * passed.
   */
  @Override
  public LoginHeadRowModel_ clickListener(
      @Nullable OnModelClickListener<LoginHeadRowModel_, LoginHeadRow> listener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the plain listener directly. It shares the field with the wrapped form, so the later
   * call wins.
   */
  @Override
  public LoginHeadRowModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * Works like clickListener but fills the settings listener field, which bind hands to
   * setSettingClickListener.
   */
  @Override
  public LoginHeadRowModel_ settingClickListener(
      @Nullable OnModelClickListener<LoginHeadRowModel_, LoginHeadRow> listener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    if (listener == null) {
      this.settingClickListener_OnClickListener = null;
    } else {
      this.settingClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public LoginHeadRowModel_ settingClickListener(
      @Nullable View.OnClickListener settingClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.settingClickListener_OnClickListener = settingClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener settingClickListener() {
    return settingClickListener_OnClickListener;
  }

  /**
   * Each id overload hands the key to the base class and returns this, keeping the builder chain
   * typed as this model.
   */
  @Override
  public LoginHeadRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoginHeadRowModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginHeadRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoginHeadRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code and there is no layout resource.
   */
  @Override
  public LoginHeadRowModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoginHeadRowModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoginHeadRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginHeadRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoginHeadRowModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always claims the full span. With a three-column grid, spanCount 3 returns 3, so the row sits
   * alone on its line.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * Always throws. No code path here needs a layout id, since buildView creates the view.
   */
  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Restores every field to its default, including fresh StringAttributeData objects, and clears
   * all five bits, so title must be set again before the next addTo.
   */
  @Override
  public LoginHeadRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    image_String = null;
    title_StringAttributeData = new StringAttributeData();
    mobile_StringAttributeData = new StringAttributeData((CharSequence) null);
    clickListener_OnClickListener = null;
    settingClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Strings and StringAttributeData are compared by value, and listeners only by presence. Two
   * models with different non-null click listeners and the same texts are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoginHeadRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoginHeadRowModel_ that = (LoginHeadRowModel_) o;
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
    if ((mobile_StringAttributeData != null ? !mobile_StringAttributeData.equals(that.mobile_StringAttributeData) : that.mobile_StringAttributeData != null)) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if ((settingClickListener_OnClickListener == null) != (that.settingClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each listener adds 1 or 0, so replacing one non-null listener with another
   * leaves the hash unchanged, while any text or image change alters it.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (mobile_StringAttributeData != null ? mobile_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (settingClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the texts, image and click listeners but not the four model callback listeners. The base
   * class's string is appended last.
   */
  @Override
  public String toString() {
    return "LoginHeadRowModel_{" +
        "image_String=" + image_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", mobile_StringAttributeData=" + mobile_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        ", settingClickListener_OnClickListener=" + settingClickListener_OnClickListener +
        "}" + super.toString();
  }
}
