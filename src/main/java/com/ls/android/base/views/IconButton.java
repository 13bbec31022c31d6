/*
 * An IconTextView that keeps its icon-font behaviour and constructors but reports itself to
 * accessibility services as a button.
 */
package com.ls.android.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IconButton extends IconTextView{
    public IconButton(@NonNull Context context) {
        super(context);
    }

    public IconButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Accessibility services use this class name to choose the role they announce, so the view is
     * read out as a button rather than as text.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return Button.class.getName();
    }



}
