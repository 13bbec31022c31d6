/*
 * A TextView that renders glyphs from an icon font chosen by the iconType attribute. initialize
 * reads that attribute into iconType and falls back to SS_LS; setTypeFace later maps the value to
 * a typeface that Font loads from the app assets. Views inflated from XML get the font in
 * onFinishInflate, while the code-only constructor applies it at once because no inflation
 * follows.
 */
package com.ls.android.base.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ls.android.base.R;
import com.ls.android.base.libs.Font;

@SuppressLint("AppCompatCustomView")
public class IconTextView extends TextView{

    // icon 类型 ss 默认
    private static final int SS_LS = 1;
    /**
     * Compared with iconType in setTypeFace; any other value matches no case and keeps the current
     * typeface.
     */
    private static final int MATERIAL = 0;

    // 默认

    private static final int DEFAULT_ICON_TYPE = SS_LS;

    private int iconType;



    public IconTextView(@NonNull Context context){
        super(context);
        // Views built in code are not inflated, so onFinishInflate will not run and the font is
        // applied here instead.
        initialize(context, null, 0, 0);
        setTypeFace();
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0, 0);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void initialize(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes){
        // Values come from the XML attrs first, then the defStyleAttr theme attribute, then
        // defStyleRes; with null attrs the default type is used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconTextView, defStyleAttr, defStyleRes);
        iconType = a.getInt(R.styleable.IconTextView_iconType, DEFAULT_ICON_TYPE);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setTypeFace();
    }

    private void setTypeFace(){

        // In the layout editor preview the font lookup is skipped and the default typeface stays.
        if (isInEditMode()) {
            return;
        }
        Font font = new Font(getContext().getAssets());
        switch (iconType) {
            case MATERIAL:
                setTypeface(font.materialIconsTypeface());
                break;
            case SS_LS:
                setTypeface(font.ssLsTypeface());
                break;
        }

    }
}
