/*
 * Creates one PopupWindow lazily from the first content view it is given. It shows that window
 * either at the bottom of a parent view or as a drop-down below an anchor. Later show calls reuse
 * the same window and ignore their contentView argument, and dismiss does nothing until the window
 * exists and is showing.
 */
package com.ls.android.zj.routeguide;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class RoutePopupWindowUtil {
    private PopupWindow popWnd;

    public void showPopupWindow(View contentView, View bg) {
        // The contentView passed here is used only on the first show call.
        if (null == popWnd) {
            initPopupWindow(contentView);
        }

        popWnd.showAtLocation(bg,
                Gravity.BOTTOM, 0, 0);
    }

    public void showPopupWindowAsDropDown(View contentView, View anchor) {
        if (null == popWnd) {
            initPopupWindow(contentView);
        }

        popWnd.showAsDropDown(anchor);
    }

    private void initPopupWindow(View contentView) {
        popWnd = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWnd.setContentView(contentView);
        // A background drawable is set alongside outside-touchable, so touching outside the popup
        // dismisses it.
        popWnd.setBackgroundDrawable(new BitmapDrawable());
        // This overrides the focusable true passed to the constructor just above.
        popWnd.setFocusable(false);
        popWnd.setOutsideTouchable(true);

        // consume clicks on the content so they do not fall through
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // measure(0, 0) uses UNSPECIFIED specs, so the content view has measured sizes before the
        // popup is first shown.
        popWnd.getContentView().measure(0,0);
    }

    public void dismiss(){
        // Before the first show popWnd is still null, so this check makes the call do nothing.
        if (popWnd!=null && popWnd.isShowing()){
            popWnd.dismiss();
        }
    }
}
