/*
 * Shows a list of pop-up banner items, passed in through the fragment arguments, as swipeable
 * pages with a page indicator. newInstance stores the list under BANNERS, and onViewCreated reads
 * it back and hands it to BannerAdapter. The adapter inflates one page view per item, loads the
 * item's image into it, and opens a web view with the item's content URL when the image is tapped.
 */
package com.ls.android.zj.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.vo.InitResult
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import kotlinx.android.synthetic.main.fragment_banner.*
import org.jetbrains.anko.find

@Deprecated("已废弃变更为#BannerDialogFragment")
class BannerFragment : BaseFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

  }

  override fun onCreateView(
      inflater: LayoutInflater,
      savedInstanceState: Bundle?,
      container: ViewGroup?
  ): View {
    return inflater.inflate(R.layout.fragment_banner, container, false)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Corner radius and shadow elevation are both 8dp converted to pixels, with a shadow alpha of
    // 0.08.
    bodyFL.setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08f)
    val banners = arguments?.getParcelableArrayList<InitResult.HomeMsgObj.Pop>(BANNERS)
    // If the arguments or the BANNERS key are missing, the list is null; the fallback empty list
    // makes the pager show zero pages.
    viewPager.adapter = BannerAdapter(context!!, banners ?: arrayListOf())
    mIndicator.setViewPager(viewPager)
    closeIconView.setOnClickListener {
    }
    backRL.setOnClickListener {
    }
  }

  override fun invalidate() {
  }

  inner class BannerAdapter(private val context: Context, val banners: ArrayList<InitResult.HomeMsgObj.Pop>) :
      QMUIPagerAdapter() {
    override fun getCount(): Int {
      return banners.size
    }

    override fun hydrate(
        container: ViewGroup?,
        position: Int
    ): Any {
      // hydrate only creates the page view, without a parent; populate fills it and attaches it to
      // the container.
      val inflate = View.inflate(context, R.layout.view_banner_page, null)
      return inflate
    }

    override fun populate(
        container: ViewGroup?,
        item: Any?,
        position: Int
    ) {
      val inflate = item as View
      val imageView = inflate.find<ImageView>(R.id.image)
      imageView.setOnClickListener {
        // requireContext and startActivity belong to the enclosing fragment, because this is an
        // inner class, not to the adapter's own context.
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // A null contentUrl is passed as an empty string.
        intent.putExtra("url", banners[position].contentUrl ?: "")
        startActivity(intent)
      }
      GlideApp.with(context).load(banners[position].imgUrl)
          .placeholder(R.mipmap.ic_boxing_default_image)
          .into(imageView)
      container?.addView(inflate)
    }

    override fun destroy(
        container: ViewGroup?,
        position: Int,
        item: Any?
    ) {
      // This removes the same view object that populate added.
      container?.removeView(item as View)
    }

    override fun isViewFromObject(
        view: View,
        obj: Any
    ): Boolean {
      // Identity comparison works because hydrate returns the page view itself as the page object.
      return view == obj
    }
  }

  companion object {
    const val BANNERS = "banners"
    fun newInstance(data: ArrayList<InitResult.HomeMsgObj.Pop>): BannerFragment {
      val args = Bundle()
      args.putParcelableArrayList(BANNERS, data)
      val fragment = BannerFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
