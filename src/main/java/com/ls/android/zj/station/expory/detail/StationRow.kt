/*
 * Draws the station header as an Epoxy row: name, distance, address, a star rating and a rounded
 * cover image loaded with Glide. Three separate tap targets, the image, the dwIcon text and the
 * naviLL layout, each get their own listener. Every setter overwrites the previous bind's content,
 * so a recycled header shows only the current station.
 */
package com.ls.android.zj.station.expory.detail

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.ls.android.persistence.di.GlideApp
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class StationRow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, styleAttr: Int = 0) : RelativeLayout(context, attributeSet, styleAttr) {
    private val titleView: TextView
    private val ratingView: SimpleRatingBar
    private val addressView: TextView
    private val imageView: ImageView
    private val distanceView: TextView
    private val naviLL: LinearLayout
    private val dwIconView: TextView

    init {
        inflate(context, R.layout.station_header, this)
        titleView = findViewById(R.id.title)
        ratingView = findViewById(R.id.ratingBar)
        addressView = findViewById(R.id.address)
        imageView = findViewById(R.id.image)
        distanceView = findViewById(R.id.distanceTextView)
        naviLL = findViewById(R.id.naviLL)
        dwIconView = findViewById(R.id.dwIcon)

        // The white background is set on the row itself, not on the inflated content.
        setBackgroundResource(R.color.white)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    @TextProp
    fun setDistance(title: CharSequence?) {
        distanceView.text = title
    }

    @TextProp
    fun setAddress(title: CharSequence?) {
        addressView.text = title
    }


    /**
     * A null rating clears the bar, so no value from an earlier bind stays.
     */
    @ModelProp
    fun setRating(rating: Float?) {
        ratingView.rating = rating ?: 0f
    }

    @ModelProp
    fun setImage(url: String?) {
        // Center-crop runs first so the bitmap fills the view. The corners are then rounded with
        // an 8 dp radius and a 2 px margin.
        val options = RequestOptions()
                .transform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(QMUIDisplayHelper.dpToPx(8), 2)))
        // The placeholder shows until the load finishes. Glide replaces any earlier request on
        // imageView, so a recycled row does not show an older station's picture.
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.station_pic)
                .apply(options)
                .into(imageView)
    }

    @CallbackProp
    fun setImageClickListener(clickListener: OnClickListener?) {
        // Each listener replaces the previous one for its view, and null removes it.
        imageView.setOnClickListener(clickListener)
    }

    @CallbackProp
    fun setDWClickListener(clickListener: OnClickListener?) {
        dwIconView.setOnClickListener(clickListener)
    }

    @CallbackProp
    fun setNaviClickListener(clickListener: OnClickListener?) {
        naviLL.setOnClickListener(clickListener)
    }


}
