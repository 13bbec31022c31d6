/*
 * Shows the user's comments in a list with pull-to-refresh and load-more, driven by a MvRx view
 * model. onCreate subscribes to two state fields: a finished request result replaces the list,
 * while each new comments page is appended. onViewCreated builds the adapter, empty view and
 * listeners, then calls comments() to start loading.
 */
package com.ls.android.zj.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.view.LSEmptyView
import com.ls.android.persistence.vo.StationCommentsResult
import com.ls.android.zj.R
import kotlinx.android.synthetic.main.fragment_comments.*

class CommentsFragment : BaseFragment() {

    // Left empty because every view update comes from the subscriptions made in onCreate.
    override fun invalidate() {
    }

    // Assigned in onViewCreated; both subscriptions touch it, so they depend on the view having
    // been built first.
    private lateinit var adapter: QuickAdapter<StationCommentsResult.OrderEva>

    val viewModel: CommentsViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each emitted page is appended. A page shorter than 20 (including an empty one) turns off
        // further load-more. Subscribed first: values waiting for the start are delivered in
        // subscription order, so the initial empty list comes before the first page, not after it.
        viewModel.selectSubscribe(CommentsViewModeState::comments, uniqueOnly()) {
            if (it.size < 20) adapter.loadMoreEnd() else adapter.loadMoreComplete()
            adapter.addData(it)
        }

        // Both outcomes stop the refresh spinner; only a success swaps in the new list through
        // setNewData.
        viewModel.asyncSubscribe(CommentsViewModeState::result, uniqueOnly(), onFail = {

            srl.finishRefresh()
            toast(ErrorEnvelope.fromThrowable(it).msg)

        }, onSuccess = {

            srl.finishRefresh()
            // A page with fewer than 20 entries means there is nothing more to load
            if ((it.orderEvaList?.size ?: 0) < 20) adapter.loadMoreEnd()
            adapter.setNewData(it.orderEvaList)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_comments, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar.setTitle("我的评论")
        topBar.addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }

        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = adapter(ArrayList())
        recyclerView.adapter = adapter

        // context!! throws if the fragment is not attached.
        val emptyView = LSEmptyView(context!!)
        emptyView.setImageResource(R.mipmap.un_comments)
        emptyView.setTitle("暂无评论~")
        adapter.setEmptyView(emptyView)

        // Pull-to-refresh calls comments() again, the same call made at start below.
        srl.setOnRefreshListener {
            viewModel.comments()
        }

        // Passing recyclerView lets the adapter notice when the list is scrolled to its end.
        adapter.setOnLoadMoreListener({
            viewModel.loadMore()
        }, recyclerView)

        viewModel.comments()
    }

    private fun adapter(list: MutableList<StationCommentsResult.OrderEva>) = object : QuickAdapter<StationCommentsResult.OrderEva>(R.layout.rv_item_comment, list) {
        override fun convert(helper: QuickHolder, item: StationCommentsResult.OrderEva) {
            helper.setText(R.id.desc, item.evaRemark ?: "")
            helper.setText(R.id.time, item.evaTime ?: "")
            // The score is a string halved into stars, e.g. "8" gives 4.0 stars; a missing score
            // gives 0.
            helper.getView<SimpleRatingBar>(R.id.ratingBar).rating = (item.evaScore ?: "0").toFloat() / 2
            helper.getView<ImageView>(R.id.icon).let {
                // The placeholder avatar shows until the image loads, and circleCrop renders it
                // round.
                GlideApp.with(this@CommentsFragment.context!!)
                        .load(item.imageUrl ?: "")
                        .placeholder(R.mipmap.user_person)
                        .circleCrop()
                        .into(it)
            }
        }
    }

    companion object {
        fun newInstance() = CommentsFragment()
    }
}
