/*
 * A BaseViewHolder with one added chained setter that finds a RadioButton by id and sets whether
 * it is checked.
 */
package com.ls.android.base.views;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseViewHolder;

public class QuickHolder extends BaseViewHolder{

    public QuickHolder(View view) {
        super(view);
    }

    public BaseViewHolder setRadioButton(int viewId, boolean checked) {
        RadioButton button = getView(viewId);
        button.setChecked(checked);
        return this;
    }
}
