/* Stand-in for parkingwang keyboard's PopupKeyboard (the library is not served by any registry): a licence-plate
   keyboard built in code, shown at the bottom of the activity's content; its keys type into the attached
   InputView. */
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    private static final String LAST_SPECIAL = "学警港澳挂";
    private static final int KEYS_PER_ROW = 10;

    private final LinearLayout keyboardView;
    private final KeyboardInputController controller;
    private InputView inputView;

    public PopupKeyboard(Context context) {
        keyboardView = new LinearLayout(context);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(Color.rgb(0xD8, 0xDB, 0xE0));
        keyboardView.setClickable(true);
        controller = new KeyboardInputController(new Runnable() {
            @Override
            public void run() {
                buildKeys();
            }
        });
    }

    public KeyboardInputController getController() {
        return controller;
    }

    /** Binds the keyboard to {@code inputView}: tapping one of its fields shows the keyboard for that field. */
    public void attach(InputView inputView, final Activity activity) {
        this.inputView = inputView;
        controller.setInputView(inputView);
        inputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                buildKeys();
                show(activity);
            }
        });
        buildKeys();
    }

    public void show(Activity activity) {
        if (activity == null || isShown()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        buildKeys();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.addView(keyboardView, params);
    }

    public void dismiss(Activity activity) {
        ViewGroup parent = (ViewGroup) keyboardView.getParent();
        if (parent != null) {
            parent.removeView(keyboardView);
        }
    }

    public boolean isShown() {
        return keyboardView.getParent() != null;
    }

    /** Keys for the selected field: provinces first, a letter second, then letters and digits. */
    private String keysForSelectedField() {
        // Picks keys from the selected field index and the new-energy flag alone, never from the
        // characters already typed, unlike the library's keyboard engine, whose layout also
        // depends on the number entered so far.
        int index = inputView == null ? 0 : inputView.getSelectedIndex();
        if (index == 0) {
            return PROVINCES;
        }
        if (index == 1) {
            return LETTERS;
        }
        if (index == 6 && !controller.isNewEnergy()) {
            return DIGITS + LETTERS + LAST_SPECIAL;
        }
        return DIGITS + LETTERS;
    }

    private void buildKeys() {
        keyboardView.removeAllViews();
        String keys = keysForSelectedField();
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = newRow();
            }
            final String key = String.valueOf(keys.charAt(i));
            row.addView(newKey(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.onKeyPressed(key);
                }
            }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int i = keys.length() % KEYS_PER_ROW; i > 0 && i < KEYS_PER_ROW; i++) {
            row.addView(new View(keyboardView.getContext()),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        LinearLayout actions = newRow();
        actions.addView(newKey("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onDeletePressed();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        actions.addView(newKey("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onConfirmPressed();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(keyboardView.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        keyboardView.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private Button newKey(String text, View.OnClickListener listener) {
        Button key = new Button(keyboardView.getContext());
        key.setText(text);
        key.setAllCaps(false);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        key.setPadding(0, 0, 0, 0);
        key.setMinWidth(0);
        key.setMinimumWidth(0);
        key.setOnClickListener(listener);
        return key;
    }
}
