/*
 * Handles taps on the activity-detail row of the order preview list. If the fragment has an
 * activity URL, it opens that URL in WebViewActivity. Otherwise it shows a short toast saying
 * there are no activity details.
 */
package com.ls.android.zj.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.ls.android.base.util.toast
import com.ls.android.persistence.vo.GunDetailResult
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.zj.station.expory.detail.ActDetailRow
import com.ls.android.zj.station.expory.detail.ActDetailRowModel_

internal class OrderPreviewActDetailRowClickListener<T : EpoxyModel<*>, V>(
  private val controller: OrderPreviewFragmentEpoxyController,
  private val gun: GunDetailResult
) : OnModelClickListener<ActDetailRowModel_, ActDetailRow> {
    override fun onClick(
      model: ActDetailRowModel_,
      parentView: ActDetailRow,
      clickedView: View,
      position: Int
    ) {
       // TextUtils.isEmpty treats both null and "" as missing, so either one leads to the toast
       // branch.
       if(!TextUtils.isEmpty(controller.fragment.actUrl)){
           val intent = Intent(controller.fragment.requireContext(), WebViewActivity::class.java)
           // The address is sent under the extra key "url".
           intent.putExtra("url", controller.fragment.actUrl)
           controller.fragment.startActivity(intent)
       }else{
           controller.fragment.toast("暂无活动详情")
       }
    }
}
