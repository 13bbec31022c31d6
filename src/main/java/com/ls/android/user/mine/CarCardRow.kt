/*
 * Epoxy row for a car card holding two panels: one for when no car is shown, and one with a car's
 * image, name, licence and mileage. Child views are looked up once in init and kept in fields, and
 * the generated CarCardRowModel_ calls the annotated setters on each bind. The two panels are
 * toggled independently, and each sends taps to its own callback.
 */
package com.ls.android.user.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.persistence.di.GlideApp
import com.ls.android.user.R

import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CarCardRow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only unCarViewVisibility changes this panel's visibility. The caller must set both flags,
     * because passing true to both shows both panels.
     */
    private val unCarView: RelativeLayout
    private val carView: RelativeLayout
    private val image: ImageView
    private val title: TextView
    private val license: TextView
    private val mileage: TextView

    init {
        inflate(context, R.layout.car_card_row, this)

        unCarView = findViewById(R.id.mine_car_none_rl)
        carView = findViewById(R.id.mine_car_rl)
        image = findViewById(R.id.car_img_iv)
        title = findViewById(R.id.mine_car_name_tv)
        license = findViewById(R.id.mine_car_no_tv)
        mileage = findViewById(R.id.mine_car_mile_tv)

    }


    @ModelProp
    fun unCarViewVisibility(flag: Boolean?) {
        // A null flag skips the update and leaves whatever visibility the recycled view last had.
        // GONE rather than INVISIBLE means a hidden panel takes no space.
        flag?.run {
            if (this) {
                unCarView.visibility = View.VISIBLE
            } else {
                unCarView.visibility = View.GONE
            }
        }
    }

    @ModelProp
    fun carViewVisibility(flag: Boolean?) {
        flag?.run {
            if (this) {
                carView.visibility = View.VISIBLE
            } else {
                carView.visibility = View.GONE
            }
        }
    }

    @ModelProp
    fun image(url: String?) {
        Timber.e(url);
        // Glide shows the che_pic placeholder until the image at url arrives. Loading a new url
        // into the same ImageView replaces the earlier request.
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.che_pic)
                .into(image)
    }

    @TextProp
    fun title(title: CharSequence?) {
        this.title.text = title
    }

    @TextProp
    fun license(license: CharSequence?) {
        this.license.text = license
    }

    @TextProp
    fun mileage(mileage: CharSequence?) {
        this.mileage.text = mileage
    }

    @CallbackProp
    fun setAddClickListener(clickListener: OnClickListener?) {
        unCarView.setOnClickListener(clickListener)
    }

    @CallbackProp
    fun setCarsClickListener(clickListener: OnClickListener?) {
        carView.setOnClickListener(clickListener)
    }
}
