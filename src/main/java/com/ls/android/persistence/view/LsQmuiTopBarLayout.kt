package com.ls.android.persistence.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets

import androidx.annotation.RequiresApi

import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class LsQmuiTopBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.QMUITopBarStyle) :
    QMUITopBarLayout(context, attrs, defStyleAttr) {

    /**
     * Only delegates to the parent. onApplyWindowInsets exists from API 20, which is why the
     * annotation is needed.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        return super.onApplyWindowInsets(insets)
    }
}
