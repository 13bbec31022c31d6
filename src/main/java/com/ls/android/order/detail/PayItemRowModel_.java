/*
 * An Epoxy model that builds a PayItemRow in code and binds two texts, title and desc. Each text
 * lives in a StringAttributeData that can hold plain text, a string resource with optional format
 * arguments, or a plural resource with a quantity, and is resolved against a context when read.
 * Setters call onMutation and mark their attribute in a two-bit set. bind pushes both texts, while
 * the two-argument bind pushes only those whose holder no longer equals the previous model's.
 * Neither text is required, and an unset one resolves from a holder created with null text.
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

public class PayItemRowModel_ extends EpoxyModel<PayItemRow> implements GeneratedModel<PayItemRow>, PayItemRowModelBuilder {
    /**
     * Optional callbacks, each invoked only when non-null; equals and hashCode look only at
     * whether a listener is set.
     */
    private OnModelBoundListener<PayItemRowModel_, PayItemRow> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PayItemRowModel_, PayItemRow> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PayItemRowModel_, PayItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PayItemRowModel_, PayItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks title as set and bit 1 marks desc; reset clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Every title overload writes into this one holder; reset replaces it with a fresh holder that
     * also starts with null text.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);
    private StringAttributeData desc_StringAttributeData = new StringAttributeData((CharSequence) null);

    /**
     * Unlike CarouselNoSnapModel_, no attribute is required, so nothing is checked after adding.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The row is built in code with the parent's context; it fills the parent's width and wraps
     * its height.
     */
    @Override
    protected PayItemRow buildView(ViewGroup parent) {
        PayItemRow v = new PayItemRow(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * When debug validation is on, Epoxy throws here if the model's hash differs from the one
     * recorded when it was added.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, final PayItemRow object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Each holder is resolved with the view's own context, so a string or plural resource becomes
     * text from that context's resources.
     */
    @Override
    public void bind(PayItemRow object) {
        super.bind(object);
        object.setTitle(title_StringAttributeData.toString(object.getContext()));

        object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }

    /**
     * Diff bind: a previous model of another class gets a full bind. Otherwise a text is pushed
     * only when its holder differs by equals. Example: both titles set to the same CharSequence
     * means setTitle is skipped.
     */
    @Override
    public void bind(PayItemRow object, EpoxyModel previousModel) {
        if (!(previousModel instanceof PayItemRowModel_)) {
            bind(object);
            return;
        }
        PayItemRowModel_ that = (PayItemRowModel_) previousModel;
        super.bind(object);
        if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if (this.desc_StringAttributeData != null ? !this.desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
            object.setDesc(desc_StringAttributeData.toString(object.getContext()));
        }
    }

    /**
     * The listener runs before the check below, so a listener that changes this model makes that
     * check fail.
     */
    @Override
    public void handlePostBind(PayItemRow object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * onMutation runs before the assignment so that Epoxy can reject a change to a model already
     * added to a controller.
     */
    @Override
    public PayItemRowModel_ onBind(OnModelBoundListener<PayItemRowModel_, PayItemRow> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener runs after EpoxyModel's own unbind; the view itself is not cleared here.
     */
    @Override
    public void unbind(PayItemRow object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public PayItemRowModel_ onUnbind(OnModelUnboundListener<PayItemRowModel_, PayItemRow> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener is notified before EpoxyModel's own handling; onVisibilityChanged below follows
     * the same order.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, PayItemRow object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PayItemRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PayItemRowModel_, PayItemRow> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PayItemRow object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public PayItemRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PayItemRowModel_, PayItemRow> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Resolves with the given context, which a resource-backed title needs in order to be read;
     * returns null while the title is unset.
     */
    @Nullable
    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    /**
     * Plain-text form: the text is stored as given and needs no context at bind time.
     */
    public PayItemRowModel_ title(@Nullable CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    /**
     * Stores only the resource id; the text is looked up each time the holder is resolved.
     */
    public PayItemRowModel_ title(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.title_StringAttributeData.setValue(stringRes);
        return this;
    }

    /**
     * formatArgs fill the placeholders of the string resource when it is resolved.
     */
    public PayItemRowModel_ title(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * The quantity selects the plural form under the locale's rules, and formatArgs fill its
     * placeholders. Example: quantity 1 and quantity 5 can resolve to different strings.
     */
    public PayItemRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Resolves with the given context; returns null while desc is unset.
     */
    @Nullable
    public CharSequence getDesc(Context context) {
        return desc_StringAttributeData.toString(context);
    }

    /**
     * The desc overloads match the title ones, setting bit 1 and writing into the desc holder.
     */
    public PayItemRowModel_ desc(@Nullable CharSequence desc) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.desc_StringAttributeData.setValue(desc);
        return this;
    }

    public PayItemRowModel_ desc(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.desc_StringAttributeData.setValue(stringRes);
        return this;
    }

    public PayItemRowModel_ desc(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.desc_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    public PayItemRowModel_ descQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(1);
        this.desc_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Each id overload defers to EpoxyModel and returns this typed as PayItemRowModel_ for
     * chaining.
     */
    @Override
    public PayItemRowModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PayItemRowModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PayItemRowModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PayItemRowModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PayItemRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public PayItemRowModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * buildView creates the view in code, so layout resources are rejected; getDefaultLayout
     * throws for the same reason.
     */
    @Override
    public PayItemRowModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PayItemRowModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide keep the concrete return type; EpoxyModel holds the visibility
     * state.
     */
    public PayItemRowModel_ show() {
        super.show();
        return this;
    }

    public PayItemRowModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public PayItemRowModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Takes the whole grid row: with 2 spans it returns 2.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Fresh holders replace the old ones, so nothing set through an earlier title or desc call
     * carries over after reset.
     */
    @Override
    public PayItemRowModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
        this.desc_StringAttributeData = new StringAttributeData((CharSequence) null);
        super.reset();
        return this;
    }

    /**
     * Listeners are compared by presence only, and the texts are compared by holder equals, so
     * swapping only a listener leaves the models equal.
     */
    @Override
    @SuppressWarnings({"NumberEquality", "NonEqualShortCircuit"})
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayItemRowModel_)) return false;
        if (!super.equals(o)) return false;
        PayItemRowModel_ that = (PayItemRowModel_) o;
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

    /**
     * Mirrors equals with the factor 31: 1 or 0 for each listener, then each holder's hash, or 0
     * when a holder is null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Listeners are left out; only the two holders and EpoxyModel's own text appear.
     */
    @Override
    public String toString() {
        return "PayItemRowModel_{" +
                "title_StringAttributeData=" + title_StringAttributeData +
                ", desc_StringAttributeData=" + desc_StringAttributeData +
                "}" + super.toString();
    }

    /**
     * Returns 0 because no layout resource id backs this view.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
