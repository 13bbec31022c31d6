/* Stand-in for QMUI 1.x's QMUITabSegment (gone from QMUI 2.0.1, which the app uses): a tab strip built in code
   with clickable text/icon tabs, an indicator, selection listeners and two-way sync with a ViewPager. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {

    /**
     * Private in this stub, while QMUI declares MODE_SCROLLABLE public; outside code can reach the
     * scrollable mode only by passing 0 to setMode.
     */
    private static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /** Selection callbacks, by tab index. */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    /** One tab: text, optional icons, own text size and an optional count badge. */
    public static class Tab {
        private CharSequence text;
        private Drawable normalIcon;
        private Drawable selectedIcon;
        private boolean dynamicChangeIconColor;
        private int textSize;
        private int signCount;
        private int signCountMarginLeft;
        private int signCountMarginTop;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        /** Text size in pixels; 0 uses the segment's size. */
        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        /** Shows a red badge with {@code count} (99+ above 99); 0 hides it. */
        public void showSignCountView(Context context, int count) {
            // Only stores the count, and the context is unused. The badge shows or hides at the
            // next renderTabs, run by notifyDataChanged, a selection change or a colour or
            // text-size setter. QMUI's tab updates its badge view at once.
            this.signCount = count;
        }

        public void setSignCountMargin(int marginLeft, int marginTop) {
            this.signCountMarginLeft = marginLeft;
            this.signCountMarginTop = marginTop;
        }
    }

    private static final long DOUBLE_TAP_MS = 300;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final TabContainer container;
    private int selectedIndex = -1;
    private int mode = MODE_FIXED;
    private boolean hasIndicator = true;
    private boolean indicatorWidthAdjustContent = true;
    private Drawable indicatorDrawable;
    private int normalColor = Color.rgb(0x66, 0x66, 0x66);
    private int selectedColor = Color.rgb(0x2B, 0x7B, 0xF6);
    private int tabTextSize;
    private long lastTapTime;
    private int lastTapIndex = -1;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private boolean selectingFromPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        container = new TabContainer(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyMode();
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        container.addView(newTabView(tabs.size() - 1));
        applyMode();
        renderTabs();
        return this;
    }

    public Tab getTab(int index) {
        return tabs.get(index);
    }

    /** Removes every tab and the selection; listeners and the pager link stay. */
    public void reset() {
        tabs.clear();
        container.removeAllViews();
        selectedIndex = -1;
        lastTapIndex = -1;
        container.invalidate();
    }

    /** Redraws the tabs from their current text, size, icons and badges; selects the first tab if none is. */
    public void notifyDataChanged() {
        renderTabs();
        if (selectedIndex < 0 && !tabs.isEmpty()) {
            selectTab(viewPager != null ? Math.min(viewPager.getCurrentItem(), tabs.size() - 1) : 0);
        }
    }

    /** Selects the tab at {@code index}, calling the listeners; nothing happens when it already is selected. */
    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        if (index == selectedIndex) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = index;
        renderTabs();
        if (previous >= 0) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(index);
        }
        if (viewPager != null && !selectingFromPager && viewPager.getCurrentItem() != index
                && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index, false);
        }
        View tabView = container.getChildAt(index);
        if (tabView != null && mode == MODE_SCROLLABLE) {
            smoothScrollTo(Math.max(0, tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2), 0);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Links the tabs with {@code pager}: a tab tap shows its page and a page change selects its tab. With
     * {@code useAdapterTitle} the tabs are rebuilt from the adapter's page titles.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager == null) {
            pageListener = null;
            return;
        }
        // Only onPageSelected is handled, so the indicator jumps to the new tab when that fires.
        // In QMUI it slides with the page offset while the user drags.
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectingFromPager = true;
                try {
                    selectTab(position);
                } finally {
                    selectingFromPager = false;
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        // Titles are read once here, and unlike QMUI no observer is put on the adapter. Later
        // adapter changes need another call to this method, or tabs added by hand plus
        // notifyDataChanged.
        if (useAdapterTitle && adapter != null) {
            reset();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                addTab(new Tab(title == null ? "" : title));
            }
        }
        renderTabs();
        if (!tabs.isEmpty()) {
            selectingFromPager = true;
            try {
                selectTab(Math.min(pager.getCurrentItem(), tabs.size() - 1));
            } finally {
                selectingFromPager = false;
            }
        }
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        container.invalidate();
    }

    /** Whether the indicator is as wide as the tab's text (true) or as the whole tab (false). */
    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        this.indicatorWidthAdjustContent = adjustContent;
        container.invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        this.indicatorDrawable = drawable;
        container.invalidate();
    }

    public void setDefaultNormalColor(int color) {
        this.normalColor = color;
        renderTabs();
    }

    public void setDefaultSelectedColor(int color) {
        this.selectedColor = color;
        renderTabs();
    }

    public int getMode() {
        return mode;
    }

    /** {@link #MODE_FIXED}: tabs share the width equally; 0 (scrollable): tabs keep their width and scroll. */
    public void setMode(int mode) {
        this.mode = mode;
        applyMode();
    }

    /** Default text size in pixels for tabs without their own. */
    public void setTabTextSize(int size) {
        this.tabTextSize = size;
        renderTabs();
    }

    private void applyMode() {
        boolean fixed = mode == MODE_FIXED;
        setFillViewport(fixed);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setLayoutParams(fixed
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        requestLayout();
    }

    private View newTabView(final int index) {
        Context context = getContext();
        FrameLayout tabView = new FrameLayout(context);
        tabView.setClickable(true);
        int padding = dp(12);
        tabView.setPadding(padding, 0, padding, 0);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(4);
        content.addView(icon, iconParams);
        TextView text = new TextView(context);
        text.setSingleLine(true);
        text.setGravity(Gravity.CENTER);
        content.addView(text, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        badgeBackground.setCornerRadius(dp(8));
        badge.setBackground(badgeBackground);
        badge.setVisibility(GONE);
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16));
        badgeParams.gravity = Gravity.TOP;
        content.addView(badge, badgeParams);

        tabView.setTag(new TabViews(content, icon, text, badge));
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(container.indexOfChild(v));
            }
        });
        return tabView;
    }

    private void onTabClicked(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (index == selectedIndex) {
            boolean doubleTap = index == lastTapIndex && now - lastTapTime < DOUBLE_TAP_MS;
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                if (doubleTap) {
                    listener.onDoubleTap(index);
                } else {
                    listener.onTabReselected(index);
                }
            }
        } else {
            selectTab(index);
        }
        lastTapIndex = index;
        lastTapTime = now;
    }

    private void renderTabs() {
        for (int i = 0; i < tabs.size() && i < container.getChildCount(); i++) {
            Tab tab = tabs.get(i);
            TabViews views = (TabViews) container.getChildAt(i).getTag();
            boolean selected = i == selectedIndex;
            int color = selected ? selectedColor : normalColor;
            views.text.setText(tab.text);
            views.text.setTextColor(color);
            views.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.textSize > 0 ? tab.textSize : tabTextSize);
            Drawable icon = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            if (icon != null) {
                icon = icon.mutate();
                if (tab.dynamicChangeIconColor) {
                    icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                views.icon.setImageDrawable(icon);
                views.icon.setVisibility(VISIBLE);
            } else {
                views.icon.setImageDrawable(null);
                views.icon.setVisibility(GONE);
            }
            if (tab.signCount > 0) {
                views.badge.setText(tab.signCount > 99 ? "99+" : String.valueOf(tab.signCount));
                views.badge.setVisibility(VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) views.badge.getLayoutParams();
                params.leftMargin = tab.signCountMarginLeft;
                params.topMargin = tab.signCountMarginTop;
                views.badge.setLayoutParams(params);
            } else {
                views.badge.setVisibility(GONE);
            }
        }
        container.invalidate();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static final class TabViews {
        final View content;
        final ImageView icon;
        final TextView text;
        final TextView badge;

        TabViews(View content, ImageView icon, TextView text, TextView badge) {
            this.content = content;
            this.icon = icon;
            this.text = text;
            this.badge = badge;
        }
    }

    /** The row of tab views; draws the indicator under the selected one. */
    private final class TabContainer extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabContainer(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!hasIndicator || selectedIndex < 0 || selectedIndex >= getChildCount()) {
                return;
            }
            View tabView = getChildAt(selectedIndex);
            int left = tabView.getLeft();
            int right = tabView.getRight();
            if (indicatorWidthAdjustContent) {
                View text = ((TabViews) tabView.getTag()).text;
                View content = ((TabViews) tabView.getTag()).content;
                left = tabView.getLeft() + content.getLeft() + text.getLeft();
                right = left + text.getWidth();
            }
            int height = indicatorDrawable != null && indicatorDrawable.getIntrinsicHeight() > 0
                    ? indicatorDrawable.getIntrinsicHeight() : dp(2);
            int bottom = getHeight();
            if (indicatorDrawable != null) {
                indicatorDrawable.setBounds(left, bottom - height, right, bottom);
                indicatorDrawable.draw(canvas);
            } else {
                paint.setColor(selectedColor);
                canvas.drawRect(left, bottom - height, right, bottom, paint);
            }
        }
    }
}
