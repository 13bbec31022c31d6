/*
 * Epoxy row view for a header that shows a title, an amount, a settings control and a round image.
 * It inflates its layout and looks up the four child views once. Epoxy then calls the annotated
 * setters when it binds a model. The text setters write straight into their TextViews, and the
 * image setter loads a URL through Glide. The two callback setters attach listeners, one to the
 * whole row and one to the settings view only.
 */
package com.ls.android.home.mine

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
class HeadRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

  private val titleView: TextView
  private val moneyView: TextView
  private val settingView: TextView
  private val imageView: ImageView

  init {
    // Inflate must run before the findViewById calls below, because the child views exist only
    // once the layout is attached to this RelativeLayout.
    RelativeLayout.inflate(context, R.layout.mine_header, this)
    titleView = findViewById(R.id.title)
    moneyView = findViewById(R.id.money)
    settingView = findViewById(R.id.settingIcon)
    imageView = findViewById(R.id.image)
  }

  @TextProp
  fun setTitle(title: CharSequence) {
    titleView.text = title
  }

  @TextProp
  fun setMoney(title: CharSequence?) {
    moneyView.text = title
  }

  @ModelProp
  fun setImage(url: String?){
    // Each bind starts a new load into the same ImageView. The placeholder shows until the load
    // completes, and the result is cropped to a circle.
    GlideApp.with(context).load(url).placeholder(R.mipmap.user_person).circleCrop()
        .into(imageView)
  }


  @CallbackProp
  fun setClickListener(clickListener: OnClickListener?) {
    // Epoxy passes null here for callback props, which clears the row's listener.
    this.setOnClickListener(clickListener)
  }

  @CallbackProp
  fun setSettingClickListener(clickListener: OnClickListener?) {
    this.settingView.setOnClickListener(clickListener)
  }

}
