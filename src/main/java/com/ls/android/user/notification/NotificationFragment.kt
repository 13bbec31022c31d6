/*
 * Shows a list of notification items in one of three row layouts, picked by the position argument
 * that ARouter injects from the fragment arguments in onCreate. The view model gets the message
 * type, then a load request. Each messagesResult outcome stops the swipe-refresh spinner, and a
 * success replaces the contents of the shared data source. Pulling to refresh reloads the list.
 * Tapping a row stores its id, calls read, and opens its contentUrl in WebViewActivity. For
 * position values other than 0, 1 and 2, no row binding is set up.
 */
package com.ls.android.user.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.emptyDataSource
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.views.LSSwipeRefreshLayout
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.vo.MessagesResult
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.user.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.fragment_notification.view.*

class NotificationFragment : BaseFragment() {

    // Holds 0 until ARouter.inject runs in onCreate. After that it picks the row layout and is
    // passed to msgType.
    @Autowired()
    @JvmField
    var position: Int = 0

    // One data source serves whichever layout is set up, and each successful load replaces its
    // contents.
    val dataSources = emptyDataSource()
    val viewModel: NotificationViewModel.ViewModel by fragmentViewModel()

    companion object {
        // Stores position under the "position" key, which is the key the injector reads back.
        fun newInstance(position: Int): NotificationFragment {
            val fragment = NotificationFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun invalidate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads position, or every instance would use layout 0.
        ARouter.getInstance().inject(this)
        // Both callbacks look up srl through the fragment's view to end the refresh. On success a
        // null msgList becomes an empty list, so the rows are cleared rather than left stale.
        viewModel.asyncSubscribe(NotificationViewModelState::messagesResult, onFail = {
            view!!.findViewById<LSSwipeRefreshLayout>(R.id.srl).finishRefresh()
        }) {
            view!!.findViewById<LSSwipeRefreshLayout>(R.id.srl).finishRefresh()
            dataSources.set(it.msgList ?: listOf())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message type is set before the first messages() call at the end of this method.
        viewModel.msgType(position)
        view.srl.setmRefreshListener(object : LSSwipeRefreshLayout.RefreshListener {
            override fun onRefresh() {
                viewModel.messages()
            }
        })
        // The screen width is only used to size images in the position 1 layout.
        val screenWidth = QMUIDisplayHelper.getScreenWidth(requireContext())
        if (position == 0) view.recyclerView.setup {
            withDataSource(dataSources)
            withItem<MessagesResult.MsgListItem>(R.layout.user_rv_item_message) {

                onBind(::MessageViewHolder) { index, item ->
                    title.text = item.noticeTitle
                    desc.text = item.remark
                    time.text = item.sendTime
                    // read flag "02" hides the unread marker
                    radIcon.visibility = if (item.readFlag == "02") View.GONE else View.VISIBLE
                }
                // readId is called before read(), so the id is stored before read() runs. A null
                // noticeId is passed as an empty string.
                onClick { index, item ->
                    viewModel.readId(item.noticeId ?: "")
                    viewModel.read()
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", item.contentUrl ?: "")
                    startActivity(intent)
                }
            }
        }
        if (position == 1) view.recyclerView.setup {
            withDataSource(dataSources)
            withItem<MessagesResult.MsgListItem>(R.layout.user_rv_item_activity) {
                if (position == 1) {
                    onBind(::ActivityViewHolder) { index, item ->
                        val ratio = Integer.parseInt(item.width ?: "1").toFloat() / Integer.parseInt(item.height ?: "1")
                        // A width of "0" gives a ratio of 0. Swapping it for 1 keeps screenWidth /
                        // safeRatio finite.
                        val safeRatio = if (ratio == 0f) 1f else ratio
                        GlideApp.with(requireContext())
                                .load((item.imgUrl ?: ""))
                                .placeholder(R.mipmap.user_person)
                                .override(screenWidth, (screenWidth / safeRatio).toInt())
                                .into(image)
                        desc.text = item.remark
                        time.text = item.sendTime
                        radIcon.visibility = if (item.readFlag == "02") View.GONE else View.VISIBLE
                    }
                }
                onClick { index, item ->
                    viewModel.readId(item.noticeId ?: "")
                    viewModel.read()
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", item.contentUrl ?: "")
                    startActivity(intent)
                }
            }
        }
        if (position == 2) view.recyclerView.setup {
            withDataSource(dataSources)
            withItem<MessagesResult.MsgListItem>(R.layout.user_rv_item_order) {
                onBind(::OrderViewHolder) { index, item ->
                    title.text = item.noticeTitle
                    desc.text = item.remark
                    time.text = item.sendTime
                    radIcon.visibility = if (item.readFlag == "02") View.GONE else View.VISIBLE
                }
                onClick { index, item ->
                    viewModel.readId(item.noticeId ?: "")
                    viewModel.read()
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", item.contentUrl ?: "")
                    startActivity(intent)
                }
            }
        }
        // The first load is requested only after the list and its data source are bound.
        viewModel.messages()
    }

    // Message and order rows hold the same four views. The activity row holds an image in place of
    // the title.
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val desc: TextView = itemView.findViewById(R.id.desc)
        val time: TextView = itemView.findViewById(R.id.time)
        val radIcon: ImageView = itemView.findViewById(R.id.radIcon)
    }

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val desc: TextView = itemView.findViewById(R.id.desc)
        val time: TextView = itemView.findViewById(R.id.time)
        val radIcon: ImageView = itemView.findViewById(R.id.radIcon)
    }

    class ActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val desc: TextView = itemView.findViewById(R.id.desc)
        val time: TextView = itemView.findViewById(R.id.time)
        val radIcon: ImageView = itemView.findViewById(R.id.radIcon)
    }
}
