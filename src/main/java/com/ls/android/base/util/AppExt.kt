/*
 * Kotlin extension helpers that show toasts from fragments and activities, and that report
 * EditText edits to a callback as a plain String.
 */
package com.ls.android.base.util

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment

fun Fragment.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // Any exception from building or showing the toast is printed and swallowed, so the caller
    // carries on.
    try {
        Toast.makeText(activity, message, duration).show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    try {
        Toast.makeText(this, message, duration).show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Unlike the CharSequence overloads, this resource-id version has no try/catch, so failures reach
 * the caller.
 */
fun Fragment.toast(resID: Int, duration: Int = Toast.LENGTH_SHORT) = Toast.makeText(activity, resID, duration).show()

fun EditText.setTextChangeListener(body: (String) -> Unit) =
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit with the whole current text; a null sequence arrives as the
                // string "null".
                body(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
