/*
 * Shows the routes stored in a local Realm database as a list of cards and opens a detail screen
 * when one is tapped. The Realm is opened in onCreate and closed in onDestroy. In between,
 * onViewCreated builds the adapter over a shared list, and every onResume refills that list from a
 * fresh Realm query. A tap copies the chosen Realm object into a plain model and passes it through
 * navigation arguments. The MvRx view model is created lazily and subscribed, but nothing on the
 * screen reads its state.
 */
package com.ls.android.zj.routeguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.ls.android.base.util.StringUtils
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.zj.R
import com.ls.android.zj.realm.ZJRealmConfig
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import io.realm.Realm

/**
 * Lists the routes saved in the local Realm and opens their details.
 */
class RouteMyRouteFragment : BaseFragment() {

    /**
     * postInvalidate from the view model subscription ends up here. The list comes from Realm
     * rather than from view model state, so nothing is redrawn.
     */
    override fun invalidate() {

    }

    /**
     * Built on first access and scoped to this fragment through FragmentViewModelContext, with the
     * class name as the key. Every state change posts an invalidate.
     */
    private val viewModelDelegate = lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            RouteMyRouteViewModel.ViewModel::class.java, LoginState::class.java,
            FragmentViewModelContext(requireActivity(), _fragmentArgsProvider(), this),
            RouteMyRouteViewModel.ViewModel::class.java.name
        ).apply { subscribe(this@RouteMyRouteFragment, subscriber = { postInvalidate() }) }
    }

    val viewModel: RouteMyRouteViewModel.ViewModel
            by viewModelDelegate


    /**
     * The queries in initData and the adapter's reads of live objects only work while this is
     * open, that is, between onCreate and onDestroy.
     */
    private lateinit var myRouteInfoRealm: Realm

    private var mAdapter: QuickAdapter<RouteLineInfoRealm>? = null
    /**
     * The adapter receives this same list when it is created, and initData clears and refills it.
     * It holds live Realm objects, not copies.
     */
    private var mRouteLineInfoRealmList = arrayListOf<RouteLineInfoRealm>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myRouteInfoRealm = Realm.getInstance(ZJRealmConfig.config())
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?
    ): View {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.route_fragment_my_route_line, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("我的路线");
        // The back button finishes the whole activity instead of popping the navigation stack.
        view.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
            .setOnClickListener(View.OnClickListener { requireActivity().finish() })

        // This must run after the view exists, because initialize looks up the recycler view
        // through requireView.
        initialize()

    }


    override fun onStart() {
        super.onStart()

    }


    override fun onDestroy() {
        super.onDestroy()
        myRouteInfoRealm.close()

    }

    /**
     * Sets up the recycler view once for each created view. The adapter starts with the shared
     * list, which stays empty until onResume calls initData.
     */
    private fun initialize() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity)

        mAdapter = adapter(mRouteLineInfoRealmList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (adapter != null && adapter!!.data != null && adapter!!.data.size > position && adapter!!.data.get(position) != null) {
                 var realmObject = adapter!!.data.get(position) as RouteLineInfoRealm
                 // Copies each field into a parcelable model and turns the three Realm lists into
                 // ArrayLists. The detail screen therefore receives values that do not depend on
                 // this fragment's Realm.
                 var typedRouteInfoModel = RouteLineInfoModel().apply {
                     id = realmObject.id
                     startLocName= realmObject.startLocName
                     endLocName = realmObject.endLocName
                     wayDesc = realmObject.wayDesc
                     allLength = realmObject.allLength
                     allTime = realmObject.allTime
                     startList = realmObject.startList.mapTo(ArrayList(),{it})
                     endList= realmObject.endList.mapTo(ArrayList(),{it})
                     wayStationList=realmObject.wayStationList.mapTo(ArrayList(),{it})
                 }
                findNavController().navigate(
                    R.id.action_routeMyRouteFragment_to_routeSelectDetailFragment,
                    Bundle().apply {
                        putParcelable("RouteLineInfoModel", typedRouteInfoModel)
                        putInt("viewType", 0)
                    })


            }


        }

    }


    /**
     * Requires mAdapter, so it can only run after initialize. It copies every stored route into
     * the shared list and then hands that list back to the adapter.
     */
    private fun initData() {

        var routeInfoList =
            myRouteInfoRealm.where(RouteLineInfoRealm::class.java).findAll()
        mRouteLineInfoRealmList.clear()
        routeInfoList.forEach { data ->
            mRouteLineInfoRealmList.add(data)
        }
        mAdapter!!.setNewData(mRouteLineInfoRealmList)
    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume also shows routes saved while another screen was in front.
        initData()


    }


    private fun adapter(orders: List<RouteLineInfoRealm>) =
        object : QuickAdapter<RouteLineInfoRealm>(
            R.layout.route_rv_item_my_route_line,
            orders
        ) {

            override fun convert(holder: QuickHolder, appListBean: RouteLineInfoRealm) {

                // Gives each card an 8dp corner radius, an 8dp shadow elevation and a shadow alpha
                // of 0.08.
                holder.getView<QMUIFrameLayout>(R.id.body).setRadiusAndShadow(
                    QMUIDisplayHelper.dpToPx(8),
                    QMUIDisplayHelper.dpToPx(8),
                    0.08f
                )
                holder.setText(
                    R.id.startCityNameTv,
                    StringUtils.nullStrToEmpty(appListBean.startLocName)
                )
                holder.setText(
                    R.id.endCityNameTv,
                    StringUtils.nullStrToEmpty(appListBean.endLocName)
                )
                // When the way-station list is null or empty, the text is cleared so a recycled
                // row does not keep an earlier count.
                if (appListBean.wayStationList != null && appListBean.wayStationList.size > 0) {
                    holder.setText(
                        R.id.wayPointStationInfoTv,
                        "途径" + appListBean.wayStationList.size + "个站"
                    )
                } else {
                    holder.setText(R.id.wayPointStationInfoTv, "")
                }
                if (appListBean.allTime > 0) {
                    // allTime is split as a number of seconds. For example, 3725 gives h=1, m=2,
                    // s=5 and shows 1小时2分钟5秒.
                    var timeM = appListBean.allTime
                    var s = timeM % 60
                    var m = (timeM / 60) % 60
                    var h = timeM / (60 * 60)
                    holder.setText(
                        R.id.allTimeRouteTv,
                        StringUtils.nullStrToEmpty("$h" + "小时" + "$m" + "分钟" + "$s" + "秒")
                    )
                } else {
                    holder.setText(R.id.allTimeRouteTv, "")
                }
                // The length is divided by 1000 and followed by 公里, so 25000 shows as 25公里. A zero
                // or negative length clears the text.
                if (appListBean.allLength > 0) {
                    holder.setText(
                        R.id.allLengthRouteTv,
                        StringUtils.nullStrToEmpty(appListBean.allLength / 1000) + "公里"
                    )
                } else {
                    holder.setText(R.id.allLengthRouteTv, "")
                }
            }

        }

}
