/*
 * Base MvRx fragment that builds a loading tip dialog in onCreate and turns lifecycle and
 * ViewPager hint changes into visibility callbacks. setUserVisibleHint, onStart, onResume and
 * onPause all funnel into disPatchFragment, which ignores repeats of currentVisibleState. The
 * first visible transition after a view is created runs onLazyLoad before onFragmentVisible, and
 * each transition is passed on to shown child BaseFragments. Navigation and view-model-first
 * subscription helpers sit alongside.
 */
package com.ls.android.persistence.code

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.DeliveryMode
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.RedeliverOnStart
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlin.reflect.KProperty1

/**
 * describe:基础Fragment类
 */
abstract class BaseFragment : BaseMvRxFragment() {


    //创建的View实例
    private var cacheView: View? = null

    //是否是创建的视图
    protected var isCreateView = false

    //是否第一次显示
    protected var mIsFirstVisible = true

    /**
     * Assigned in onCreate; the showLoading and dismissLoading extensions check it for null before
     * use.
     */
    var loadDialog: QMUITipDialog? = null

    //当前是否可见状态
    protected var currentVisibleState: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The builder calls requireActivity(), so this must run after the fragment is attached,
        // which onCreate guarantees.
        initLoadingDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (activity != null) {
            QMUIViewHelper.requestApplyInsets(activity?.window)
        }

        // Delegates to the subclass overload, whose argument order differs, and keeps the result
        // in cacheView.
        cacheView = onCreateView(inflater, savedInstanceState, container)
        // Marks the view as existing so setUserVisibleHint starts dispatching visibility.
        isCreateView = true
        return cacheView
    }

    // 创建视图
    protected abstract fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    // 初始化加载弹出框
    private fun initLoadingDialog() {
        loadDialog = QMUITipDialog.Builder(requireActivity())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载")
            .create()
    }

    /**
     * 当前Fragment是否在ViewPager中显示的回调
     *
     * @param isVisibleToUser 是否可见
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints that arrive before the view exists are ignored here; onStart picks up the current
        // hint once the fragment starts.
        if (isCreateView) {
            when {
                isVisibleToUser && !currentVisibleState -> disPatchFragment(true)
                !isVisibleToUser && currentVisibleState -> disPatchFragment(false)
                else -> {
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // No currentVisibleState check is needed here because disPatchFragment itself ignores a
        // repeated true.
        if (!isHidden && userVisibleHint) {
            disPatchFragment(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers a pause then resume without a stop, where onStart does not run again;
        // mIsFirstVisible keeps this from acting before the first visible dispatch.
        if (!mIsFirstVisible && !isHidden && userVisibleHint && !currentVisibleState) {
            disPatchFragment(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden && userVisibleHint) {
            disPatchFragment(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting mIsFirstVisible makes onLazyLoad run again on the next visible dispatch after
        // the view is recreated.
        isCreateView = false
        mIsFirstVisible = true;
    }

    override fun onDestroy() {
        super.onDestroy()
        cacheView = null
    }

    /**
     * 统一处理
     * @param visible
     */
    fun disPatchFragment(visible: Boolean) {
        val TAG = javaClass.simpleName
        // Repeated states return early, so onStart followed by onResume both asking for true gives
        // one onFragmentVisible call.
        if (currentVisibleState == visible) {
            return
        }
        currentVisibleState = visible
        if (visible) {
            // Example: the first dispatch of true calls onLazyLoad then onFragmentVisible; a later
            // false then true calls only onFragmentVisible until onDestroyView resets the flag.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onLazyLoad()
            }
            onFragmentVisible()
            dispatchChildFragmentVisibleState(true)
        } else {
            onFragmentInVisible()
            dispatchChildFragmentVisibleState(false)
        }
    }


    /**
     * 当前页面对用户可见时的回调，首次可见时会先回调onLazyLoad
     */
    open fun onFragmentVisible() {
    }

    /**
     * 当前页面对用户不可见时的回调
     */
    open fun onFragmentInVisible() {
    }

    /**
     * 显示时第一次加载数据的回调
     */
    open fun onLazyLoad() {
    }

    /**
     * 对于同一个Fragment的所有子Fragment的生命周期回调分发
     *
     */
    private fun dispatchChildFragmentVisibleState(visible: Boolean) {
        val fragments = childFragmentManager?.fragments
        if (fragments != null && !fragments.isEmpty()) {
            for (i in fragments.indices) {
                val childFragment = fragments[i]
                // Only children that are themselves BaseFragment, not hidden and with a true hint
                // receive the state; other children are skipped.
                if (childFragment is BaseFragment && !childFragment.isHidden && childFragment.userVisibleHint) {
                    childFragment.disPatchFragment(visible)
                }
            }
        }
    }

    open fun popBackStack() {
        findNavController().navigateUp()
    }

    /**
     * 加载Fragment
     *
     * @param containerViewId 控件的id
     * @param fragment
     */
    protected fun addFragment(containerViewId: Int, fragment: Fragment) {
        if (fragmentManager == null) {
            throw NullPointerException("fragmentManager is null")
        }
        val trx = requireFragmentManager().beginTransaction()
        trx.add(containerViewId, fragment)
        trx.commit()
    }

    /**
     * MvRx subscriptions in the form that names the view model first.
     */
    @JvmName("asyncSubscribeTo")
    fun <S : MvRxState, T> asyncSubscribe(
        viewModel: BaseMvRxViewModel<S>,
        asyncProp: KProperty1<S, Async<T>>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        onFail: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
    ) = viewModel.asyncSubscribe(asyncProp, deliveryMode, onFail, onSuccess)

    /**
     * Forwards to the view-model-receiver form of selectSubscribe, with delivery defaulting to
     * RedeliverOnStart.
     */
    @JvmName("selectSubscribeTo")
    fun <S : MvRxState, A> selectSubscribe(
        viewModel: BaseMvRxViewModel<S>,
        prop1: KProperty1<S, A>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        subscriber: (A) -> Unit
    ) = viewModel.selectSubscribe(prop1, deliveryMode, subscriber)

    /**
     * 页面间路由跳转(用于单个参数传递)
     */
    protected fun navigateTo(@IdRes actionId: Int, arg: Parcelable? = null) {
        // With no argument the bundle is null; otherwise the parcelable is stored under the key
        // MvRx uses for fragment arguments, so the destination can read it as its args.
        val bundle = arg?.let { Bundle().apply { putParcelable("mvrx:arg", it) } }
        findNavController().navigate(actionId, bundle)
    }


}
