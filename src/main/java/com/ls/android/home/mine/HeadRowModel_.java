/*
 * Describes one head row in an Epoxy list. It creates the HeadRow view in code, holds the values
 * to show, copies them onto the view when bound, and compares itself with earlier models so only
 * changes are pushed. Every setter calls onMutation and records its attribute in a bit set. addTo
 * reads only the title bit and refuses a model that never had a title set. equals and hashCode
 * drive both the list diff and the mutation checks around binding, and they compare listeners only
 * by whether they are null.
 */
package com.ls.android.home.mine;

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

public class HeadRowModel_ extends EpoxyModel<HeadRow> implements GeneratedModel<HeadRow>, HeadRowModelBuilder {
    /**
     * Lifecycle listeners set through onBind, onUnbind and the two onVisibility setters. Only
     * their presence counts in equals and hashCode, not which object is stored.
     */
    private OnModelBoundListener<HeadRowModel_, HeadRow> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HeadRowModel_, HeadRow> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HeadRowModel_, HeadRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HeadRowModel_, HeadRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bits mark which setters have run: 0 image, 1 title, 2 money, 3 click listener, 4 setting
     * click listener. Only bit 1 is read, in addTo.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
    @Nullable
    private String image_String = (String) null;
    @NonNull
    private StringAttributeData title_StringAttributeData = new StringAttributeData();
    @Nullable
    private StringAttributeData money_StringAttributeData = new StringAttributeData((CharSequence) null);
    @Nullable
    private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;
    @Nullable
    private View.OnClickListener settingClickListener_OnClickListener = (View.OnClickListener) null;

    public HeadRowModel_() {
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        this.addWithDebugValidation(epoxyController);
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    protected HeadRow buildView(@NonNull ViewGroup parent) {
        HeadRow row = new HeadRow(parent.getContext());
        row.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, HeadRow row, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(HeadRow row) {
        super.bind(row);
        row.setMoney(money_StringAttributeData.toString(row.getContext()));
        row.setClickListener(clickListener_OnClickListener);
        row.setTitle(title_StringAttributeData.toString(row.getContext()));
        row.setSettingClickListener(settingClickListener_OnClickListener);
        row.setImage(image_String);
    }

    @Override
    public void bind(HeadRow row, EpoxyModel previousModel) {
        if (!(previousModel instanceof HeadRowModel_)) {
            this.bind(row);
        } else {
            HeadRowModel_ that = (HeadRowModel_)previousModel;
            super.bind(row);
            if (this.money_StringAttributeData != null ? !this.money_StringAttributeData.equals(that.money_StringAttributeData) : that.money_StringAttributeData != null) {
                row.setMoney(this.money_StringAttributeData.toString(row.getContext()));
            }

            // Listeners are compared only by whether each is null. Replacing one non-null listener
            // with another non-null one makes no setter call here, and the row keeps the listener
            // it already has.
            if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
                row.setClickListener(this.clickListener_OnClickListener);
            }

            if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
                row.setTitle(this.title_StringAttributeData.toString(row.getContext()));
            }

            if ((this.settingClickListener_OnClickListener == null) != (that.settingClickListener_OnClickListener == null)) {
                row.setSettingClickListener(this.settingClickListener_OnClickListener);
            }

            if (this.image_String != null ? !this.image_String.equals(that.image_String) : that.image_String != null) {
                row.setImage(this.image_String);
            }

        }
    }

    @Override
    public void handlePostBind(HeadRow row, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, row, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HeadRowModel_ onBind(OnModelBoundListener<HeadRowModel_, HeadRow> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(HeadRow row) {
        super.unbind(row);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, row);
        }

        row.setClickListener((View.OnClickListener)null);
        row.setSettingClickListener((View.OnClickListener)null);
    }

    @Override
    public HeadRowModel_ onUnbind(OnModelUnboundListener<HeadRowModel_, HeadRow> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HeadRow row) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, row, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, row);
    }

    @Override
    public HeadRowModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeadRowModel_, HeadRow> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HeadRow row) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, row, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, row);
    }

    @Override
    public HeadRowModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HeadRowModel_, HeadRow> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HeadRowModel_ image(@Nullable String image) {
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        this.image_String = image;
        return this;
    }

    @Nullable
    public String image() {
        return this.image_String;
    }

    /**
     * Title text is resolved against the supplied context, which resource-based titles need.
     */
    public CharSequence getTitle(Context context) {
        return this.title_StringAttributeData.toString(context);
    }

    @Override
    public HeadRowModel_ title(@NonNull CharSequence title) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        } else {
            this.title_StringAttributeData.setValue(title);
            return this;
        }
    }

    @Override
    public HeadRowModel_ title(@StringRes int titleStringRes) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        this.title_StringAttributeData.setValue(titleStringRes);
        return this;
    }

    @Override
    public HeadRowModel_ title(@StringRes int titleStringRes, Object... titleFormatArgs) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        this.title_StringAttributeData.setValue(titleStringRes, titleFormatArgs);
        return this;
    }

    @Override
    public HeadRowModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... args) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        this.title_StringAttributeData.setValue(pluralRes, quantity, args);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getMoney(Context context) {
        return this.money_StringAttributeData.toString(context);
    }

    @Override
    public HeadRowModel_ money(@androidx.annotation.Nullable CharSequence money) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(2);
        this.money_StringAttributeData.setValue(money);
        return this;
    }

    @Override
    public HeadRowModel_ money(@StringRes int moneyStringRes) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(2);
        this.money_StringAttributeData.setValue(moneyStringRes);
        return this;
    }

    @Override
    public HeadRowModel_ money(@StringRes int moneyStringRes, Object... moneyFormatArgs) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(2);
        this.money_StringAttributeData.setValue(moneyStringRes, moneyFormatArgs);
        return this;
    }

    @Override
    public HeadRowModel_ moneyQuantityRes(@PluralsRes int pluralRes, int quantity, Object... args) {
        this.onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(2);
        this.money_StringAttributeData.setValue(pluralRes, quantity, args);
        return this;
    }

    @Override
    public HeadRowModel_ clickListener(@Nullable OnModelClickListener<HeadRowModel_, HeadRow> clickListener) {
        this.assignedAttributes_epoxyGeneratedModel.set(3);
        this.onMutation();
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }

        return this;
    }

    @Override
    public HeadRowModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        this.assignedAttributes_epoxyGeneratedModel.set(3);
        this.onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return this.clickListener_OnClickListener;
    }

    @Override
    public HeadRowModel_ settingClickListener(@Nullable OnModelClickListener<HeadRowModel_, HeadRow> settingClickListener) {
        this.assignedAttributes_epoxyGeneratedModel.set(4);
        this.onMutation();
        if (settingClickListener == null) {
            this.settingClickListener_OnClickListener = null;
        } else {
            this.settingClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(settingClickListener);
        }

        return this;
    }

    @Override
    public HeadRowModel_ settingClickListener(@Nullable View.OnClickListener settingClickListener) {
        this.assignedAttributes_epoxyGeneratedModel.set(4);
        this.onMutation();
        this.settingClickListener_OnClickListener = settingClickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener settingClickListener() {
        return this.settingClickListener_OnClickListener;
    }

    @Override
    public HeadRowModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HeadRowModel_ id(@androidx.annotation.Nullable Number... idNumbers) {
        super.id(idNumbers);
        return this;
    }

    @Override
    public HeadRowModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HeadRowModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HeadRowModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public HeadRowModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public HeadRowModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public HeadRowModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public HeadRowModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HeadRowModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HeadRowModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public HeadRowModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.image_String = (String) null;
        this.title_StringAttributeData = new StringAttributeData();
        this.money_StringAttributeData = new StringAttributeData((CharSequence) null);
        this.clickListener_OnClickListener = (View.OnClickListener) null;
        this.settingClickListener_OnClickListener = (View.OnClickListener) null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HeadRowModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HeadRowModel_ that = (HeadRowModel_)o;
            if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                if (this.image_String != null) {
                    if (!this.image_String.equals(that.image_String)) {
                        return false;
                    }
                } else if (that.image_String != null) {
                    return false;
                }

                if (this.title_StringAttributeData != null) {
                    if (!this.title_StringAttributeData.equals(that.title_StringAttributeData)) {
                        return false;
                    }
                } else if (that.title_StringAttributeData != null) {
                    return false;
                }

                if (this.money_StringAttributeData != null) {
                    if (!this.money_StringAttributeData.equals(that.money_StringAttributeData)) {
                        return false;
                    }
                } else if (that.money_StringAttributeData != null) {
                    return false;
                }

                if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
                    return false;
                } else {
                    return (this.settingClickListener_OnClickListener == null) == (that.settingClickListener_OnClickListener == null);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals with the usual multiply-by-31 chain. Each listener adds 1 when present
        // and 0 when absent. Two models that differ only in which non-null click listener they
        // hold therefore hash the same.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.image_String != null ? this.image_String.hashCode() : 0);
        result = 31 * result + (this.title_StringAttributeData != null ? this.title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (this.money_StringAttributeData != null ? this.money_StringAttributeData.hashCode() : 0);
        result = 31 * result + (this.clickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (this.settingClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the stored values, not resolved text, so resource-based title or money shows as
        // StringAttributeData rather than a final string.
        return "HeadRowModel_{image_String=" + this.image_String + ", title_StringAttributeData=" + this.title_StringAttributeData + ", money_StringAttributeData=" + this.money_StringAttributeData + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + ", settingClickListener_OnClickListener=" + this.settingClickListener_OnClickListener + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
