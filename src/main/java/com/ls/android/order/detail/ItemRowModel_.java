/*
 * Describes one full-width list row for Epoxy that holds a title and a description, each as
 * StringAttributeData that can come from plain text, a string resource, a formatted resource or a
 * plural. Every fluent setter calls onMutation, marks the attribute's bit and stores the value.
 * Epoxy then adds the model to a controller, builds an ItemRow in code and binds the text to it.
 * When the previous model is of the same class, bind pushes only the fields that differ. equals
 * and hashCode cover both text fields and whether each of the four optional listeners is set, so
 * Epoxy's diffing sees those as the row's state.
 */
package com.ls.android.order.detail;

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

/**
 * Implements ItemRowModelBuilder so callers can chain setters through the interface, while each
 * override here returns the concrete type.
 */
public class ItemRowModel_ extends EpoxyModel<ItemRow> implements GeneratedModel<ItemRow>, ItemRowModelBuilder {
    /**
     * Optional callbacks that stay null until the matching onBind, onUnbind or visibility setter
     * runs; reset clears all four.
     */
    private OnModelBoundListener<ItemRowModel_, ItemRow> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemRowModel_, ItemRow> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by every title setter and bit 1 by every desc setter; reset clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Starts with null text so an unset title or desc binds as null; reset swaps in fresh
     * instances instead of reusing these.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);
    private StringAttributeData desc_StringAttributeData = new StringAttributeData((CharSequence) null);

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, this lets Epoxy record the model's state so the checks in
        // handlePreBind and handlePostBind can tell if it later changed.
        addWithDebugValidation(controller);
    }

    @Override
    protected ItemRow buildView(ViewGroup parent) {
        ItemRow v = new ItemRow(parent.getContext());
        // MATCH_PARENT width with WRAP_CONTENT height gives a row as wide as the list and as tall
        // as its content, in line with getSpanSize.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final ItemRow object, int position) {
        // Runs before bind, so an edit made after addTo is reported here instead of being drawn.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ItemRow object) {
        super.bind(object);
        // Resources resolve against the view's Context, so a resource id or plural becomes text
        // only at bind time.
        object.setTitle(title_StringAttributeData.toString(object.getContext()));

        object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(ItemRow object, EpoxyModel previousModel) {
        // Another model type gives nothing to diff against, so this falls back to a full bind.
        if (!(previousModel instanceof ItemRowModel_)) {
            bind(object);
            return;
        }
        ItemRowModel_ that = (ItemRowModel_) previousModel;
        super.bind(object);
        // Null-safe inequality check: for example, a new model with the same title but a new desc
        // calls only setDesc.
        if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if (this.desc_StringAttributeData != null ? !this.desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
            object.setDesc(desc_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public void handlePostBind(ItemRow object, int position) {
        // The listener runs before the second check, so a change it makes to the model is caught
        // as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ItemRowModel_ onBind(OnModelBoundListener<ItemRowModel_, ItemRow> listener) {
        // onMutation comes before the assignment so Epoxy can reject the change once the model has
        // been added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ItemRow object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ItemRowModel_ onUnbind(OnModelUnboundListener<ItemRowModel_, ItemRow> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemRow object) {
        // The listener sees the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ItemRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemRowModel_, ItemRow> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemRow object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ItemRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ItemRowModel_, ItemRow> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Nullable
    public CharSequence getTitle(Context context) {
        // Can return null, for example before any title setter has run or after reset.
        return title_StringAttributeData.toString(context);
    }

    /**
     * All title overloads write into the same holder, so the last call wins: a resource id set
     * after plain text binds the resource text.
     */
    public ItemRowModel_ title(@Nullable CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    public ItemRowModel_ title(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.title_StringAttributeData.setValue(stringRes);
        return this;
    }

    public ItemRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * The plural form is chosen from pluralRes by quantity when the row binds, then filled with
     * formatArgs.
     */
    public ItemRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Nullable
    public CharSequence getDesc(Context context) {
        return desc_StringAttributeData.toString(context);
    }

    /**
     * Same pattern as the title setters, but for bit 1 and the desc holder.
     */
    public ItemRowModel_ desc(@Nullable CharSequence desc) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.desc_StringAttributeData.setValue(desc);
        return this;
    }

    public ItemRowModel_ desc(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.desc_StringAttributeData.setValue(stringRes);
        return this;
    }

    public ItemRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.desc_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    public ItemRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Each id overload only narrows the return type so a chain keeps access to title and desc.
     */
    @Override
    public ItemRowModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemRowModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemRowModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ItemRowModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ItemRowModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ItemRowModel_ layout(@LayoutRes int layoutRes) {
        // ItemRow is built in buildView, so no layout resource is used and this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ItemRowModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Returns this type so visibility calls can sit in the same chain as the setters.
     */
    public ItemRowModel_ show() {
        super.show();
        return this;
    }

    public ItemRowModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public ItemRowModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span: in a 3-span grid this returns 3, so the row fills the full
        // width.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Throws for the same reason as layout(int).
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ItemRowModel_ reset() {
        // Restores the starting state before the base reset, so a reused instance keeps no text,
        // listeners or assigned bits.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        // New holders rather than setValue(null), so no earlier resource id or format args carry
        // over.
        this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
        this.desc_StringAttributeData = new StringAttributeData((CharSequence) null);
        super.reset();
        return this;
    }

    @Override
    // Suppressing warnings for "==" reference comparisons to field value.
    @SuppressWarnings({"NumberEquality", "NonEqualShortCircuit"})
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemRowModel_)) return false;
        if (!super.equals(o)) return false;
        ItemRowModel_ that = (ItemRowModel_) o;
        // Listeners count only by presence: two models with different bound listeners are equal,
        // so swapping one listener for another is not seen as a change.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)
            return false;
        if (this.desc_StringAttributeData != null ? !this.desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds 1 or 0 per listener to mirror equals, so equal models keep equal hash codes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints both text holders, then appends the base class's string.
        return "ItemRowModel_{" +
                "title_StringAttributeData=" + title_StringAttributeData +
                ", desc_StringAttributeData=" + desc_StringAttributeData +
                "}" + super.toString();
    }

    // Views are built in code, so a single fixed view type is used instead of a layout id.
    @Override
    protected int getViewType() {
        return 0;
    }
}
