/*
 * Epoxy header row for the logged-in state. It shows a title, a masked mobile value and a circular
 * avatar, with one tap handler on the whole header and another on the setting icon. Views are
 * found once in init, and the generated model calls the setters on each bind.
 */
package com.ls.android.user.mine

import android.content.Context
import android.util.AttributeSet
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
class LoginHeadRow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val mobile: TextView
    private val settingView: TextView
    private val imageView: ImageView

    init {
        inflate(context, R.layout.mine_header_login, this)

        titleView = findViewById(R.id.title)
        mobile = findViewById(R.id.mobile)
        imageView = findViewById(R.id.image)
        settingView = findViewById(R.id.settingIcon)
    }

    @TextProp
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    /**
     * Null or empty input returns early and leaves the previous text in place. Values shorter than
     * 7 characters, e.g. "12345", are shown as they are. Otherwise indices 3 to 6 are masked, so
     * "0123456789" becomes "012****789".
     */
    @TextProp
    fun setMobile(title: CharSequence?) {
        title?.run {
            if (this.isEmpty()) {
                return
            }
            if (this.length < 7) {
                mobile.text = title
                return
            }
            // mask the middle digits of the number
            // only the four characters starting at index 3 are replaced.
            mobile.text = title.toString().replaceRange(3, 7, "****")
        }

    }

    @ModelProp
    fun setImage(url: String?) {
        // circleCrop crops the avatar to a circle, and user_person shows until the image loads.
        GlideApp.with(context).load(url)
                .placeholder(R.mipmap.user_person)
                .circleCrop()
                .into(imageView)
    }

    @CallbackProp
    fun setClickListener(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }
    /**
     * Taps on the setting icon come here rather than to the header listener, because the icon
     * handles its own clicks.
     */
    @CallbackProp
    fun setSettingClickListener(clickListener: OnClickListener?) {
        settingView.setOnClickListener(clickListener)
    }
}
