/*
 * Shows banners as a swipeable pager inside a rounded, shadowed dialog. Callers build it with
 * newInstance, which stores a BannerParams parcelable under PARAMS. onViewCreated reads it back,
 * hands its banners to BannerAdapter and links the circle indicator to the same pager. Each page
 * loads its image with Glide and, when tapped, opens WebViewActivity with that banner's url.
 * onStart sizes the window to three quarters of the screen width at a golden-ratio height.
 */
package com.ls.android.persistence.view.banner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.ls.android.persistence.R
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.view.viewpagerindicator.CirclePageIndicator
import com.ls.android.persistence.web.WebViewActivity
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIPagerAdapter

class BannerDialogFragment : DialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the no-title style and
        // banner theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.PopBannerDialog)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dialog_pop_banner, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<QMUIFrameLayout>(R.id.bodyFL).setRadiusAndShadow(
            QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08f
        )
        // Throws if the fragment was made without newInstance, because a missing parcelable comes
        // back null and null cannot be cast to BannerParams.
        val params = arguments?.getParcelable<BannerParams>(PARAMS) as BannerParams

        val banners = params.banners
        val pager = requireView().findViewById<ViewPager>(R.id.viewPager)
        pager.adapter = BannerAdapter(requireContext(), banners)

        requireView().findViewById<CirclePageIndicator>(R.id.mIndicator)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))

        requireView().findViewById<ImageView>(R.id.coloseImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog?.dismiss()
            }

        })
    }


    /**
     * hydrate inflates a fresh page view, populate binds that view to the banner at its position
     * and attaches it, and destroy detaches it again.
     */
    inner class BannerAdapter(private val context: Context, val banners: List<BannerParams.Banner>) :
        QMUIPagerAdapter() {


        override fun populate(container: ViewGroup?, item: Any?, position: Int) {
            val view = item as View
            val view1 = view.findViewById<ImageView>(R.id.image)
            view1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // An empty url makes the tap do nothing, so a banner can be image-only.
                    if (banners.get(position).url.isNullOrEmpty()) {
                        return
                    }
                    startActivity(Intent(
                        requireContext(),
                        WebViewActivity::class.java
                    ).apply {
                        putExtra("url", banners.get(position).url)
                    })
                }

            })
            GlideApp.with(context).load(banners.get(position).imagePath)
                .placeholder(R.mipmap.ic_boxing_default_image).into(view1)
            // populate attaches the page itself; destroy removes the same view object.
            container?.addView(view)
        }

        override fun destroy(container: ViewGroup?, position: Int, `object`: Any?) {
            container?.removeView(`object` as View)
        }

        override fun hydrate(container: ViewGroup?, position: Int): Any {
            return View.inflate(
                context,
                R.layout.view_banner_page,
                null
            )
        }

        /**
         * hydrate returns the inflated view as the page object, so a page and its view are one
         * object.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return banners.size
        }

    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Example: on a 1080-pixel-wide screen the width is 810.0 and the height 810 × 1.618 =
            // 1310.58, truncated to 1310.
            val width = QMUIDisplayHelper.getScreenWidth(requireContext()) * 0.75;
            dialog?.window?.setLayout(width.toInt(), (width * 1.618).toInt())
        }
    }

    companion object {

        /**
         * Keeping params in the arguments lets them survive fragment recreation, since the
         * framework restores arguments.
         */
        fun newInstance(params: BannerParams): BannerDialogFragment {
            val fragment = BannerDialogFragment()
            val bundle = Bundle().apply {
                putParcelable(PARAMS, params)
            }

            fragment.arguments = bundle
            return fragment
        }


        const val PARAMS = "bannerParams"
    }
}
