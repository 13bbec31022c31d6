/*
 * Describes one row of a RecyclerView list for the Epoxy library. It holds title and description
 * text, two optional colours, a flag text in one of two forms, a padding pair and a click
 * listener, and creates a PayItemRowOpen view in code. bind pushes these values onto the view,
 * either all of them or only those that differ from a previous model. equals and hashCode let
 * Epoxy's diffing decide when a row must be rebound. Every setter calls onMutation, so the checks
 * around binding can detect changes made after the model was added to a controller.
 */
package com.ls.android.zj.order.detail;

import android.content.Context;
import android.view.View.OnClickListener;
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

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

/**
 * The setters return this same type so calls can be chained, and each records its attribute in the
 * BitSet below.
 */
public class PayItemRowOpenModel_ extends EpoxyModel<PayItemRowOpen> implements GeneratedModel<PayItemRowOpen>, PayItemRowOpenModelBuilder {
  private OnModelBoundListener<PayItemRowOpenModel_, PayItemRowOpen> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PayItemRowOpenModel_, PayItemRowOpen> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PayItemRowOpenModel_, PayItemRowOpen> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PayItemRowOpenModel_, PayItemRowOpen> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per setter that has been called: 0 titleColor, 1 desColor, 2 flagText as String, 3
   * flagText as Pair, 4 itemPading, 5 title, 6 desc, 7 itemClickListener. Of these, bind reads
   * only bits 2 and 3, to choose which flagText overload reaches the view.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  @Nullable
  private Integer titleColor_Integer = null;

  @Nullable
  private Integer desColor_Integer = null;

  @Nullable
  private String flagText_String = null;

  /**
   * The alternative to flagText_String. Each flagText setter nulls the other field, so at most one
   * of the two is non-null at a time.
   */
  @Nullable
  private Pair<String, Boolean> flagText_Pair = null;

  @Nullable
  private Pair<Integer, Integer> itemPading_Pair = null;

  /**
   * Stores either a CharSequence, a string resource with optional format arguments, or a plurals
   * resource. It becomes text only when resolved against a Context.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  private StringAttributeData desc_StringAttributeData = new StringAttributeData(null);

  /**
   * Holds either the listener passed in directly or a WrappedEpoxyModelClickListener around a
   * model-aware listener.
   */
  @Nullable
  private OnClickListener itemClickListener_OnClickListener = null;

  public PayItemRowOpenModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super registers the model, addWithDebugValidation records its state so that the
    // validate calls in handlePreBind and handlePostBind can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  protected PayItemRowOpen buildView(ViewGroup parent) {
    PayItemRowOpen v = new PayItemRowOpen(parent.getContext());
    // The row fills the parent's width and takes the height its content needs. MarginLayoutParams
    // leaves room for margins to be applied.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PayItemRowOpen object,
      final int position) {
    // Runs before either bind overload, so a model mutated after it was added is reported before
    // any of its values reach the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PayItemRowOpen object) {
    super.bind(object);
    // The full bind sets every attribute, assigned or not. Unassigned colours, padding and
    // listener therefore reach the view as null.
    object.setItemClickListener(itemClickListener_OnClickListener);
    object.setTitleColor(titleColor_Integer);
    // The title is resolved with the view's own Context here. A resource id set through title(int)
    // becomes text only at this point.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setItemPading(itemPading_Pair);
    object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    object.setDesColor(desColor_Integer);
    // The String form wins when bit 2 is set, otherwise the Pair form. The two bits are never set
    // together because each flagText setter clears the other's bit.
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setFlagText(flagText_String);
    } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setFlagText(flagText_Pair);
    } else {
      // Neither flag form was assigned here, so flagText_Pair is null in this state and the view
      // receives a null Pair.
      object.setFlagText(flagText_Pair);
    }
  }

  @Override
  public void bind(PayItemRowOpen object, EpoxyModel previousModel) {
    // A previous model of another class gives no values to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof PayItemRowOpenModel_)) {
      bind(object);
      return;
    }
    PayItemRowOpenModel_ that = (PayItemRowOpenModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by being null or non-null, the same rule equals uses. Replacing
    // one non-null listener with another non-null one does not reach setItemClickListener on this
    // path.
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      object.setItemClickListener(itemClickListener_OnClickListener);
    }
    // Each value is re-set only when it differs from the previous model's value, with two nulls
    // counting as equal. Unchanged attributes leave the view untouched.
    if (titleColor_Integer != null ? !titleColor_Integer.equals(that.titleColor_Integer) : that.titleColor_Integer != null) {
      object.setTitleColor(titleColor_Integer);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (itemPading_Pair != null ? !itemPading_Pair.equals(that.itemPading_Pair) : that.itemPading_Pair != null) {
      object.setItemPading(itemPading_Pair);
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }
    if (desColor_Integer != null ? !desColor_Integer.equals(that.desColor_Integer) : that.desColor_Integer != null) {
      object.setDesColor(desColor_Integer);
    }
    // Re-sets the flag when the previous model used the other form or held a different value.
    // Example: previous had Pair set (bit 3), this one has String "x" (bit 2); the previous lacks
    // bit 2, so setFlagText("x") runs.
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(2) || (flagText_String != null ? !flagText_String.equals(that.flagText_String) : that.flagText_String != null)) {
        object.setFlagText(flagText_String);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(3) || (flagText_Pair != null ? !flagText_Pair.equals(that.flagText_Pair) : that.flagText_Pair != null)) {
        object.setFlagText(flagText_Pair);
      }
    } else {
      // With no form assigned now, the view is updated only if the previous model had one. It is
      // then cleared with the null flagText_Pair.
      if (that.assignedAttributes_epoxyGeneratedModel.get(2) || that.assignedAttributes_epoxyGeneratedModel.get(3)) {
        object.setFlagText(flagText_Pair);
      }
    }
  }

  @Override
  public void handlePostBind(final PayItemRowOpen object, int position) {
    // The bound listener runs before the second validation, so a listener that mutates this model
    // is also caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PayItemRowOpenModel_ onBind(
      OnModelBoundListener<PayItemRowOpenModel_, PayItemRowOpen> listener) {
    // Like every setter, this calls onMutation first so that changing a callback after the model
    // is added can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PayItemRowOpen object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaching the click listener on unbind keeps a recycled view from calling back into this
    // model's listener.
    object.setItemClickListener((OnClickListener)null);
  }

  @Override
  public PayItemRowOpenModel_ onUnbind(
      OnModelUnboundListener<PayItemRowOpenModel_, PayItemRowOpen> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PayItemRowOpen object) {
    // The model's own listener is notified before the base class handles the same visibility
    // event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PayItemRowOpenModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PayItemRowOpenModel_, PayItemRowOpen> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PayItemRowOpen object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PayItemRowOpenModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PayItemRowOpenModel_, PayItemRowOpen> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PayItemRowOpenModel_ titleColor(@Nullable Integer titleColor) {
    // Marks titleColor as assigned even when null is passed. The bit still records that the setter
    // ran.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.titleColor_Integer = titleColor;
    return this;
  }

  @Nullable
  public Integer titleColor() {
    return titleColor_Integer;
  }

  @Override
  public PayItemRowOpenModel_ desColor(@Nullable Integer desColor) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.desColor_Integer = desColor;
    return this;
  }

  @Nullable
  public Integer desColor() {
    return desColor_Integer;
  }

  @Override
  public PayItemRowOpenModel_ flagText(@Nullable String flagText) {
    // Choosing the String form sets bit 2, clears bit 3 and drops any Pair. Whichever flagText
    // overload is called last wins.
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    flagText_Pair = null;
    onMutation();
    this.flagText_String = flagText;
    return this;
  }

  @Nullable
  public String flagTextString() {
    return flagText_String;
  }

  @Override
  public PayItemRowOpenModel_ flagText(@Nullable Pair<String, Boolean> flagText) {
    // The mirror of the String overload: it sets bit 3, clears bit 2 and drops any String, keeping
    // the two forms exclusive.
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    flagText_String = null;
    onMutation();
    this.flagText_Pair = flagText;
    return this;
  }

  @Nullable
  public Pair<String, Boolean> flagTextPair() {
    return flagText_Pair;
  }

  @Override
  public PayItemRowOpenModel_ itemPading(@Nullable Pair<Integer, Integer> itemPading) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.itemPading_Pair = itemPading;
    return this;
  }

  @Nullable
  public Pair<Integer, Integer> itemPading() {
    return itemPading_Pair;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves the stored title against the given Context, the same way bind does with the view's
    // Context.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public PayItemRowOpenModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    // The format arguments are kept with the resource id and applied only when the text is
    // resolved at bind or getTitle time.
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    // quantity selects the plural form of pluralRes, and formatArgs fill that form when it is
    // resolved.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDesc(Context context) {
    // Resolves the stored description against the given Context, the same way bind does for the
    // view.
    return desc_StringAttributeData.toString(context);
  }

  @Override
  public PayItemRowOpenModel_ desc(@androidx.annotation.Nullable CharSequence desc) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ desc(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    desc_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ desc(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    desc_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ itemClickListener(
      @Nullable OnModelClickListener<PayItemRowOpenModel_, PayItemRowOpen> listener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    // Passing null clears the listener. A non-null listener is wrapped in a
    // WrappedEpoxyModelClickListener, which adapts the model-aware callback to a plain
    // OnClickListener the view can hold.
    if (listener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PayItemRowOpenModel_ itemClickListener(@Nullable OnClickListener itemClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    // The plain listener is stored as given, replacing any wrapped one; both overloads share bit
    // 7.
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  @Nullable
  public OnClickListener itemClickListener() {
    return itemClickListener_OnClickListener;
  }

  @Override
  public PayItemRowOpenModel_ id(long id) {
    // Each id overload delegates to the base class and returns this class's type so chained calls
    // keep access to the row setters.
    super.id(id);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ id(@androidx.annotation.Nullable CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in code by buildView, so there is no layout resource to set and this
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PayItemRowOpenModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PayItemRowOpenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PayItemRowOpenModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Same reason as layout(): no layout resource backs this row, so asking for one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full grid width. Example: with totalSpanCount 3 it returns 3
    // whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public PayItemRowOpenModel_ reset() {
    // Clears all callbacks, assignment bits and values, then calls super.reset. The two
    // StringAttributeData fields get fresh instances rather than being emptied in place.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    titleColor_Integer = null;
    desColor_Integer = null;
    flagText_String = null;
    flagText_Pair = null;
    itemPading_Pair = null;
    title_StringAttributeData = new StringAttributeData(null);
    desc_StringAttributeData = new StringAttributeData(null);
    itemClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if(!(o instanceof PayItemRowOpenModel_)) return false;
    if (!super.equals(o)) return false;

    PayItemRowOpenModel_ that = (PayItemRowOpenModel_) o;

    // Callbacks count as equal when both are null or both are non-null. Their identity never
    // affects equality, so a new lambda on each rebuild does not force a rebind.
    if (!(onModelBoundListener_epoxyGeneratedModel == null) != !(that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (!(onModelUnboundListener_epoxyGeneratedModel == null) != !(that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (!(onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != !(that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if (!(onModelVisibilityChangedListener_epoxyGeneratedModel == null) != !(that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Data attributes are compared by value with null-safe equals. Any difference here makes Epoxy
    // treat the row as changed and rebind it.
    if (titleColor_Integer != null ? !titleColor_Integer.equals(that.titleColor_Integer) : that.titleColor_Integer != null) return false;
    if (desColor_Integer != null ? !desColor_Integer.equals(that.desColor_Integer) : that.desColor_Integer != null) return false;
    if (flagText_String != null ? !flagText_String.equals(that.flagText_String) : that.flagText_String != null) return false;
    if (flagText_Pair != null ? !flagText_Pair.equals(that.flagText_Pair) : that.flagText_Pair != null) return false;
    if (itemPading_Pair != null ? !itemPading_Pair.equals(that.itemPading_Pair) : that.itemPading_Pair != null) return false;
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) return false;
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) return false;
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds only 1 or 0 to the hash, matching equals. Example: with a bound listener,
    // result becomes 31 times the base hash plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleColor_Integer != null ? titleColor_Integer.hashCode() : 0);
    result = 31 * result + (desColor_Integer != null ? desColor_Integer.hashCode() : 0);
    result = 31 * result + (flagText_String != null ? flagText_String.hashCode() : 0);
    result = 31 * result + (flagText_Pair != null ? flagText_Pair.hashCode() : 0);
    result = 31 * result + (itemPading_Pair != null ? itemPading_Pair.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    // The click listener follows the same presence-only rule as in equals, so models that differ
    // only in which listener they hold hash alike.
    result = 31 * result + (itemClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data attributes and the click listener but not the four callbacks, then appends
    // the base class's text.
    return "PayItemRowOpenModel_{" +
        "titleColor_Integer=" + titleColor_Integer +
        ", desColor_Integer=" + desColor_Integer +
        ", flagText_String=" + flagText_String +
        ", flagText_Pair=" + flagText_Pair +
        ", itemPading_Pair=" + itemPading_Pair +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", desc_StringAttributeData=" + desc_StringAttributeData +
        ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
        "}" + super.toString();
  }
}
