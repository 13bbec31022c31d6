/*
 * Holds the state of one grid row and pushes it onto a programmatically built StationGrideItemRow
 * view inside an Epoxy list. Chained setters record the description colours, title, description
 * and description click listener, and each setter calls onMutation and marks its attribute in a
 * BitSet. When bound, the state goes to the view either in full or, when given the previous model,
 * only for fields that differ. equals and hashCode compare values for plain attributes but only
 * null versus non-null for listeners, which is also how the diff bind decides what to push.
 * Validation around adding and binding catches a model that is changed after it was handed to the
 * controller, and reset returns every field to its empty state.
 */
package com.ls.android.station.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

/**
 * Implements both the Epoxy model and the builder contract, so every setter returns this concrete
 * type for chaining.
 */
public class StationGrideItemRowModel_ extends EpoxyModel<StationGrideItemRow>
        implements GeneratedModel<StationGrideItemRow>, StationGrideItemRowModelBuilder {
    private OnModelBoundListener<StationGrideItemRowModel_, StationGrideItemRow> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<StationGrideItemRowModel_, StationGrideItemRow> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<StationGrideItemRowModel_, StationGrideItemRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<StationGrideItemRowModel_, StationGrideItemRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit indexes are 0 for descColor, 1 for descBlackColor, 2 for title, 3 for desc and 4 for
     * descClickListener; the setters set them and reset clears them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
    @Nullable
    private Integer descColor_Integer = null;
    @DrawableRes
    @Nullable
    private Integer descBlackColor_Integer = null;
    /**
     * Starts out holding a null CharSequence, so an untouched title is passed to the view as
     * whatever that resolves to.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);
    private StringAttributeData desc_StringAttributeData = new StringAttributeData((CharSequence) null);
    @Nullable
    private View.OnClickListener descClickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base registration, this goes through Epoxy's debug-validation path so later
        // state checks have a recorded baseline to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    protected StationGrideItemRow buildView(ViewGroup parent) {
        // The view is created in code from the parent's context, which is why layout and
        // getDefaultLayout refuse layout resources.
        StationGrideItemRow v = new StationGrideItemRow(parent.getContext());
        // The width and height both wrap their content; any grid width comes from getSpanSize
        // rather than from these params.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final StationGrideItemRow dataBindingHolder, final int position) {
        // Runs before the view receives data, so a setter called after addTo is reported here with
        // the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(StationGrideItemRow viewToBind) {
        super.bind(viewToBind);
        // A full bind pushes all five attributes every time, and text is resolved against the
        // view's context at this point.
        viewToBind.setDescClickListener(descClickListener_OnClickListener);
        viewToBind.setDescColor(this.descColor_Integer);
        viewToBind.setDescBlackColor(this.descBlackColor_Integer);
        // A resource id or plural held by the attribute is turned into actual text only here, so
        // the same model shows localized text for whatever context the view carries.
        viewToBind.setTitle(title_StringAttributeData.toString(viewToBind.getContext()));
        viewToBind.setDesc(desc_StringAttributeData.toString(viewToBind.getContext()));
    }

    @Override
    public void bind(StationGrideItemRow viewToBind, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so it falls back to
        // the full bind.
        if (!(previousModel instanceof StationGrideItemRowModel_)) {
            bind(viewToBind);
            return;
        }
        StationGrideItemRowModel_ that = (StationGrideItemRowModel_) previousModel;
        super.bind(viewToBind);
        // Listeners are compared only by whether they are null, as in equals and hashCode;
        // replacing one non-null listener with another does not call the view's setter here.
        if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
            viewToBind.setDescClickListener(descClickListener_OnClickListener);
        }
        // Null-safe comparison: the setter runs when exactly one side is null or both are non-null
        // and unequal. For example, 5 against null pushes 5, and null against null pushes nothing.
        if (descColor_Integer != null ? !descColor_Integer.equals(that.descColor_Integer) : that.descColor_Integer != null) {
            viewToBind.setDescColor(this.descColor_Integer);
        }
        if (descBlackColor_Integer != null ? !descBlackColor_Integer.equals(that.descBlackColor_Integer) : that.descBlackColor_Integer != null) {
            viewToBind.setDescBlackColor(this.descBlackColor_Integer);
        }
        // The stored text data is compared rather than resolved strings, so text is re-resolved
        // only when the stored value differs.
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            viewToBind.setTitle(title_StringAttributeData.toString(viewToBind.getContext()));
        }
        if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
            viewToBind.setDesc(desc_StringAttributeData.toString(viewToBind.getContext()));
        }
    }

    @Override
    public void handlePostBind(StationGrideItemRow object, int position) {
        // The bound callback receives this model, the view and the adapter position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // This check comes after the bound callback, so a mutation made inside that callback is
        // also reported as a change during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public StationGrideItemRowModel_ onBind(OnModelBoundListener<StationGrideItemRowModel_, StationGrideItemRow> listener
    ) {
        // Listener setters count as mutations too, because equals and hashCode depend on whether
        // each listener is null.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(StationGrideItemRow object) {
        // The unbound callback runs before the click listener is cleared, so it still sees the
        // view as it was bound.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the listener keeps a recycled view from firing this model's click handler after
        // it shows another row.
        object.setDescClickListener(null);
    }

    public StationGrideItemRowModel_ onUnbind(OnModelUnboundListener<StationGrideItemRowModel_, StationGrideItemRow> listener
    ) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, StationGrideItemRow object) {
        // The user callback runs before the base handling for each visibility state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public StationGrideItemRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StationGrideItemRowModel_, StationGrideItemRow> listener
    ) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StationGrideItemRow object) {
        // Percentages and pixel sizes are forwarded unchanged to the callback and then to the base
        // model.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public StationGrideItemRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<StationGrideItemRowModel_, StationGrideItemRow> listener
    ) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public StationGrideItemRowModel_ descColor(@Nullable Integer descColor) {
        // The attribute is marked as assigned before onMutation runs, and null is a valid value.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.descColor_Integer = descColor;
        return this;
    }

    @Nullable
    public Integer descColor() {
        return descColor_Integer;
    }

    /**
     * Marks bit 1; the value is stored and compared like descColor and handed to the view's
     * setDescBlackColor.
     */
    public StationGrideItemRowModel_ descBlackColor(@DrawableRes @Nullable Integer descBlackColor) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.descBlackColor_Integer = descBlackColor;
        return this;
    }

    @DrawableRes
    @Nullable
    public Integer descBlackColor() {
        return descBlackColor_Integer;
    }

    @Nullable
    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    /**
     * All four title setters write into one StringAttributeData and mark bit 2, so the last call
     * wins; title("A") followed by title(some string resource) shows the resource.
     */
    public StationGrideItemRowModel_ title(@Nullable CharSequence title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    public StationGrideItemRowModel_ title(@StringRes int title) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    /**
     * The format arguments are stored with the resource id and applied only when the text is
     * resolved.
     */
    public StationGrideItemRowModel_ title(@StringRes int title,
                                           Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        this.title_StringAttributeData.setValue(title, formatArgs);
        return this;
    }

    public StationGrideItemRowModel_ titleQuantityRes(@PluralsRes int titleQuantityRes, int quantity,
                                                      Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(2);
        // The quantity picks the plural form at resolve time, for example one form for 1 and
        // another for 3, depending on the locale's rules.
        this.title_StringAttributeData.setValue(titleQuantityRes, quantity, formatArgs);
        return this;
    }

    @Nullable
    public CharSequence getDesc(Context context) {
        return desc_StringAttributeData.toString(context);
    }

    /**
     * These setters mirror the title setters but mark bit 3 and write to the description data.
     */
    public StationGrideItemRowModel_ desc(@Nullable CharSequence desc) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.desc_StringAttributeData.setValue(desc);
        return this;
    }

    public StationGrideItemRowModel_ desc(@StringRes int desc) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.desc_StringAttributeData.setValue(desc);
        return this;
    }

    public StationGrideItemRowModel_ desc(@StringRes int desc,
                                           Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.desc_StringAttributeData.setValue(desc, formatArgs);
        return this;
    }

    public StationGrideItemRowModel_ descQuantityRes(@PluralsRes int descQuantityRes, int quantity,
                                                     Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        this.desc_StringAttributeData.setValue(descQuantityRes, quantity, formatArgs);
        return this;
    }

    /**
     * A model-aware listener is wrapped into a plain view listener so the view receives one
     * listener type; null clears the field instead of wrapping.
     */
    public StationGrideItemRowModel_ descClickListener(OnModelClickListener<StationGrideItemRowModel_, StationGrideItemRow> listener) {
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        if (listener == null) {
            this.descClickListener_OnClickListener = null;
        } else {
            this.descClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    /**
     * Stores the plain listener as given; both overloads share bit 4 and the same field.
     */
    public StationGrideItemRowModel_ descClickListener(@Nullable View.OnClickListener listener) {
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        this.descClickListener_OnClickListener = listener;
        return this;
    }

    @Nullable
    public View.OnClickListener descClickListener() {
        return descClickListener_OnClickListener;
    }

    @Override
    public StationGrideItemRowModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StationGrideItemRowModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StationGrideItemRowModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StationGrideItemRowModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StationGrideItemRowModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public StationGrideItemRowModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public StationGrideItemRowModel_ layout(@LayoutRes int layoutRes) {
        // Always throws, because the view comes from buildView rather than from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public StationGrideItemRowModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public StationGrideItemRowModel_ show() {
        super.show();
        return this;
    }

    @Override
    public StationGrideItemRowModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StationGrideItemRowModel_ hide() {
        super.hide();
        return this;
    }

    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns every field to its starting state and makes fresh text holders instead of reusing
     * the old ones, then lets the base model reset its own state.
     */
    @Override
    public StationGrideItemRowModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.descColor_Integer = null;
        this.descBlackColor_Integer = null;
        this.title_StringAttributeData = new StringAttributeData((CharSequence) null);
        this.desc_StringAttributeData = new StringAttributeData((CharSequence) null);
        this.descClickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any other class, including a different Epoxy model, is unequal even if its base state
        // matches.
        if (!(o instanceof StationGrideItemRowModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StationGrideItemRowModel_ that = (StationGrideItemRowModel_) o;
        // Listeners count only by presence, so two models with different non-null listeners of the
        // same kind compare equal.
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
        // The plain attributes are compared by value with the same null-safe pattern the diff bind
        // uses.
        if (descColor_Integer != null ? !descColor_Integer.equals(that.descColor_Integer) : that.descColor_Integer != null) {
            return false;
        }
        if (descBlackColor_Integer != null ? !descBlackColor_Integer.equals(that.descBlackColor_Integer) : that.descBlackColor_Integer != null) {
            return false;
        }
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
            return false;
        }
        if ((descClickListener_OnClickListener == null) != (that.descClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, starting from the base hash. Listeners
        // add only 1 or 0, so two models differing only in which non-null listener they hold get
        // the same hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (descColor_Integer != null ? descColor_Integer.hashCode() : 0);
        result = 31 * result + (descBlackColor_Integer != null ? descBlackColor_Integer.hashCode() : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
        result = 31 * result + (descClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The four model listeners are left out; the description click listener is printed through
        // its own toString.
        return "StationGrideItemRowModel_{" +
                "descColor_Integer=" + descColor_Integer +
                ", descBlackColor_Integer=" + descBlackColor_Integer +
                ", title_StringAttributeData=" + title_StringAttributeData +
                ", desc_StringAttributeData=" + desc_StringAttributeData +
                ", descClickListener_OnClickListener=" + descClickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always fills every column: in a 4-column grid it returns 4, so each row sits
        // alone on its line.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // The view type is a fixed 0 rather than a layout id, since this model has no layout
        // resource to report.
        return 0;
    }
}
