package com.ls.android.base.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves {@code space} pixels below every item of a list, and above the first one unless
 * {@link #setDecorationTop(boolean)} turns that off.
 */
public class CommentItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean decorationTop = true;

    public CommentItemDecoration(int space) {
        this.space = space;
    }

    public CommentItemDecoration setDecorationTop(boolean decorationTop) {
        this.decorationTop = decorationTop;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        if (decorationTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
