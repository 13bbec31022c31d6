/*
 * Shows one tab of a charging station's gun list. Tab 0 lists guns whose gunSubtype contains "02"
 * and tab 1 lists the others. The fragment reads its tab position and a StationResult from the
 * arguments written by newInstance, then builds one QuickAdapter row per gun. Tapping a row either
 * routes to login or, for a gun whose busy status contains "02", checks the wallet balance against
 * the configured thresholds. The balance arrives asynchronously from the WalletViewModel
 * subscription made in onCreate.
 */
package com.ls.android.station

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.ParserUtils
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.isLogin
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.view.LSProgressBar
import com.ls.android.persistence.viewmodel.WalletState
import com.ls.android.persistence.viewmodel.WalletViewModel
import com.ls.android.persistence.vo.StationResult
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.inject

class StationPilesFragment : BaseFragment() {

    companion object {
        const val POSITION = "position"

        /**
         * The station is stored under MvRx.KEY_ARG and the tab under POSITION; onViewCreated reads
         * both keys back, so they must match.
         */
        fun newInstance(position: Int, station: StationResult): StationPilesFragment {
            val bundle = Bundle()
            bundle.putInt(POSITION, position)
            bundle.putParcelable(MvRx.KEY_ARG, station)

            val fragment = StationPilesFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private var adapter: QuickAdapter<StationResult.Gun>? = null
    val walletViewModel: WalletViewModel.ViewModel by fragmentViewModel(WalletViewModel.ViewModel::class)

    // tag position
    private var position = -1
    /**
     * Stays 0 until the wallet subscription succeeds, so a tap before then is checked against a
     * balance of 0.
     */
    private var balance = 0.toDouble()

    val currentConfig: CurrentConfigType by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On failure only a toast is shown and balance keeps its last value. On success a null
        // accPayCustAmt is parsed as "0".
        walletViewModel.asyncSubscribe(WalletState::wallet, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            dismissLoading()
            balance = ParserUtils.parseDouble(it.accPayCustAmt ?: "0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?,
        container: ViewGroup?
    ) = inflater.inflate(R.layout.fragment_station_piles, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        arguments?.let {
            position = it.getInt(POSITION, -1)
            val station = it.getParcelable<StationResult>(MvRx.KEY_ARG)
            // With no guns the recycler never gets an adapter or a click listener.
            if (station?.gunList.isNullOrEmpty()) return@let

            val data = ArrayList<StationResult.Gun>()
            // Any position other than 0 or 1 leaves data empty. A gun with a null gunSubtype makes
            // contains yield null, which equals neither true nor false, so that gun appears in
            // neither tab; null guns are skipped the same way.
            when (position) {
                0 ->
                    station?.let {
                        it.gunList!!.forEach { gun ->
                            if (gun?.gunSubtype?.contains("02") == true) {
                                data.add(gun)
                            }
                        }
                    }
                1 ->
                    station?.let {
                        it.gunList!!.forEach { gun ->
                            if (gun?.gunSubtype?.contains("02") == false) {
                                data.add(gun)
                            }
                        }
                    }
            }

            adapter = adapter(data)
            recyclerView.adapter = adapter
            // This lambda's position is the tapped row index and shadows the fragment's tab
            // position field.
            adapter?.setOnItemClickListener { _, _, position ->
                if (isLogin()) {
                    val gunBusiStatus = adapter?.getItem(position)?.gunBusiStatus ?: ""
                    // Only a status containing "02" moves on to the balance check, so "0201"
                    // passes and "03" gets the toast.
                    if (gunBusiStatus.contains("02"))
                        nextStartOrderPreview(adapter?.getItem(position))
                    else
                        toast("当前桩暂时无法使用")
                } else {
                    // A logged-out user is sent to the login route with NEW_TASK and CLEAR_TOP
                    // flags instead of starting an order.
                    ARouter.getInstance()
                        .build("/login/0")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                }
            }
        }
    }

    /**
     * 下单前的余额检查
     */
    private fun nextStartOrderPreview(gun: StationResult.Gun?) {
        val promptBalance = currentConfig.promptBalance() // 低余额提醒
        val availableBalance = currentConfig.availableBalance() // 可用余额

        // Worked bands with availableBalance 5 and promptBalance 20: a balance of 10 (or exactly
        // 5) takes this branch, 3 takes the next one, and 25 falls into the empty branch. The
        // final else is reached only when balance equals availableBalance and promptBalance is not
        // above it, for example when all three values are 5.
        if (balance >= availableBalance && balance < promptBalance) {
            val title = getString(R.string.station_balance_insufficient_title)
            val message = getString(R.string.station_balance_insufficient_message, promptBalance)
            messageDialog(title, message)
                .addAction(getString(R.string.station_continue)) { dialog, index ->
                    dialog.dismiss()
                }
                .addAction(getString(R.string.station_recharge)) { dialog, index ->
                    dialog.dismiss()
                }
                .show()

        } else if (balance < availableBalance) {
            val title = getString(R.string.station_balance_insufficient_title)
            // The message is formatted with promptBalance, not availableBalance.
            val message = getString(R.string.station_balance_no_message, promptBalance)
            messageDialog(title, message)
                .addAction(getString(R.string.station_recharge)) { dialog, index ->
                    dialog.dismiss()
                }
                .show()
        } else if (balance > availableBalance) {
        } else {
            toast("计费参数异常，请检查后台配置")
        }
    }

    private fun adapter(data: List<StationResult.Gun>): QuickAdapter<StationResult.Gun> {
        return object : QuickAdapter<StationResult.Gun>(R.layout.rv_item_pile, data) {
            @SuppressLint("SetTextI18n")
            override fun convert(
                helper: QuickHolder,
                item: StationResult.Gun?
            ) {
                helper.setText(R.id.name, "编号：" + (item?.qrCode ?: ""))
                helper.setText(R.id.gunId, item?.displayGunName ?: "")
                helper.setText(R.id.queue, item?.queuingNumber ?: "")
                helper.setText(R.id.power, "功率：" + (item?.power ?: "- -") + "kW")

                val gunBusiStatus = item?.gunBusiStatus ?: ""

                // The status view flag is driven by a substring test, while the colors below use
                // the exact-match status(), so the two can disagree for multi-code strings.
                if (gunBusiStatus.contains("02")) {
                    helper.setGone(R.id.status, true)
                } else {
                    helper.setGone(R.id.status, false)
                }

                val progressBar = helper.getView<LSProgressBar>(R.id.circleProgressBar)
                progressBar.setBarColor(
                    ContextCompat.getColor(context!!, R.color.qmui_config_color_background),
                    ContextCompat.getColor(context!!, status(item?.gunBusiStatus ?: ""))
                )

                // An empty soc becomes "0" so the later parse has a number to read.
                var soc: String = item?.soc ?: "0"
                if (soc.isEmpty()) {
                    soc = "0"
                }
                // Strips "%" and truncates, so "45.6%" becomes 45 and any unparsable text becomes
                // 0.
                val socValue = soc.replace("%", "").trim().toDoubleOrNull()?.toInt() ?: 0
                helper.setGone(R.id.ldtime_tv, false)
                // For a status containing "08" or "09", the row shows the time elapsed since
                // lastUpTime, which must match the yyyy-MM-dd HH:mm:ss pattern.
                if (item != null && (item.gunBusiStatus?.contains("08") ?: false
                            || item.gunBusiStatus?.contains("09") ?: false)
                ) {
                    helper.setGone(R.id.ldtime_tv, true)
                    val startDate = DateTime.parse(
                        item.lastUpTime,
                        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    )
                    val endDate = DateTime.now()
                    val interval = Interval(startDate, endDate)
                    // 使用DateTime对象
                    val minutes = interval.toPeriod().minutes
                    val totalMinutes = interval.toPeriod(PeriodType.minutes()).minutes
                    // Example for 1 day 2 h 5 min: totalMinutes is 1565 and minutes is 5, so hour
                    // is 1560 / 60 = 26 and the text reads 26小时5分钟. Days are therefore shown as
                    // hours.
                    val wholeHourMinutes = totalMinutes - minutes
                    val hour = wholeHourMinutes / 60
                    helper.setText(R.id.ldtime_tv, "${hour}小时${minutes}分钟")
                }
                // A status containing "03" with a positive soc shows a progress ring at the soc
                // value. The ldTime text here replaces any elapsed-time text set above.
                if (item != null && (item.gunBusiStatus?.contains("03") ?: false)
                    && socValue > 0) {
                    progressBar.setProgress(socValue)
                    helper.setText(R.id.ldtime_tv, (item.ldTime ?: "- -") + "分钟")
                    helper.setGone(R.id.ldtime_tv, true)

                    val ssb = SpannableString(soc)
                    // Example "45%": indexOf is 2 and length is 3, so only the "%" is drawn at
                    // 8sp.
                    if (soc.indexOf("%") >= 0) {
                        ssb.setSpan(
                            AbsoluteSizeSpan(
                                QMUIDisplayHelper.sp2px(
                                    context,
                                    8
                                )
                            ), soc.indexOf("%"), soc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    helper.setText(R.id.soc, ssb)

                } else {
                    // Every other case draws a full ring and shows the status name in the status
                    // color instead of a percentage.
                    progressBar.setProgress(100)
                    helper.setTextColor(
                        R.id.soc,
                        ContextCompat.getColor(context!!, status(item?.gunBusiStatus ?: ""))
                    )
                    helper.setText(R.id.soc, item?.gunBusiStatusName ?: "- -")
                }
            }
        }
    }

    private fun messageDialog(
        title: String,
        message: String
    ): QMUIDialog.MessageDialogBuilder {
        // Returns the builder unshown so callers can add their own actions before calling show().
        return QMUIDialog.MessageDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
    }

    // 枪状态对应的颜色
    @ColorRes
    internal fun status(status: String): Int {
        // Empty text maps to color_cc. Otherwise only exact codes are matched: "02" maps to
        // colorAccent, and "03", "04" and "08" map to neon_carrot. Every other value, including
        // unknown and compound codes, maps to pumice.
        if (TextUtils.isEmpty(status)) return R.color.color_cc
        return when (status) {
            "01"
                -> R.color.pumice
            "02"
                -> R.color.colorAccent
            "03"
                , "04"
                , "08"
                -> R.color.neon_carrot
            "05"
                , "06"
                , "09"
                -> R.color.pumice
            "07"
                -> R.color.pumice
            else
                -> R.color.pumice
        }

    }

    /**
     * The screen is built once from its arguments and the wallet subscription, so there is no
     * state-driven redraw here.
     */
    override fun invalidate() {}
}
