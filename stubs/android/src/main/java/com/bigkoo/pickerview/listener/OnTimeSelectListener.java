/* Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview, not served by any registry). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The user confirmed {@code date}; {@code v} is the confirm button. */
    void onTimeSelect(Date date, View v);
}
