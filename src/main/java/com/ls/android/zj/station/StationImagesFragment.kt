/*
 * Shows a paged image carousel. newInstance stores the image list in the arguments under BANNERS,
 * and onViewCreated reads it back and gives it to BannerAdapter on the ViewPager. It also links
 * the circle indicator to that pager and, on a close tap, posts a MainEvent on EventBus. The
 * adapter inflates one page view per position and loads that entry's image URL with Glide.
 */
package com.ls.android.zj.station

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.ls.android.base.views.IconTextView
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.event.MainEvent
import com.ls.android.persistence.view.viewpagerindicator.CirclePageIndicator
import com.ls.android.zj.R
import com.ls.android.zj.vo.DHImagesResult
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import org.greenrobot.eventbus.EventBus

@Deprecated(message = "废弃转用bannerDialogFragment")
class StationImagesFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rounds the body's corners and adds a shadow, with an 8dp radius, 8dp elevation and 0.08
        // shadow alpha.
        requireView().findViewById<QMUIFrameLayout>(R.id.bodyFL).setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08f)
        // This is null when no arguments or key were set, and the fallback below then gives a
        // pager with zero pages.
        val banners = arguments?.getParcelableArrayList<DHImagesResult>(BANNERS)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = BannerAdapter(context!!, banners ?: ArrayList())
        requireView().findViewById<CirclePageIndicator>(R.id.mIndicator).setViewPager(requireView().findViewById(R.id.viewPager))
        // Tapping close does not remove the fragment itself; it posts MainEvent.BANNER and leaves
        // that to whichever subscriber handles it.
        requireView().findViewById<IconTextView>(R.id.closeIconView).setOnClickListener { EventBus.getDefault().post(MainEvent(MainEvent.BANNER)) }
    }

    override fun invalidate() {}

    class BannerAdapter(private val context: Context, private val banners: ArrayList<DHImagesResult>) : QMUIPagerAdapter() {
        /**
         * The item is the view from hydrate, and position indexes banners for the URL, so getCount
         * must match the list size.
         */
        override fun populate(container: ViewGroup?, item: Any?, position: Int) {
            val view = item as View
            view.findViewById<ImageView>(R.id.image).let {
                GlideApp.with(context).load(banners[position].imagesUrl).placeholder(R.mipmap.ic_boxing_default_image).into(it)
            }
            container?.addView(view)
        }

        override fun destroy(container: ViewGroup?, position: Int, item: Any?) {
            container?.removeView(item as View)
        }

        /**
         * Inflated with no parent; populate is what attaches it to the container.
         */
        override fun hydrate(container: ViewGroup?, position: Int): Any {
            return View.inflate(context, R.layout.view_banner_page, null)
        }

        /**
         * Each page is keyed by its view object, since hydrate returns that view as the item.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj
        override fun getCount() = banners.size
    }

    companion object {
        const val BANNERS = "images"

        fun newInstance(data: List<DHImagesResult>): StationImagesFragment {
            return StationImagesFragment().apply {
                // The list is copied into an ArrayList because putParcelableArrayList takes only
                // an ArrayList.
                arguments = Bundle().apply { putParcelableArrayList(BANNERS, ArrayList(data)) }
            }
        }
    }

}
