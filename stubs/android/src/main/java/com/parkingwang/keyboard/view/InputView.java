/* Stand-in for parkingwang keyboard's InputView (the library is not served by any registry): a row of 7 plate
   fields plus an optional 8th (new-energy) field; tapping a field selects it for the keyboard. */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout {

    /** Called when a field becomes the one the keyboard types into. */
    public interface OnFieldViewSelectedListener {
        void onSelectedAt(int index);
    }

    private static final int FIELD_COUNT = 8;
    private static final int SELECTED_COLOR = Color.rgb(0x2B, 0x7B, 0xF6);
    private static final int NORMAL_COLOR = Color.rgb(0xCC, 0xCC, 0xCC);

    private final TextView[] fields = new TextView[FIELD_COUNT];
    private final List<OnFieldViewSelectedListener> selectedListeners = new ArrayList<>();
    private int selectedIndex = 0;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int gap = dp(3);
        for (int i = 0; i < FIELD_COUNT; i++) {
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            field.setTextColor(Color.BLACK);
            field.setMinHeight(dp(44));
            field.setClickable(true);
            final int index = i;
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(gap, 0, gap, 0);
            addView(field, params);
            fields[i] = field;
        }
        fields[FIELD_COUNT - 1].setVisibility(GONE);
        refreshFields();
    }

    /** The characters typed so far, field by field. */
    public String getNumber() {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < getFieldCount(); i++) {
            number.append(fields[i].getText());
        }
        return number.toString();
    }

    /** Selects the first field, as a tap on it would. */
    public void performFirstFieldView() {
        fields[0].performClick();
    }

    /** Shows or hides the 8th field; hiding it also clears it. */
    public void set8thVisibility(boolean visible) {
        TextView last = fields[FIELD_COUNT - 1];
        if (visible) {
            last.setVisibility(VISIBLE);
            if (isFilled(FIELD_COUNT - 2) && last.length() == 0) {
                selectedIndex = FIELD_COUNT - 1;
            }
        } else {
            last.setText("");
            last.setVisibility(GONE);
            if (selectedIndex == FIELD_COUNT - 1) {
                selectedIndex = FIELD_COUNT - 2;
            }
        }
        refreshFields();
    }

    public void addOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        selectedListeners.add(listener);
    }

    /** Number of fields shown: 7, or 8 with the new-energy field. */
    public int getFieldCount() {
        return fields[FIELD_COUNT - 1].getVisibility() == VISIBLE ? FIELD_COUNT : FIELD_COUNT - 1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Puts the characters of {@code number} into the fields (clearing the rest) and selects the next empty one. */
    public void updateNumber(String number) {
        String value = number == null ? "" : number;
        int count = getFieldCount();
        for (int i = 0; i < FIELD_COUNT; i++) {
            fields[i].setText(i < value.length() && i < count ? String.valueOf(value.charAt(i)) : "");
        }
        selectedIndex = Math.min(value.length(), count - 1);
        refreshFields();
    }

    /** Types {@code text} into the selected field and moves to the next shown field, if any. */
    public void inputText(String text) {
        fields[selectedIndex].setText(text);
        if (selectedIndex < getFieldCount() - 1) {
            selectedIndex++;
        }
        refreshFields();
    }

    /** Clears the selected field, or the one before it when the selected one is empty. */
    public void removeLastCharOfNumber() {
        if (fields[selectedIndex].length() == 0 && selectedIndex > 0) {
            selectedIndex--;
        }
        fields[selectedIndex].setText("");
        refreshFields();
    }

    private boolean isFilled(int index) {
        return fields[index].length() > 0;
    }

    private void select(int index) {
        selectedIndex = Math.min(index, getFieldCount() - 1);
        refreshFields();
        for (OnFieldViewSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onSelectedAt(selectedIndex);
        }
    }

    private void refreshFields() {
        for (int i = 0; i < FIELD_COUNT; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(dp(3));
            border.setStroke(dp(1), i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            fields[i].setBackground(border);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
