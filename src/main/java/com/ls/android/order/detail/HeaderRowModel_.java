/*
 * Epoxy model that builds a full-width HeaderRow view in code and feeds it four text attributes:
 * order number, address, time and status. Chainable setters store each value as a
 * StringAttributeData, and bind() resolves them to text with the view's Context and pushes them
 * into the view. Every setter first calls onMutation(), so Epoxy can reject changes made after the
 * model was added to a controller. Equality and hash cover the four texts and only the presence of
 * each listener, and Epoxy uses them to decide whether a row must be rebound.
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

public class HeaderRowModel_ extends EpoxyModel<HeaderRow> implements GeneratedModel<HeaderRow>, HeaderRowModelBuilder {
    /**
     * Optional callbacks set through the matching builder methods; each is invoked only when
     * non-null.
     */
    private OnModelBoundListener<HeaderRowModel_, HeaderRow> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HeaderRowModel_, HeaderRow> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> onModelVisibilityChangedListener_epoxyGeneratedModel;

    // View attribute fields.
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    /**
     * Each holder stores a literal text, a string resource or a plural resource with format
     * arguments, and is created with a null default, so an attribute that was never set resolves
     * to null.
     */
    private StringAttributeData orderNo_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData address_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData time_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData status_StringAttributeData = new StringAttributeData(null);

    public HeaderRowModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected HeaderRow buildView(ViewGroup parent) {
        // Views are created in code rather than inflated: full width, with height wrapping the
        // content and margin-capable layout params.
        HeaderRow v_epoxyGeneratedModel = new HeaderRow(parent.getContext());
        v_epoxyGeneratedModel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v_epoxyGeneratedModel;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final HeaderRow viewToBind_epoxyGeneratedModel, final int position) {
        // Fails if the model was changed after it was added, since that change would not be part
        // of the controller's diff.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(HeaderRow view) {
        // Full bind: all four texts are resolved with the view's Context, so resource-backed
        // values follow the current locale.
        super.bind(view);
        view.setAddress(address_StringAttributeData.toString(view.getContext()));
        view.setOrderNo(orderNo_StringAttributeData.toString(view.getContext()));
        view.setStatus(status_StringAttributeData.toString(view.getContext()));
        view.setTime(time_StringAttributeData.toString(view.getContext()));
    }

    @Override
    public void bind(HeaderRow view, EpoxyModel previousModel) {
        // A previous model of another type carries no comparable state, so every attribute is
        // rebound.
        if (!(previousModel instanceof HeaderRowModel_)) {
            bind(view);
            return;
        }
        HeaderRowModel_ that = (HeaderRowModel_) previousModel;
        super.bind(view);
        if (address_StringAttributeData != null ? !address_StringAttributeData.equals(that.address_StringAttributeData) : that.address_StringAttributeData != null) {
            view.setAddress(address_StringAttributeData.toString(view.getContext()));
        }
        if (orderNo_StringAttributeData != null ? !orderNo_StringAttributeData.equals(that.orderNo_StringAttributeData) : that.orderNo_StringAttributeData != null) {
            view.setOrderNo(orderNo_StringAttributeData.toString(view.getContext()));
        }
        if (status_StringAttributeData != null ? !status_StringAttributeData.equals(that.status_StringAttributeData) : that.status_StringAttributeData != null) {
            view.setStatus(status_StringAttributeData.toString(view.getContext()));
        }
        if (time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null) {
            view.setTime(time_StringAttributeData.toString(view.getContext()));
        }
    }

    @Override
    public void handlePostBind(HeaderRow object, int position) {
        // The listener runs before validation, so a listener that mutates the model during binding
        // is caught by the check below.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HeaderRowModel_ onBind(
            OnModelBoundListener<HeaderRowModel_, HeaderRow> listener) {
        // Listener setters count as mutations too, because the presence of a listener takes part
        // in equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(HeaderRow object) {
        // Base unbind runs first, then the optional callback gets the view that is being released.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HeaderRowModel_ onUnbind(
            OnModelUnboundListener<HeaderRowModel_, HeaderRow> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HeaderRow object) {
        // The callback is notified before the base class handles the new visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HeaderRowModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HeaderRowModel_, HeaderRow> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HeaderRow object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public HeaderRowModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<HeaderRowModel_, HeaderRow> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Nullable
    public CharSequence getOrderNo(Context context) {
        // Resolves the stored value with the given Context; returns null if orderNo was never set.
        return orderNo_StringAttributeData.toString(context);
    }

    @Override
    public HeaderRowModel_ orderNo(@Nullable CharSequence orderNo) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.orderNo_StringAttributeData.setValue(orderNo);
        return this;
    }

    @Override
    public HeaderRowModel_ orderNo(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.orderNo_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public HeaderRowModel_ orderNo(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.orderNo_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public HeaderRowModel_ orderNoQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.orderNo_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Nullable
    public CharSequence getAddress(Context context) {
        return address_StringAttributeData.toString(context);
    }

    @Override
    public HeaderRowModel_ address(@Nullable CharSequence address) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.address_StringAttributeData.setValue(address);
        return this;
    }

    @Override
    public HeaderRowModel_ address(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.address_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public HeaderRowModel_ address(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.address_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public HeaderRowModel_ addressQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.address_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Nullable
    public CharSequence getTime(Context context) {
        return time_StringAttributeData.toString(context);
    }

    @Override
    public HeaderRowModel_ time(@Nullable CharSequence time) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.time_StringAttributeData.setValue(time);
        return this;
    }

    @Override
    public HeaderRowModel_ time(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.time_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public HeaderRowModel_ time(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.time_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public HeaderRowModel_ timeQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.time_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Nullable
    public CharSequence getStatus(Context context) {
        return status_StringAttributeData.toString(context);
    }

    @Override
    public HeaderRowModel_ status(@Nullable CharSequence status) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.status_StringAttributeData.setValue(status);
        return this;
    }

    @Override
    public HeaderRowModel_ status(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.status_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public HeaderRowModel_ status(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.status_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public HeaderRowModel_ statusQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.status_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row. Example: in a 3-column grid, totalSpanCount is 3 and the
        // header takes all 3 columns.
        return totalSpanCount;
    }

    @Override
    public HeaderRowModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HeaderRowModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HeaderRowModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HeaderRowModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HeaderRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public HeaderRowModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HeaderRowModel_ layout(@LayoutRes int layoutRes) {
        // The view comes from buildView, so a layout resource cannot be applied.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public HeaderRowModel_ spanSizeOverride(
            @Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public HeaderRowModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HeaderRowModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HeaderRowModel_ hide() {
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
        return 0;
    }

    @Override
    public HeaderRowModel_ reset() {
        // Listeners are dropped, the assignment bits are cleared and fresh holders replace the old
        // ones before the base reset, returning the model to its constructed state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        orderNo_StringAttributeData = new StringAttributeData(null);
        address_StringAttributeData = new StringAttributeData(null);
        time_StringAttributeData = new StringAttributeData(null);
        status_StringAttributeData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HeaderRowModel_)) return false;
        // The base comparison covers state such as id and visibility; this method adds the
        // listeners and texts.
        if (!super.equals(o)) return false;
        HeaderRowModel_ that = (HeaderRowModel_) o;
        // Listeners are compared only by presence, not by identity. Two models whose bound
        // listeners differ but are both set are equal, so swapping one listener for another does
        // not by itself trigger a rebind.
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
        if (orderNo_StringAttributeData != null ? !orderNo_StringAttributeData.equals(that.orderNo_StringAttributeData) : that.orderNo_StringAttributeData != null) {
            return false;
        }
        if (address_StringAttributeData != null ? !address_StringAttributeData.equals(that.address_StringAttributeData) : that.address_StringAttributeData != null) {
            return false;
        }
        if (time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null) {
            return false;
        }
        if (status_StringAttributeData != null ? !status_StringAttributeData.equals(that.status_StringAttributeData) : that.status_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, which matches the presence-only check in
        // equals; the texts add their holders' hashes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (orderNo_StringAttributeData != null ? orderNo_StringAttributeData.hashCode() : 0);
        result = 31 * result + (address_StringAttributeData != null ? address_StringAttributeData.hashCode() : 0);
        result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
        result = 31 * result + (status_StringAttributeData != null ? status_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the four text holders; the listeners are left out.
        return "HeaderRowModel_{" +
            "orderNo_StringAttributeData=" + orderNo_StringAttributeData +
            ", address_StringAttributeData=" + address_StringAttributeData +
            ", time_StringAttributeData=" + time_StringAttributeData +
            ", status_StringAttributeData=" + status_StringAttributeData +
            "}" + super.toString();
    }
}
