/*
 * Header row for a station: title, address, star rating and an image loaded with Glide, inflated
 * from station_header into a padded white RelativeLayout. Epoxy calls each prop setter on bind,
 * and each setter writes straight to its cached view. setImage starts a fresh Glide request into
 * the same ImageView every time it is called.
 */
package com.ls.android.station.detail

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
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
import com.ls.android.station.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class StationRow@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val ratingView: SimpleRatingBar
    private val addressView: TextView
    private val imageView: ImageView

    init {
        inflate(context, R.layout.station_header, this)
        titleView = findViewById(R.id.title)
        ratingView = findViewById(R.id.ratingBar)
        addressView = findViewById(R.id.address)
        imageView = findViewById(R.id.image)

        setBackgroundResource(R.color.white)
        // This is 12dp per side, wider than the 8dp padding of the item rows.
        val padding = QMUIDisplayHelper.dpToPx(12)
        setPadding(padding, padding, padding, padding)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    @TextProp
    fun setAddress(title: CharSequence?) {
        addressView.text = title
    }

    /**
     * Null clears the rating; a non-null value replaces it.
     */
    @ModelProp
    fun setRating(rating: Float?) {
        if (rating != null) {
            ratingView.rating = rating.toFloat()
        } else {
            ratingView.rating = 0f
        }
    }

    @ModelProp
    fun setImage(url: String?) {
        // MultiTransformation runs its steps in order: first it crops the bitmap to fill the view,
        // then it rounds the corners with radius 8 and margin 2.
        val options = RequestOptions()
            .transform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(8, 2)))

        // Loading into imageView replaces any earlier request on that view, so a late result for
        // an old url is not shown after a rebind. station_pic is shown until the new image is
        // ready.
        GlideApp.with(context)
            .load(url)
            .placeholder(R.mipmap.station_pic)
            .apply(options)
            .into(imageView)
    }

    @CallbackProp
    fun setImageClickListener(clickListener: OnClickListener?) {
        // Only the image handles clicks; passing null removes the listener.
        imageView.setOnClickListener(clickListener)
    }
}
