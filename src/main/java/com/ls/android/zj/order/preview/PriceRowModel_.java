/*
 * Defines an Epoxy model that builds a PriceRow view in code and pushes three attributes onto it:
 * a pay-type flag and two texts, money and options. Each text is held in a StringAttributeData, so
 * it can come from a literal, a string resource, a formatted resource or a plural resource.
 * Builder setters call onMutation and mark the attribute in a bit set before changing it. bind
 * copies every value to the view, and the overload that takes a previous model calls only the
 * setters whose values differ. equals and hashCode cover the attributes but only the presence of
 * each listener, and Epoxy's diffing uses them to decide when to rebind.
 */
package com.ls.android.zj.order.preview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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

public class PriceRowModel_ extends EpoxyModel<PriceRow> implements GeneratedModel<PriceRow>, PriceRowModelBuilder {
  private OnModelBoundListener<PriceRowModel_, PriceRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PriceRowModel_, PriceRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PriceRowModel_, PriceRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PriceRowModel_, PriceRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 0, 1 and 2 record that payType, money and options were set through the builder; reset
   * clears all three.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private boolean payType_Boolean = false;

  /**
   * Each text holder starts out wrapping a null CharSequence. The setters change the same holder
   * in place, and toString(Context) turns it into text only when it is asked for, because
   * resources need a Context.
   */
  private StringAttributeData money_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData options_StringAttributeData = new StringAttributeData((CharSequence) null);

  @Override
  protected PriceRow buildView(ViewGroup parent) {
    // The view is built from the parent's Context. Its width matches the parent and its height
    // wraps the content, so the row spans the list. MarginLayoutParams lets margins be applied to
    // it later.
    PriceRow v =  new PriceRow(parent.getContext());
    ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    v.setLayoutParams(params);
    return v;
  }

  /**
   * This GeneratedModel does not use layout resources, use {@link PriceRowModel_#buildView} instead.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Any call fails, because buildView creates the view; layout(int) below throws for the same
    // reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the checks in handlePreBind and handlePostBind, which fail if the
    // model changes after it has been added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PriceRow object, final int position) {
    // Runs before bind, so a model that was changed after addTo is caught here, before its values
    // reach the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PriceRow object) {
    super.bind(object);
    // Text is resolved against the view's Context, so string and plural resources are looked up at
    // bind time.
    object.setMoney(money_StringAttributeData.toString(object.getContext()));
    object.setOptions(options_StringAttributeData.toString(object.getContext()));
    object.setPayType(payType_Boolean);
  }

  @Override
  public void bind(PriceRow object, EpoxyModel previousModel) {
    // If the previous model is of another type or is null, there is nothing to compare against, so
    // a full bind runs.
    if (!(previousModel instanceof PriceRowModel_)) {
      bind(object);
      return;
    }
    PriceRowModel_ that = (PriceRowModel_) previousModel;
    super.bind(object);
    // Only attributes that differ reach the view. For example, if only payType goes from false to
    // true, setMoney and setOptions are skipped and only setPayType(true) is called.
    if (money_StringAttributeData != null ? !money_StringAttributeData.equals(that.money_StringAttributeData) : that.money_StringAttributeData != null) {
      object.setMoney(money_StringAttributeData.toString(object.getContext()));
    }
    if (options_StringAttributeData != null ? !options_StringAttributeData.equals(that.options_StringAttributeData) : that.options_StringAttributeData != null) {
      object.setOptions(options_StringAttributeData.toString(object.getContext()));
    }
    if (payType_Boolean != that.payType_Boolean) {
      object.setPayType(payType_Boolean);
    }
  }

  @Override
  public void handlePostBind(final PriceRow object, int position) {
    // The listener sees the view after its values are set. The check that follows catches a model
    // that was changed by bind or by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PriceRowModel_ onBind(OnModelBoundListener<PriceRowModel_, PriceRow> listener) {
    // onMutation runs before the field is stored, so a change to a model that has already been
    // added is rejected before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PriceRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // Called after super.unbind, so the listener runs once the base unbinding is done.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PriceRowModel_ onUnbind(OnModelUnboundListener<PriceRowModel_, PriceRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PriceRow object) {
    // The listener is told first, and then the base class handles the new visibility state;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PriceRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PriceRowModel_, PriceRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PriceRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PriceRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PriceRowModel_, PriceRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  //region PriceRowModelBuilder

  @Override
  public PriceRowModel_ payType(boolean payType) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.payType_Boolean = payType;
    return this;
  }

  /**
   * Plain getter; it does not touch the bit set or call onMutation.
   */
  public boolean payType() {
    return this.payType_Boolean;
  }

  @Nullable
  public CharSequence getMoney(Context context) {
    // May return null when no money text was set, because the holder starts out wrapping null.
    return money_StringAttributeData.toString(context);
  }

  @Override
  public PriceRowModel_ money(@Nullable CharSequence money) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // All four money overloads set bit 1 and overwrite the same holder, so the last call wins. For
    // example, money("12.00") followed by money(someStringRes) shows the resource text.
    this.money_StringAttributeData.setValue(money);
    return this;
  }

  @Override
  public PriceRowModel_ money(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.money_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PriceRowModel_ money(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.money_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PriceRowModel_ moneyQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // quantity selects the plural form, and formatArgs fill its placeholders when the text is
    // resolved.
    this.money_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getOptions(Context context) {
    return options_StringAttributeData.toString(context);
  }

  @Override
  public PriceRowModel_ options(@Nullable CharSequence options) {
    onMutation();
    // The options setters follow the money pattern, but they use bit 2 and the options holder.
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.options_StringAttributeData.setValue(options);
    return this;
  }

  @Override
  public PriceRowModel_ options(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.options_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PriceRowModel_ options(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.options_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PriceRowModel_ optionsQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.options_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }
  //endregion PriceRowModelBuilder

  //region EpoxyModel overrides

  @Override
  public PriceRowModel_ id(long id) {
    // The id overloads and the other overrides below only delegate to super and return this as
    // PriceRowModel_, so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public PriceRowModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PriceRowModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PriceRowModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PriceRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PriceRowModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PriceRowModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the view comes from buildView and not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PriceRowModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PriceRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PriceRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PriceRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PriceRowModel_ reset() {
    // Puts the model back into its newly constructed state: no listeners, no assigned bits,
    // payType false and fresh empty text holders. super.reset then clears the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    payType_Boolean = false;
    money_StringAttributeData = new StringAttributeData((CharSequence) null);
    options_StringAttributeData = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PriceRowModel_)) return false;
    if (!super.equals(o)) return false;
    PriceRowModel_ that = (PriceRowModel_) o;
    // Listeners are compared only by whether they are set. A model that differs from another only
    // in which listener instance it holds is therefore equal, and it does not cause a rebind.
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
    if (payType_Boolean != that.payType_Boolean) {
      return false;
    }
    if (money_StringAttributeData != null ? !money_StringAttributeData.equals(that.money_StringAttributeData) : that.money_StringAttributeData != null) {
      return false;
    }
    if (options_StringAttributeData != null ? !options_StringAttributeData.equals(that.options_StringAttributeData) : that.options_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 for its presence, so models that are equal always
    // get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (payType_Boolean ? 1 : 0);
    result = 31 * result + (money_StringAttributeData != null ? money_StringAttributeData.hashCode() : 0);
    result = 31 * result + (options_StringAttributeData != null ? options_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PriceRowModel_{" +
        "payType_Boolean=" + payType_Boolean +
        ", money_StringAttributeData=" + money_StringAttributeData +
        ", options_StringAttributeData=" + options_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always takes every span; with spanCount 3 it returns 3, so it fills a grid row by
    // itself.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
  //endregion
}
