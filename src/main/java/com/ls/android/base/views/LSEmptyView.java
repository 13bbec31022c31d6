/*
 * A placeholder view for empty content. It inflates layout_ls_empty into itself, then fills its
 * image and title from the ls_empty_bg and ls_empty_title attributes, using the empty_order_list
 * mipmap and a built-in title when they are absent. show and dismiss toggle its visibility, and
 * the setters and getters let callers change the picture or the text afterwards.
 */
package com.ls.android.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ls.android.base.R;

public class LSEmptyView extends FrameLayout{

    private int emptyResource;
    /**
     * Holds the title text itself, not a resource id; a missing attribute gives null, which is
     * replaced below by the default.
     */
    private String titleResource;
    private ImageView emptyIv;
    private TextView titleTextView;

    public LSEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public LSEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation comes first because it sets emptyIv and titleTextView, which are used right
        // after the attributes are read.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LSEmptyView);
        emptyResource = typedArray.getResourceId(R.styleable.LSEmptyView_ls_empty_bg, R.mipmap.empty_order_list);
        titleResource = typedArray.getString(R.styleable.LSEmptyView_ls_empty_title);
        typedArray.recycle();
        emptyIv.setImageResource(emptyResource);
        if(titleResource == null){
            titleResource = "暂无数据";
        }
        titleTextView.setText(titleResource);
    }

    private void init() {
        // attachToRoot true makes the layout's views children of this FrameLayout, so findViewById
        // below finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ls_empty, this, true);
        emptyIv = findViewById(R.id.emptyIv);
        titleTextView = findViewById(R.id.title);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        // GONE, unlike INVISIBLE, also frees the space the view took in layout.
        setVisibility(View.GONE);
    }


    public ImageView getEmptyIv() {
        return emptyIv;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitle(@NonNull String title){
        titleTextView.setText(title);
    }

    public void setTitle(@StringRes int titleRes){
        titleTextView.setText(titleRes);
    }

    public void setDefaultImage(@DrawableRes int imgRes) {
        emptyIv.setImageResource(imgRes);
    }

}
