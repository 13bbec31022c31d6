/*
 * Base MvRx activity that reports app start to the Umeng push agent, offers fragment add and
 * replace helpers, and hides the soft keyboard when a touch lands outside the focused EditText.
 * The touch check runs on each ACTION_DOWN before normal dispatch.
 */
package com.ls.android.persistence.code

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.os.IBinder
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxActivity
import com.ls.android.persistence.BaseApplication
import com.umeng.message.PushAgent

abstract class BaseFragmentActivity : BaseMvRxActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushAgent.getInstance(BaseApplication.context).onAppStart()
    }

    /**
     * 添加Fragment
     *
     * @param containerViewId
     * @param fragment
     */
    open fun addFragment(containerViewId: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Only add pushes a back stack entry and tags the fragment by its class simple name;
        // replace does neither.
        transaction.add(containerViewId, fragment, fragment.javaClass.simpleName)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * 替换Fragment
     *
     * @param containerViewId
     * @param fragment
     */
    open fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerViewId, fragment)
        transaction.commit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            // The view is non-null here because isNeedHideInput returns false for null.
            if (isNeedHideInput(view, ev)) {
                hideSoftInput(view!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isNeedHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(
                0, 0
            )
            // Example: an EditText at left 100, top 200, sized 300x80 keeps the keyboard for
            // touches strictly inside x 100 to 400 and y 200 to 280; touches on the edge or
            // outside hide it.
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user forced it open.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    protected open fun translucentFull(): Boolean {
        return false;
    }

}
