/*
 * Shows one station in a fragment with three tabs over a pager, plus a top-bar button that adds
 * the station to, or removes it from, the user's collections. ARouter fills stationId, stationName
 * and tab. onViewCreated hands the id and name to the collections view model and, for a logged-in
 * user, asks whether the station is collected. Subscriptions set up in onCreate react to that
 * lookup and to add or delete results by repainting the button and rebinding its click. Each
 * handler reaches the button through getView()!!, so results must arrive while the view exists.
 */
package com.ls.android.zj.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.views.IconButton
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.ext.setBackgroundDividerEnabled
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.viewmodel.CollectionsViewModel
import com.ls.android.persistence.viewmodel.CollectionsViewModelState
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import org.koin.android.ext.android.inject

@Route(path = "/zj/station/0")
class StationDetailTabsFragment: BaseFragment() {

    /**
     * Filled by ARouter.inject in onCreate; stays null if the route gives no value, and later uses
     * replace null with an empty string.
     */
    @Autowired
    @JvmField var stationId: String? = null

    @Autowired
    @JvmField var stationName: String? = null

    /**
     * Index of the pager page shown first; for example, 2 opens the third page, and null falls
     * back to 0.
     */
    @Autowired
    @JvmField var tab: Int? = 0

    val stationArgs: StationDetailTabsFragmentArgs by navArgs()

    private val collectionViewModel: CollectionsViewModel.ViewModel by fragmentViewModel()

    val currentUser: CurrentUserType by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads the injected stationId, stationName and tab.
        ARouter.getInstance().inject(this)

        // Any storeFlag other than "1" sets the button's click to delete, and "1" sets it to add.
        // The button becomes visible only after this lookup succeeds.
        collectionViewModel.asyncSubscribe(CollectionsViewModelState::collectionByIdResult,
            onFail = { it ->
                Toast.makeText(requireActivity(), ErrorEnvelope.fromThrowable(it).msg, Toast.LENGTH_SHORT).show()
            }, onSuccess = { it ->
                collectionViewModel.status(it.storeFlag != "1")
                if (it.storeFlag != "1"){
                    deleteCollection()
                }else{
                    addCollection()
                }
                getView()!!.findViewById<IconButton>(R.id.collectionsIconButton).visibility = View.VISIBLE
            })

        // uniqueOnly() keeps an add result that was already handled from being delivered again. On
        // success, the button switches to delete mode.
        collectionViewModel.asyncSubscribe(CollectionsViewModelState::submitResult,
            deliveryMode = uniqueOnly(),
            onFail = { it ->
                dismissLoading()
                Toast.makeText(requireActivity(), ErrorEnvelope.fromThrowable(it).msg, Toast.LENGTH_SHORT).show()
            }, onSuccess = { it ->
                dismissLoading()
                deleteCollection()
                Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            })

        // After a successful delete, the button returns to add mode. Either way the spinner from
        // the click is dismissed.
        collectionViewModel.asyncSubscribe(CollectionsViewModelState::deleteResult,
            onFail = { it ->
                dismissLoading()
                Toast.makeText(requireActivity(), ErrorEnvelope.fromThrowable(it).msg, Toast.LENGTH_SHORT).show()
            }, onSuccess = { it ->
                dismissLoading()
                addCollection()
                Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Shows the white icon and makes a click start the add. The spinner shown here is dismissed by
     * the submitResult subscription.
     */
    private fun addCollection(){
        getView()!!.findViewById<IconButton>(R.id.collectionsIconButton).setText(getString(R.string.zj_icon_souchang))
        getView()!!.findViewById<IconButton>(R.id.collectionsIconButton).setTextColor(ContextCompat.getColor(context!!, R.color.white))
        getView()!!.findViewById<IconButton>(R.id.collectionsIconButton).setOnClickListener {
            showLoading()
            collectionViewModel.addCollection()
        }
    }

    /**
     * Mirror of addCollection: gorse-coloured icon, and a click requests a delete whose outcome
     * the deleteResult subscription handles.
     */
    private fun deleteCollection(){
        getView()!!.findViewById<IconButton>(R.id.collectionsIconButton).setText(getString(R.string.zj_icon_pingjia))
        getView()!!.findViewById<IconButton>(R.id.collectionsIconButton).setTextColor(ContextCompat.getColor(context!!, R.color.gorse))
        getView()!!.findViewById<IconButton>(R.id.collectionsIconButton).setOnClickListener {
            showLoading()
            collectionViewModel.deleteCollection()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.zj_fragment_station_detail_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button added to the top bar pops this fragment off the back stack.
        getView()!!.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { popBackStack() }
        getView()!!.findViewById<QMUITopBarLayout>(R.id.topBar).setBackgroundDividerEnabled(false)
        initTabs()
        initPagers()
        // A missing id or name reaches the view model as an empty string.
        collectionViewModel.collectionId(stationId ?: "")
        collectionViewModel.stationName(stationName ?: "")
        // The collection lookup runs only for a logged-in user.
        if (currentUser.isLogin()){
            collectionViewModel.getCollection()
        }

        getView()!!.findViewById<IconButton>(R.id.shareIconButton).setOnClickListener {
        }

    }

    /**
     * Left empty because the collection button is driven by the subscriptions, not by re-rendering
     * state.
     */
    override fun invalidate() {
    }

    /**
     * Tabs are added by hand before the pager is attached. The selected tab grows to 16sp and the
     * others go back to 14sp, and notifyDataChanged redraws the new size.
     */
    private fun initTabs() {
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).setDefaultNormalColor(ContextCompat.getColor(context!!, R.color.white))
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).setDefaultSelectedColor(ContextCompat.getColor(context!!, R.color.white))
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).setIndicatorDrawable(ContextCompat.getDrawable(context!!, R.drawable.shape_indicator))
        val fillTab= QMUITabSegment.Tab("详情")
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).addTab(fillTab)
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab("充电桩"))
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab("评论"))
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).setMode(QMUITabSegment.MODE_FIXED)
        // The base size matches the unselected size, so only the selected tab ever differs.
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).setTabTextSize(QMUIDisplayHelper.sp2px(context, 14))
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
            override fun onTabUnselected(index: Int) {
                getView()!!.findViewById<QMUITabSegment>(R.id.tabs).getTab(index).setTextSize(
                    QMUIDisplayHelper.sp2px(context,
                        14
                    )
                )
                getView()!!.findViewById<QMUITabSegment>(R.id.tabs).notifyDataChanged()
            }

            override fun onTabSelected(index: Int) {
                getView()!!.findViewById<QMUITabSegment>(R.id.tabs).getTab(index).setTextSize(
                    QMUIDisplayHelper.sp2px(context,
                        16
                    )
                )
                getView()!!.findViewById<QMUITabSegment>(R.id.tabs).notifyDataChanged()
            }

            override fun onDoubleTap(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }
        })
    }


    private fun initPagers() {
        // Each page is built by the adapter for the same station id, which is empty when none was
        // routed.
        val stationDetailPagerAdapter = StationDetailPagerAdapter(childFragmentManager, stationId ?: "")
        getView()!!.findViewById<QMUIViewPager>(R.id.viewPager).setAdapter(stationDetailPagerAdapter)
        // A limit of 2 on each side keeps all three pages alive, so switching tabs does not
        // rebuild them.
        getView()!!.findViewById<QMUIViewPager>(R.id.viewPager).setOffscreenPageLimit(2)
        // Passing false keeps the hand-made tabs from initTabs instead of taking titles from the
        // adapter, so initTabs must run first.
        getView()!!.findViewById<QMUITabSegment>(R.id.tabs).setupWithViewPager(getView()!!.findViewById<QMUIViewPager>(R.id.viewPager), false)
        getView()!!.findViewById<QMUIViewPager>(R.id.viewPager).setCurrentItem(tab ?: 0)

    }

}
