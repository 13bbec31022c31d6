/*
 * Epoxy row view for the logged-out header. It inflates its layout into itself and caches the
 * three child views once. Epoxy then calls the prop setters to bind the title, avatar and click
 * handling.
 */
package com.ls.android.user.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.persistence.di.GlideApp
import com.ls.android.user.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class UnLoginHeadRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val mobileView: TextView
    private val imageView: ImageView

    init {
        RelativeLayout.inflate(context, R.layout.mine_header_un_login, this)
        titleView = findViewById(R.id.title)
        mobileView = findViewById(R.id.mobile)
        imageView = findViewById(R.id.image)
    }

    @TextProp
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    @ModelProp
    fun setImage(url: String?) {
        // Glide shows the placeholder until the image loads, then crops the result to a circle.
        GlideApp.with(context).load(url).placeholder(R.mipmap.user_person).circleCrop().into(imageView)
    }

    @CallbackProp
    fun setClickListener(clickListener: View.OnClickListener?) {
        // The listener goes on the whole row, so a tap anywhere in it fires. Passing null clears
        // the listener.
        setOnClickListener(clickListener)
    }
}
