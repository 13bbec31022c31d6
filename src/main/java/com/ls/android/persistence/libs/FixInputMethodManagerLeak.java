/*
 * Clears references that the system InputMethodManager keeps to views of a context being torn
 * down, so that context can be garbage collected. It reads three private fields by reflection in a
 * fixed order and nulls each one whose view belongs to the given context.
 */
package com.ls.android.persistence.libs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import timber.log.Timber;

public class FixInputMethodManagerLeak {

  public static void fixInputMethodManagerLeak(Context context) {
    if (context == null) {
      return;
    }

    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    }

    // Fields are checked in this order; once one holds a view of another context the loop stops
    // and later fields stay untouched.
    String[] arr = new String[] { "mCurRootView", "mServedView", "mNextServedView" };

    Field f;
    Object obj_get;
    for (int i = 0; i < arr.length; i++) {
      String param = arr[i];

      try {
        f = imm.getClass().getDeclaredField(param);

        if (!f.isAccessible()) {
          f.setAccessible(true);
        }

        obj_get = f.get(imm);

        if (obj_get != null && obj_get instanceof View) {
          View v_get = (View) obj_get;

          if (v_get.getContext() == context) {
            // 被InputMethodManager持有引用的context是想要目标销毁的
            f.set(imm, null); // 置空，破坏掉path to gc节点
          } else {
            // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
            Timber.d("fixInputMethodManagerLeak break, context is not suitable, "
                + "get_context=" + v_get.getContext() + " dest_context=" + context);
            break;
          }
        }
      } catch (Throwable t) {
        // A missing or inaccessible field is only printed, and the loop goes on to the next name.
        t.printStackTrace();
      }
    }
  }
}
