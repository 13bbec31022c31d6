/*
 * Builds the user's "mine" screen as an Epoxy grid driven by MvRx view-model state: a logged-in or
 * guest header, a card with coupon count and balance, a car card when logged in, and a carousel
 * group. onCreate subscribes to wallet failures, onCreateView attaches the controller to the
 * recycler, and onStart asks the view model to reload login, wallet and cars. Each state change
 * reaches invalidate, which rebuilds the models. Between onViewCreated and onDestroyView the
 * fragment listens on the default EventBus and reloads wallet and cars on MINE events.
 */
package com.ls.android.user.mine

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.BaseEpoxyFragment
import com.ls.android.persistence.code.simpleController
import com.ls.android.persistence.event.FragmentLifecycleEvent
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CarsResult
import androidx.navigation.fragment.findNavController
import com.ls.android.user.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * Implements the carousel group's callbacks so the group built at the end of the controller can
 * report clicks back here.
 */
class MineFragment : BaseEpoxyFragment(), GlidCarouseModelGroup.AdapterCallbacks {

    private val viewModel: MineViewModel.ViewModel by fragmentViewModel()  // 通过这样拿到vm 跟 Activity 没有关系 保证了生命周期

    /**
     * Injected by Koin; the header reads the user's name and mobile from it, falling back to empty
     * strings.
     */
    internal val currentUser: CurrentUserType by inject()

    override fun onCollication() {
        toast("onCollication")
    }


    private lateinit var recyclerView: EpoxyRecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only failures are handled: the throwable becomes an ErrorEnvelope and its message is
        // toasted.
        viewModel.asyncSubscribe(MineState::walletResult, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mine, container, false)

        recyclerView = view.findViewById(R.id.epoxyRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.setController(epoxyController)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so events arrive only while a view exists;
        // EventBus throws if the same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this)
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen reloads login status, wallet and cars.
        viewModel.refreshLogin()
        viewModel.wallet()
        viewModel.cars()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    override fun invalidate() {
        // requireView throws if this runs while no view exists.
        requireView().findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView).requestModelBuild();
    }


    override fun epoxyController() = simpleController(this, viewModel) { controller, state ->
        if (state.isLogin) {
            LoginHeadRowModel_()
                .id("loginHeadRow")
                .title(currentUser.user?.name() ?: "")
                .mobile(currentUser.user?.mobile ?: "")
                .image(state.headImage)
                .settingClickListener { model, parentView, clickedView, position ->
                    findNavController().navigate(R.id.action_mainFragment_to_settingFragment)
                }
                .clickListener { model, parentView, clickedView, position ->
                    findNavController().navigate(R.id.action_mainFragment_to_userFragment)
                }
                .addTo(controller)
        } else {
            UnLoginHeadRowModel_()
                .id("unLoginHeadRow")
                .title(getString(R.string.login_and_register))
                .clickListener { model, parentView, clickedView, position ->
                    findNavController().navigate(R.id.action_login)
                }.addTo(controller)
        }

        // 单位字符按 0.6 倍字号显示
        val sizeSpan = RelativeSizeSpan(0.6f)
        // With couponsCount 3 this gives "3张", and the span below covers index 1 to 2, which is
        // only the unit character.
        val coupons = state.couponsCount.toString() + "张"
        val couponsSpan = SpannableString(coupons)
        couponsSpan.setSpan(sizeSpan, coupons.length - 1, coupons.length, 0)

        // With a balance of 12.5 this gives "12.5元", and the span covers index 4 to 5.
        val balance = state.balance.toString() + "元"
        val balanceSpan = SpannableString(balance)
        balanceSpan.setSpan(sizeSpan, balance.length - 1, balance.length, 0)

        BlueCardRowModel_()
            .id("blueCardRow")
            .coupons(couponsSpan)
            .balance(balanceSpan)
            .balanceClickListener { _, _, _, _ -> }
            .couponsClickListener { _, _, _, _ -> }
            .addTo(controller)


        // The car row appears only for a logged-in user whose car data differs from an empty
        // CarsResult().
        if (state.isLogin && state.car != CarsResult()) {
            val carList = state.car.carList
            val carRow = CarCardRowModel_()
                .id("carCardRow")
            if (!carList.isNullOrEmpty()) {
                // Only the first car is shown, and each of its fields may be null.
                val car = carList[0]
                carRow.image(car?.modelImg)
                carRow.title(car?.modelName)
                carRow.license(car?.licenseNo)
                // A missing range falls back to the dash placeholder.
                carRow.mileage("续航里程" + (car?.contMileage ?: " - - ") + " 公里")
                carRow.unCarViewVisibility(false)
                carRow.carViewVisibility(true)
            }else{
                // An empty or null list shows the "no car" view instead.
                carRow.unCarViewVisibility(true)
                carRow.carViewVisibility(false)
            }

            carRow.carsClickListener { model, parentView, clickedView, position -> }
            carRow.addClickListener { model, parentView, clickedView, position -> }
            carRow.addTo(controller)
        }

        // The carousel is added in every state, logged in or not, with this fragment as its
        // callback.
        GlidCarouseModelGroup(MineData.huawei(), this)
            .addTo(controller)
    }

    // 监听得到订阅的 Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentLifecycleEventResult(event: FragmentLifecycleEvent) {
        // Other event types are ignored, and login status is not refreshed here.
        if (event.type == FragmentLifecycleEvent.MINE) {
            viewModel.wallet()
            viewModel.cars()
        }
    }
}
