/*
 * Shows a wallet screen with the balance, a promotional tip, a fixed list of entries, and buttons
 * that open the withdrawal, recharge, records, invoice and coupon pages. onCreate subscribes to
 * two view models, and their callbacks write straight into the views. onCreateView builds the top
 * bar and the list adapter, and onViewCreated then attaches click handlers to that adapter, so it
 * depends on onCreateView having run first. Most navigation goes through one route, passing the
 * target path as a string extra keyed by that same route.
 */
package com.ls.android.pay.wallet

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.pay.R
import com.ls.android.pay.viewmodel.DiscountViewModel
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.libs.Logout
import com.ls.android.persistence.libs.ext.setBackgroundDividerEnabled
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.viewmodel.WalletState
import com.ls.android.persistence.viewmodel.WalletViewModel
import com.ls.android.persistence.web.WebViewForDsBridgeActivity
import com.ls.android.pay.viewmodel.DiscountViewModelState
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.fragment_pay_wallet.*
import kotlinx.android.synthetic.main.fragment_pay_wallet.view.*
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

@Route(path = "/pay/wallet")
class WalletFragment : BaseFragment() {

  val viewModel: WalletViewModel.ViewModel by fragmentViewModel()
  val discountViewModel: DiscountViewModel.ViewModel by fragmentViewModel()
  val logout: Logout by inject()
  val url: String by inject(named("app_url_name"))
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QMUIStatusBarHelper.setStatusBarDarkMode(activity)
    // The span covers only index 0 to 1, so only the currency sign is drawn at 24dp; for example,
    // accFreeAmt 12.50 becomes "¥ 12.50" with just "¥" enlarged.
    asyncSubscribe(viewModel, WalletState::wallet, onFail = { toast(ErrorEnvelope.fromThrowable(it).msg) }, onSuccess = {

      val balance = SpannableString("¥ ${it.accFreeAmt}")
      balance.setSpan(
          AbsoluteSizeSpan(QMUIDisplayHelper.dpToPx(24)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置指定位置文字的大小
      balanceTextView.text = balance
    })

    // Only the first entry of actList is checked, and the tip is set only when its prodBusiType is
    // "02"; an empty or null list leaves the tip text unchanged.
    asyncSubscribe(discountViewModel, DiscountViewModelState::result, onFail = {
      toast(ErrorEnvelope.fromThrowable(it).msg)
    }, onSuccess = {
      if ("02" == it.actList?.getOrNull(0)?.prodBusiType) {
        // A null actMarks clears the tip to an empty string instead of leaving the old text.
        balanceTipTextView.text = it.actList?.getOrNull(0)?.actMarks ?: ""
      }
    })
  }

  override fun onCreateView(inflater: LayoutInflater,
      savedInstanceState: Bundle?,
      container: ViewGroup?): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    val view = inflater.inflate(R.layout.fragment_pay_wallet, container, false)
    view.topBar.setTitle("我的账户")
    view.topBar.addLeftBackImageButton().setOnClickListener {
      activity?.finish()
    }
    // Withdrawal is not a direct route; it opens wallet_info with the withdrawal path as the
    // extra.
    view.topBar.addRightTextButton("提现", R.id.pay_wallet_toolbar_right).setOnClickListener {
      ARouter.getInstance()
          .build("/wallet/wallet_info")
          .withString("/wallet/wallet_info", "/pay/wallet/withdrawal")
          .navigation()
    }
    view.topBar.setBackgroundResource(R.drawable.shape_wallet_bg)
    view.topBar.setBackgroundDividerEnabled(false)
    view.recyclerView.layoutManager = LinearLayoutManager(activity)
    // The adapter is kept in a field so onViewCreated can attach its item click listener.
    adapter = adapter(WalletList.list()).also { view.recyclerView.adapter = it }
    return view
  }

  /**
   * Stays null until onCreateView assigns it.
   */
  private var adapter: QuickAdapter<WalletList>? = null
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The null branch covers the case where the adapter or its data is null.
    adapter?.setOnItemClickListener { _, _, position ->
      when (adapter?.data?.get(position)) {
        WalletList.RECORDS -> {
          ARouter.getInstance()
              .build("/wallet/wallet_info")
              .withString("/wallet/wallet_info", "/pay/wallet/records")
              .navigation()
        }
        WalletList.INVOICE -> {
          val intent = Intent(requireContext(), WebViewForDsBridgeActivity::class.java)
          // The injected base url and "invoice/#/" are joined with no separator added.
          intent.putExtra("url", "${url}invoice/#/")
          startActivity(intent)
        }
        WalletList.COUPON -> {
          ARouter.getInstance()
              .build("/wallet/wallet_info")
              .withString("/wallet/wallet_info", "/pay/getCoupon/coupon_tabs")
              .navigation()
        }
        null -> {}
      }
    }
    rechargeButton.setOnClickListener {
      ARouter.getInstance()
          .build("/wallet/wallet_info")
          .withString("/wallet/wallet_info", "/pay/recharge")
          .navigation()
    }
  }

  /**
   * Popping the back stack also finishes the host activity.
   */
  override fun popBackStack() {
    super.popBackStack()
    activity?.finish()
  }

  override fun onResume() {
    super.onResume()
    // The wallet is requested again on every resume, so the balance refreshes whenever the screen
    // returns.
    viewModel.wallet()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Reapplies the dark status bar from onCreate each time the fragment is shown again.
    if (!hidden) QMUIStatusBarHelper.setStatusBarDarkMode(activity)
  }

  private fun adapter(list: List<WalletList>): QuickAdapter<WalletList> {
    return object : QuickAdapter<WalletList>(R.layout.pay_rv_item_wallet, list) {
      override fun convert(helper: QuickHolder, item: WalletList) {
        // The row title is the item's string form.
        helper.setText(R.id.title, "$item")
      }
    }
  }

  /**
   * Left empty because the asyncSubscribe callbacks already update the views.
   */
  override fun invalidate() {
  }

  companion object {
    /**
     * Creates the fragment with no arguments.
     */
    fun newInstance() = WalletFragment()
  }
}
