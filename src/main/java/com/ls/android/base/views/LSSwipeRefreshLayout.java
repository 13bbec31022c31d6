/*
 * A SwipeRefreshLayout preset with a four-colour spinner and a simpler callback.
 * setmRefreshListener forwards each pull-to-refresh gesture to a RefreshListener, and callers end
 * the animation with finishRefresh once loading is done.
 */
package com.ls.android.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ls.android.base.R;

public class LSSwipeRefreshLayout extends SwipeRefreshLayout {

    public LSSwipeRefreshLayout(Context context) {
        super(context);
        init();
    }

    public LSSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private RefreshListener mRefreshListener;


    private void init() {
        // The spinner cycles through these four colours in the order given.
        setColorSchemeColors(getResources().getColor(R.color.color_2c), getResources().getColor(R.color.color_orange),
                getResources().getColor(R.color.color_89),getResources().getColor(R.color.color_f0));
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        setRefreshing(false);
    }


    /**
     * 设置刷新回调事件
     *
     * @param listener 事件监听
     */
    public void setmRefreshListener(final RefreshListener listener) {
        this.mRefreshListener = listener;
        // Each call replaces the earlier OnRefreshListener; with a null listener the wrapper stays
        // registered and ignores refreshes.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    public interface RefreshListener {

        /**
         * 刷新时回调
         */
        void onRefresh();


    }

}
