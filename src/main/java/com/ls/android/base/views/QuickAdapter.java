/*
 * A BaseQuickAdapter fixed to QuickHolder for subclasses to extend; clean empties the backing
 * mData list in place.
 */
package com.ls.android.base.views;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, QuickHolder> {
    public QuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void clean() {
        mData.clear();
    }

}
