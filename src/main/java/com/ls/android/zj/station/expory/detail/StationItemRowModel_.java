/*
 * Describes one full-width row in an Epoxy RecyclerView list: an icon, an optional unit color,
 * title, description and unit text, and a click listener for the unit. These values are pushed
 * onto a StationItemRow view built in code. Each setter records its attribute in a bit set and
 * calls onMutation, so Epoxy can flag a model that changes after it was added to a controller;
 * handlePreBind and handlePostBind repeat that check around binding. When the previous model is of
 * this same type, bind sets only the values that differ. equals, hashCode and the partial bind
 * look only at whether each listener is null, never at which listener it is.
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

public class StationItemRowModel_ extends EpoxyModel<StationItemRow>
        implements GeneratedModel<StationItemRow>, StationItemRowModelBuilder {
    private OnModelBoundListener<StationItemRowModel_, StationItemRow> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<StationItemRowModel_, StationItemRow> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit indexes used by the setters: 0 icon, 1 unitColor, 2 title, 3 desc, 4 unit, 5
     * unitClickListener; reset clears all six.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
    /**
     * Defaults to 0 and is passed to setIcon on every full bind, even when icon was never called.
     */
    private int icon_Int = 0;
    /**
     * Null is a legal value and is handed to setUnitColor as is, so the view decides what an
     * absent color means.
     */
    @Nullable
    private Integer unitColor_Integer = null;
    /**
     * Each text attribute holds either a literal CharSequence or a string or plural resource with
     * format arguments, and is only turned into text against a Context at bind time.
     */
    private StringAttributeData titleData;
    private StringAttributeData descData;
    private StringAttributeData unitData;
    @Nullable
    private View.OnClickListener unitClickListener_OnClickListener = null;

    /**
     * Every text attribute starts out holding null text, so an attribute that is never set binds
     * as null instead of failing.
     */
    public StationItemRowModel_() {
        super();
        this.titleData = new StringAttributeData((CharSequence) null);
        this.descData = new StringAttributeData((CharSequence) null);
        this.unitData = new StringAttributeData((CharSequence) null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the debug check that the model is not mutated after being
        // added begins from the state it had when it was added.
        addWithDebugValidation(controller);
    }

    @Override
    protected StationItemRow buildView(ViewGroup parent) {
        // The view is built in code because this model has no layout resource; it spans the
        // parent's width and wraps its content height, and MarginLayoutParams let the parent apply
        // margins.
        StationItemRow v = new StationItemRow(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, StationItemRow dataBindingHolder, final int position) {
        // Fails if any setter ran between addTo and this bind, since a setter's onMutation marks
        // the model as changed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(StationItemRow holder) {
        super.bind(holder);
        // A full bind pushes all six values, with the texts resolved against the view's own
        // Context.
        holder.setIcon(icon_Int);
        holder.setUnitColor(unitColor_Integer);
        holder.setUnit(unitData.toString(holder.getContext()));
        holder.setTitle(titleData.toString(holder.getContext()));
        holder.setDesc(descData.toString(holder.getContext()));
        holder.setUnitClickListener(unitClickListener_OnClickListener);
    }

    @Override
    public void bind(StationItemRow holder, EpoxyModel previousModel) {
        // A previous model of another type shares no fields with this one, so the full bind runs.
        if (!(previousModel instanceof StationItemRowModel_)) {
            bind(holder);
            return;
        }
        StationItemRowModel_ that = (StationItemRowModel_) previousModel;
        super.bind(holder);
        if (icon_Int != that.icon_Int) {
            holder.setIcon(icon_Int);
        }
        if ((unitColor_Integer != null ? !unitColor_Integer.equals(that.unitColor_Integer) : that.unitColor_Integer != null)) {
            holder.setUnitColor(unitColor_Integer);
        }
        if ((unitData != null ? !unitData.equals(that.unitData) : that.unitData != null)) {
            holder.setUnit(unitData.toString(holder.getContext()));
        }
        if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
            holder.setTitle(titleData.toString(holder.getContext()));
        }
        if ((descData != null ? !descData.equals(that.descData) : that.descData != null)) {
            holder.setDesc(descData.toString(holder.getContext()));
        }
        // Listeners are compared only by being null or not, so the view's listener is reset only
        // when one side has a listener and the other does not.
        if ((unitClickListener_OnClickListener == null) != (that.unitClickListener_OnClickListener == null)) {
            holder.setUnitClickListener(unitClickListener_OnClickListener);
        }
    }

    @Override
    public void handlePostBind(StationItemRow holder, int position) {
        // The bound listener runs after all values are on the view; the check that follows fails
        // if the listener, or bind itself, changed this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public StationItemRowModel_ onBind(OnModelBoundListener<StationItemRowModel_, StationItemRow> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(StationItemRow holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
        // Clears the click listener on the view when it is unbound, so a recycled view does not
        // keep the click handler from this model.
        holder.setUnitClickListener(null);
    }

    @Override
    public StationItemRowModel_ onUnbind(OnModelUnboundListener<StationItemRowModel_, StationItemRow> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         StationItemRow holder) {
        // The model's own listener is notified before the superclass handling runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public StationItemRowModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StationItemRowModel_, StationItemRow> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, StationItemRow holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public StationItemRowModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<StationItemRowModel_, StationItemRow> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public StationItemRowModel_ icon(int value) {
        // Records that icon was set; like every setter here it calls onMutation, so it must not be
        // called after the model is added to a controller.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.icon_Int = value;
        return this;
    }

    public int icon() {
        return icon_Int;
    }

    @Override
    public StationItemRowModel_ unitColor(@Nullable Integer value) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.unitColor_Integer = value;
        return this;
    }

    @Nullable
    public Integer unitColor() {
        return unitColor_Integer;
    }

    /**
     * Resolves the title against the given Context: a resource is looked up and formatted, and a
     * literal is returned as is, possibly null.
     */
    @androidx.annotation.Nullable
    public CharSequence getTitle(Context context) {
        return this.titleData.toString(context);
    }

    @Override
    public StationItemRowModel_ title(@androidx.annotation.Nullable CharSequence value) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        titleData.setValue(value);
        return this;
    }

    @Override
    public StationItemRowModel_ title(@StringRes int resId) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        titleData.setValue(resId);
        return this;
    }

    @Override
    public StationItemRowModel_ title(@StringRes int resId, Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        titleData.setValue(resId, args);
        return this;
    }

    @Override
    public StationItemRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                 Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        titleData.setValue(pluralRes, quantity, args);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getDesc(Context context) {
        return this.descData.toString(context);
    }

    @Override
    public StationItemRowModel_ desc(@androidx.annotation.Nullable CharSequence value) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        descData.setValue(value);
        return this;
    }

    @Override
    public StationItemRowModel_ desc(@StringRes int resId) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        descData.setValue(resId);
        return this;
    }

    @Override
    public StationItemRowModel_ desc(@StringRes int resId, Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        descData.setValue(resId, args);
        return this;
    }

    @Override
    public StationItemRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        descData.setValue(pluralRes, quantity, args);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getUnit(Context context) {
        return this.unitData.toString(context);
    }

    @Override
    public StationItemRowModel_ unit(@androidx.annotation.Nullable CharSequence value) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        unitData.setValue(value);
        return this;
    }

    @Override
    public StationItemRowModel_ unit(@StringRes int resId) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        unitData.setValue(resId);
        return this;
    }

    @Override
    public StationItemRowModel_ unit(@StringRes int resId, Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        unitData.setValue(resId, args);
        return this;
    }

    @Override
    public StationItemRowModel_ unitQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        unitData.setValue(pluralRes, quantity, args);
        return this;
    }

    @Override
    public StationItemRowModel_ unitClickListener(
            @Nullable OnModelClickListener<StationItemRowModel_, StationItemRow> listener) {
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        if (listener == null) {
            this.unitClickListener_OnClickListener = null;
        } else {
            this.unitClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public StationItemRowModel_ unitClickListener(@Nullable View.OnClickListener listener) {
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        this.unitClickListener_OnClickListener = listener;
        return this;
    }

    @Nullable
    public View.OnClickListener unitClickListener() {
        return unitClickListener_OnClickListener;
    }

    @Override
    public StationItemRowModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StationItemRowModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StationItemRowModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StationItemRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StationItemRowModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    @Override
    public StationItemRowModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public StationItemRowModel_ layout(@LayoutRes int layoutRes) {
        // The view is created in buildView, so a layout resource cannot be used and any call fails
        // at once.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public StationItemRowModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills the full grid width: with 3 spans this row takes all 3, whatever its
        // position or the item count.
        return totalSpanCount;
    }

    @Override
    public StationItemRowModel_ show() {
        super.show();
        return this;
    }

    @Override
    public StationItemRowModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StationItemRowModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id, because getDefaultLayout cannot supply one for this
        // view.
        return 0;
    }

    /**
     * Puts the model back to its just-constructed state so it can be reused: listeners, set bits
     * and values are cleared, the text attributes are replaced with fresh null ones, and then the
     * superclass state is reset.
     */
    @Override
    public StationItemRowModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        icon_Int = 0;
        unitColor_Integer = null;
        this.titleData = new StringAttributeData((CharSequence) null);
        this.descData = new StringAttributeData((CharSequence) null);
        this.unitData = new StringAttributeData((CharSequence) null);
        unitClickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    /**
     * Used by Epoxy's diffing to decide whether a row needs rebinding. Two models whose listeners
     * are of the same kind but are different objects still compare equal, as long as both are
     * non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StationItemRowModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StationItemRowModel_ that = (StationItemRowModel_) o;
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
        if (icon_Int != that.icon_Int) {
            return false;
        }
        if ((unitColor_Integer != null ? !unitColor_Integer.equals(that.unitColor_Integer) : that.unitColor_Integer != null)) {
            return false;
        }
        if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
            return false;
        }
        if ((descData != null ? !descData.equals(that.descData) : that.descData != null)) {
            return false;
        }
        if ((unitData != null ? !unitData.equals(that.unitData) : that.unitData != null)) {
            return false;
        }
        return (unitClickListener_OnClickListener == null) == (that.unitClickListener_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: each listener adds 1 when present and 0 when absent, and
        // the value fields add their own hashes.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + icon_Int;
        result = 31 * result + (unitColor_Integer != null ? unitColor_Integer.hashCode() : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        result = 31 * result + (descData != null ? descData.hashCode() : 0);
        result = 31 * result + (unitData != null ? unitData.hashCode() : 0);
        result = 31 * result + (unitClickListener_OnClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Lists the value fields, and the click listener's own string form, ahead of the
        // superclass fields; the lifecycle listeners are not included.
        return "StationItemRowModel_{" +
                "icon_Int=" + icon_Int +
                ", unitColor_Integer=" + unitColor_Integer +
                ", title_StringAttributeData=" + titleData +
                ", desc_StringAttributeData=" + descData +
                ", unit_StringAttributeData=" + unitData +
                ", unitClickListener_OnClickListener=" + unitClickListener_OnClickListener +
                "}" + super.toString();
    }
}
