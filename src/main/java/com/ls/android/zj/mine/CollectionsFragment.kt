/*
 * Lists the user's collected charging stations from an MvRx view model, with pull-to-refresh, a
 * tap that opens the station detail screen, and driving navigation from the last known location.
 * onCreate subscribes to three state fields: the loading flag ends the refresh spinner, the
 * station list replaces all adapter data, and a single station redraws one row. These updates go
 * through the nullable adapter, so any that arrive before onViewCreated assigns it are dropped.
 * The cached location is read once and used for both the distance labels and the navigation start
 * point.
 */
package com.ls.android.zj.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.DPoint
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviType
import com.ls.android.base.util.DistanceUtil
import com.ls.android.base.views.LSSwipeRefreshLayout
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.util.AmapUtil
import com.ls.android.persistence.view.LSEmptyView
import com.ls.android.persistence.viewmodel.CollectionsViewModel
import com.ls.android.persistence.viewmodel.CollectionsViewModelState
import com.ls.android.persistence.vo.StationResult
import com.ls.android.zj.R
import kotlinx.android.synthetic.main.zj_fragment_collections.view.*

class CollectionsFragment : BaseFragment() {

    // Fragment-scoped MvRx view model; every state change triggers postInvalidate()
    private val viewModelDelegate = lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            CollectionsViewModel.ViewModel::class.java, CollectionsViewModelState::class.java,
            FragmentViewModelContext(requireActivity(), _fragmentArgsProvider(), this),
            CollectionsViewModel.ViewModel::class.java.name
        ).apply {
            subscribe(
                this@CollectionsFragment,
                subscriber = { this@CollectionsFragment.postInvalidate() })
        }
    }

    val viewModel: CollectionsViewModel.ViewModel by viewModelDelegate

    private var aMapLocationClient: AMapLocationClient? = null
    private var mCurrentPoint: AMapLocation? = null
    private var adapter: QuickAdapter<StationResult>? = null

    // Rendering is handled by the selectSubscribe callbacks in onCreate, so the whole-state redraw
    // triggered by postInvalidate has nothing left to do here.
    override fun invalidate() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when loading turns false and then stops the spinner. requireView() throws if
        // the view does not exist yet or has been destroyed.
        viewModel.selectSubscribe(CollectionsViewModelState::isShowLoading) {
            if (!it) {
                viewModel.showLoading(false)
                requireView().srl.finishRefresh()
            }
        }
        viewModel.selectSubscribe(CollectionsViewModelState::stations) {
            adapter?.setNewData(it)
        }
        viewModel.selectSubscribe(CollectionsViewModelState::station) {
            if (it != null) {
                // Only the row at the station's own position index is replaced. For example, a
                // station with position 3 redraws the fourth row.
                adapter?.setData(it.position, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ) = inflater.inflate(R.layout.zj_fragment_collections, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().topBar.setTitle("我的收藏")
        requireView().topBar.addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }
        // The client is created only to read the cached location and is destroyed right away. No
        // updates are requested, so mCurrentPoint may be null and does not change while this view
        // exists.
        aMapLocationClient = AMapLocationClient(context?.applicationContext)
        mCurrentPoint = aMapLocationClient?.lastKnownLocation
        aMapLocationClient?.onDestroy()
        requireView().recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            // Inside run, the bare name adapter means the RecyclerView's property, so the fragment
            // field is reached through the labeled this.
            this@CollectionsFragment.adapter = adapter(arrayListOf())
            adapter = this@CollectionsFragment.adapter
        }
        adapter?.emptyView = (View.inflate(
            context,
            R.layout.ls_empty_view,
            null
        ) as LSEmptyView).apply {
            setImageResource(R.mipmap.un_collection)
            setTitle("暂无收藏~")
        }
        // Loads the data on first display without turning the loading flag on; only a refresh does
        // that.
        viewModel.collections()
        requireView().srl.setmRefreshListener(object : LSSwipeRefreshLayout.RefreshListener {
            override fun onRefresh() {
                // The loading flag is raised before refetching, and the isShowLoading subscription
                // ends the spinner once it turns false.
                viewModel.showLoading(true)
                viewModel.collections()
            }
        })
        adapter?.setOnItemClickListener { adapter, view, position ->
            findNavController().navigate(R.id.action_collectionsFragment_to_stationDetailTabsFragment, Bundle().apply {
                // A missing id or name is sent as an empty string, and tab index 0 is always
                // passed.
                putString("stationId", this@CollectionsFragment.adapter?.data?.get(position)?.stationId ?: "")
                putString("stationName", this@CollectionsFragment.adapter?.data?.get(position)?.stationName ?: "")
                putInt("tab", 0)
            })
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.distance, R.id.distanceIcon -> {
                    // Missing station coordinates fall back to 0.0.
                    val endPoint =
                        LatLng(this@CollectionsFragment.adapter?.getItem(position)?.lat ?: 0.0, this@CollectionsFragment.adapter?.getItem(position)?.lon ?: 0.0)
                    // If no cached location exists, the route starts from (0.0, 0.0).
                    AmapUtil.navi(
                        LatLng(
                            mCurrentPoint?.latitude ?: 0.0,
                            mCurrentPoint?.longitude ?: 0.0
                        ), endPoint, AmapNaviType.DRIVER, requireActivity()
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance() =
            CollectionsFragment()
    }

    private fun adapter(data: MutableList<StationResult>): QuickAdapter<StationResult> {
        return object : QuickAdapter<StationResult>(R.layout.rv_item_station_collection, data) {
            override fun convert(helper: QuickHolder, item: StationResult?) {
                item?.apply {
                    helper.setText(R.id.title, stationName)
                    helper.setText(R.id.address, stationAddr)
                    // Both views are registered so that taps on them reach the item-child listener
                    // in onViewCreated instead of the whole-row click.
                    helper.addOnClickListener(R.id.distance)
                    helper.addOnClickListener(R.id.distanceIcon)
                    // Shown as free/total, so dcFreeNums 2 and dcNums 5 gives "2/5". Null counts
                    // show as 0.
                    helper.setText(
                        R.id.fastTextView,
                        "${dcFreeNums ?: 0}/${dcNums ?: 0}"
                    )
                    helper.setText(
                        R.id.slowTextView,
                        "${acFreeNums ?: 0}/${acNums ?: 0}"
                    )
                    // The item's distance to the current point is truncated to an Int before
                    // DistanceUtil formats it, so 1234.9 becomes 1234. With no cached location,
                    // the distance is measured from (0.0, 0.0).
                    helper.setText(
                        R.id.distance,
                        DistanceUtil.distance(
                            distance(
                                DPoint(
                                    mCurrentPoint?.latitude ?: 0.0,
                                    mCurrentPoint?.longitude ?: 0.0
                                )
                            ).toInt()
                        )
                    )
                }
            }
        }
    }

}
