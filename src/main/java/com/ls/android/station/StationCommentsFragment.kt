/*
 * Shows a station's user comments in a paged list with pull-to-refresh and load-more. The station
 * id is read from the fragment arguments and handed to the view model in onViewCreated, before
 * onStart requests the first page. Two async subscriptions on the state feed the adapter: the
 * first-page result replaces the list, and each load-more result is appended. A page with fewer
 * than 20 items ends paging. invalidate hides the refresh indicator once it is shown.
 */
package com.ls.android.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.ls.android.base.util.toast
import com.ls.android.base.views.LSSwipeRefreshLayout
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.StationCommentsResult

class StationCommentsFragment : BaseFragment() {
    private var adapter: QuickAdapter<StationCommentsResult.OrderEva>? = null
    private lateinit var srl: LSSwipeRefreshLayout
    private lateinit var stationId: String

    val viewModel: StationCommentsViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.asyncSubscribe(StationCommentsState::result, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            // A first page shorter than 20 items means there is nothing more to load, so load-more
            // is switched off. For example, 12 comments end paging, and a null list counts as 0.
            if ((it.orderEvaList?.size ?: 0) < 20) {
                adapter?.loadMoreEnd()
            }
            adapter?.setNewData(it.orderEvaList)
        }

        // A failed load-more is reported to the adapter as failed, not ended, so paging is not
        // closed off.
        viewModel.asyncSubscribe(StationCommentsState::loadMoreResult, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
            adapter?.loadMoreFail()
        }) {
            // Exactly 20 items keeps paging open with loadMoreComplete, while 7 items ends it.
            if ((it.orderEvaList?.size ?: 0) < 20) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
            adapter?.addData(it.orderEvaList ?: listOf())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_station_comments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        srl = view.findViewById(R.id.srl)
        adapter = adapter(mutableListOf())
        recyclerView.adapter = adapter
        // The showing flag is raised before the first page is requested again, and invalidate
        // lowers it afterwards.
        srl.setOnRefreshListener {
            viewModel.setShowing(true)
            viewModel.comments()
        }
        adapter?.setOnLoadMoreListener({
            viewModel.loadMore()
        }, recyclerView)
        // Requires arguments built by newInstance, or the !! calls throw. The id must be set here,
        // before onStart calls comments().
        stationId = arguments!!.getParcelable<StationArgs>("mvrx:arg")!!.id
        viewModel.setId(stationId)
    }

    override fun onStart() {
        super.onStart()
        viewModel.comments()
    }

    private fun adapter(comments: List<StationCommentsResult.OrderEva>) =
            object : QuickAdapter<StationCommentsResult.OrderEva>(R.layout.rv_item_station_comment, comments) {
                override fun convert(helper: QuickHolder, item: StationCommentsResult.OrderEva) {
                    helper
                            .setText(R.id.title, item.evaUserName ?: "")
                            .setText(R.id.desc, item.evaRemark ?: "")
                            .setText(R.id.time, item.evaTime ?: "")

                    // The score string is halved to fit the bar, so "8" gives 4.0 stars and null
                    // gives 0. A non-numeric score throws NumberFormatException.
                    helper.getView<SimpleRatingBar>(R.id.ratingBar).setRating((item.evaScore ?: "0").toFloat() / 2)
                    GlideApp.with(context!!).load(item.imageUrl ?: "").placeholder(R.mipmap.user_person)
                            .circleCrop()
                            .into(helper.getView<ImageView>(R.id.icon))
                }
            }

    override fun invalidate() {
        // Only acts while the refresh layout is visible, clearing the showing flag and stopping
        // the spinner.
        if (srl.isShown) {
            viewModel.setShowing(false)
            srl.finishRefresh()
        }
    }

    companion object {
        fun newInstance(id: String): StationCommentsFragment {
            val args = Bundle()
            // The key must match the one read back in onViewCreated.
            args.putParcelable("mvrx:arg", StationArgs(id))
            val fragment = StationCommentsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
