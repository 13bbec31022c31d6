/*
 * Lets the user type a licence plate on a popup plate keyboard and submit it through the view
 * model, with an optional car model that arrives over EventBus. onCreate registers for events and
 * subscribes to the view model's result, and that subscription outlives the view. onViewCreated
 * sets up the keyboard and the submit button, which stores the plate and calls add. The result
 * hides the loading state and shows its message, and the screen pops back only when ret is 200.
 * The keyboard is dismissed when the fragment is hidden or its view is destroyed.
 */
package com.ls.android.user.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.event.UserEvent
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CarBrandsResult
import com.ls.android.user.R
import com.parkingwang.keyboard.KeyboardInputController
import com.parkingwang.keyboard.MessageHandler
import com.parkingwang.keyboard.PopupKeyboard
import kotlinx.android.synthetic.main.fragment_user_car_add.*
import kotlinx.android.synthetic.main.fragment_user_car_add.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/cars/add")
class AddCarFragment : BaseFragment() {

    companion object {
        fun newInstance(): AddCarFragment = AddCarFragment()
    }

    val viewModel: AddCarViewModel.ViewModel by fragmentViewModel()
    lateinit var mPopupKeyboard: PopupKeyboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        // The first lambda handles a failed request and the second a completed one, and both
        // dismiss the loading shown by the submit button; uniqueOnly with this id keeps one result
        // from being delivered again to a rebuilt view.
        asyncSubscribe(viewModel, AddCarViewModelState::result, uniqueOnly("result_id"), {
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            dismissLoading()
            toast(it.msg)
            // A reply such as ret 500 still shows its msg but leaves the user on this screen to
            // retry.
            if (it.ret == 200) {
                popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val v = inflater.inflate(R.layout.fragment_user_car_add, container, false)

        v.topBar.apply {
            setTitle("新增车辆")
            addLeftBackImageButton().setOnClickListener {
                popBackStack()
            }
        }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mInputView.performFirstFieldView()

        mPopupKeyboard = PopupKeyboard(activity)
        mPopupKeyboard.attach(mInputView, activity)
        mPopupKeyboard.controller
                .setDebugEnabled(false)
                .setMessageHandler(object : MessageHandler {
                    override fun onMessageTip(message: Int) {

                    }

                    override fun onMessageError(message: Int) {

                    }
                })
                .bindLockTypeProxy(object : KeyboardInputController.ButtonProxyImpl(chargeLicenseNoButton) {
                    override fun onNumberTypeChanged(isNewEnergyType: Boolean) {
                        super.onNumberTypeChanged(isNewEnergyType)

                        if (isNewEnergyType) {
                            chargeLicenseNoButton.text = "切换七位车牌号 >"
                        } else {
                            chargeLicenseNoButton.text = "切换八位车牌号 >"
                        }
                    }
                })
                .updateNumberLockType("", true)
        mPopupKeyboard.show(activity)

        brandsLL.setOnClickListener {
        }

        submitButton.setOnClickListener {

            // A plate shorter than seven characters is rejected before loading is shown or any
            // request is sent.
            if (mInputView.number.length < 7) {
                toast("请输入正确的车牌号")
                return@setOnClickListener
            }

            showLoading()

            viewModel.setLicenseNo(mInputView.number ?: "")
            viewModel.add()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hiding acts here: showing the fragment again does not reopen the keyboard.
        if (hidden) {
            if (mPopupKeyboard.isShown) {
                mPopupKeyboard.dismiss(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (mPopupKeyboard.isShown) {
            mPopupKeyboard.dismiss(activity)
        }
    }

    // Registered in onCreate, so it stays registered while the view is rebuilt.
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEventResult(event: UserEvent) {

        // Events of any other type are ignored.
        if (event.type == UserEvent.CURRENT_CAR) {
            // A null model clears the model text and the model sent with the car.
            val model = event.obj1 as CarBrandsResult.Model?

            viewModel.setModel(model?.modelId, model?.modelName)
            // While the view is down (it stays registered) only the model is kept.
            modelTextView?.text = model?.modelName ?: ""
        }
    }

    /**
     * Left empty because UI updates come from asyncSubscribe and the event handler, not from state
     * rendering.
     */
    override fun invalidate() {

    }
}
