/*
 * A FrameLayout that inflates ls_view_empty into itself when constructed, then lets callers set
 * the title text and image of that inflated layout. Each setter looks up its child by id on every
 * call, so it relies on the layout holding the title and image ids.
 */
package com.ls.android.persistence.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ls.android.persistence.R

class LSEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.ls_view_empty, this)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.title).text = title
    }

    fun setImageResource(imageId: Int) {
        findViewById<ImageView>(R.id.image).setImageResource(imageId)
    }
}
