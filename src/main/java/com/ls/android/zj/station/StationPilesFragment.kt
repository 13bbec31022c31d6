/*
 * Lists the charging guns of one station for a single tab and lets a logged-in user open an order
 * preview from a gun. newInstance packs the tab position and the StationResult into the arguments,
 * which onViewCreated reads back to filter gunList and build the adapter. onCreate subscribes to
 * the wallet state; its callbacks fill balance and dismiss the loading indicator that
 * onViewCreated shows for logged-in users. Row clicks are gated by login, queue count and status
 * code before navigating, showing a dialog or a toast, while convert draws each row's status
 * color, progress ring and time or SOC text.
 */
package com.ls.android.zj.station

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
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
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.view.LSProgressBar
import com.ls.android.persistence.viewmodel.WalletState
import com.ls.android.persistence.viewmodel.WalletViewModel
import com.ls.android.persistence.vo.StationResult
import com.ls.android.zj.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.inject

class StationPilesFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks dismiss the loading shown in onViewCreated; a null accPayCustAmt is
        // parsed as "0", so balance becomes 0.0 rather than staying unset.
        walletViewModel.asyncSubscribe(WalletState::wallet, onFail = {
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }, onSuccess = {
            dismissLoading()
            balance = ParserUtils.parseDouble(it.accPayCustAmt ?: "0")
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_station_piles, container, false)
    }

    companion object {
        const val POSITION = "position"

        /**
         * The keys used here, POSITION and MvRx.KEY_ARG, must match the ones onViewCreated reads,
         * or the list stays empty.
         */
        fun newInstance(position: Int, station: StationResult): StationPilesFragment {
            val args = Bundle()
            args.putInt(POSITION, position)
            args.putParcelable(MvRx.KEY_ARG, station)
            val fragment = StationPilesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val currentUser by inject<CurrentUserType>()
    val currentConfig by inject<CurrentConfigType>()

    val walletViewModel: WalletViewModel.ViewModel by fragmentViewModel()

    private var balance: Double = 0.0

    /**
     * Stays -1 until onViewCreated reads the arguments; only 0 and 1 select any guns, so other
     * values yield an empty adapter.
     */
    private var position: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is shown only for logged-in users, and only the wallet subscription in onCreate
        // dismisses it.
        if (currentUser.isLogin()){
           showLoading()
        }
        val recyclerView = view.findViewById<RecyclerView>(com.longshine.henan.recharge.R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        arguments?.apply {
            position = getInt(POSITION, -1)
            getParcelable<StationResult>(MvRx.KEY_ARG)?.apply {
                gunList?.apply {
                    if (this.isNotEmpty()) {
                        val piles = ArrayList<StationResult.Gun>()
                        // Tab 0 keeps guns whose gunSubtype contains "02", tab 1 those whose
                        // gunSubtype is non-null and lacks it; a null gun or null subtype makes
                        // the safe-call comparison null, which equals neither true nor false, so
                        // such guns appear in neither tab.
                        when(position){
                            0 ->{
                                for(gun in this){
                                    if (gun?.gunSubtype?.contains("02") == true){
                                        piles.add(gun)
                                    }
                                }
                            }
                            1 ->{
                                for(gun in this){
                                    if(gun?.gunSubtype?.contains("02") == false){
                                        piles.add(gun)
                                    }
                                }
                            }
                        }
                        // Kept in the field so the click listener can look up the clicked gun by
                        // row index.
                        adapter = adapter(piles).apply {
                            recyclerView.adapter = this
                        }

                        // The lambda's position is the clicked row index and shadows the field
                        // holding the tab position.
                        adapter?.setOnItemClickListener { _, _, position ->
                            if(currentUser.isLogin()){
                                // Null queuingNumber counts as "0". E.g. queue "2" with status
                                // "02" shows the wait dialog; queue "0" with "02" opens the
                                // preview; queue "2" with "03" skips the dialog and, lacking "02",
                                // falls through to the toast.
                                if( (adapter?.getItem(position)?.queuingNumber ?: "0").toInt() > 0 &&
                                    (adapter?.getItem(position)?.gunBusiStatus ?: "") != "03"){
                                    messageDialog("温馨提示", "还需等待" + (adapter?.getItem(position)?.queuingNumber ?: "0") + "位车主离开才可充电")
                                        .addAction("确定") { dialog, _ ->
                                            dialog.dismiss()
                                        }.show()
                                }else if( (adapter?.getItem(position)?.gunBusiStatus ?: "").contains("02") ){
                                      nextStartOrderPreview(adapter?.getItem(position))
                                }else{
                                    toast("当前桩暂时无法使用")
                                }
                            }else{
                                // Logged-out users go to the login route with CLEAR_TOP and
                                // NEW_TASK flags.
                                ARouter.getInstance().build("/login/0").withFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK).navigation()
                            }
                        }
                    }
                }

            }

        }

    }



    /**
     * A null gun navigates with an empty qrCode, since the argument falls back to "".
     */
    private fun nextStartOrderPreview(gun: StationResult.Gun?) {
        currentConfig.promptBalance()
        currentConfig.availableBalance()
        this.findNavController().navigate(R.id.action_stationDetailTabsFragment_to_orderPreviewFragment,bundleOf("qrCode" to (gun?.qrCode ?: "")))
    }

    /**
     * Rendering is driven by the asyncSubscribe callbacks in onCreate, so this MvRx hook does
     * nothing.
     */
    override fun invalidate() {

    }

    private fun adapter(piles :List<StationResult.Gun>): QuickAdapter<StationResult.Gun> {
        return object : QuickAdapter<StationResult.Gun>(R.layout.rv_item_pile, piles) {
            override fun convert(helper: QuickHolder, item: StationResult.Gun?) {
                val bodyFL = helper?.getView<QMUIFrameLayout>(com.ls.android.pay.R.id.bodyFL)
                bodyFL?.setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.8f)
                helper?.setText(R.id.name,"编号："+ (item?.qrCode ?: ""))
                helper?.setText(R.id.gunId,item?.displayGunName ?: "")
                if (item?.queuingNumber != null  && item?.gunBusiStatus != "03"){
                    helper?.setText(R.id.queue,"排队：" + (item?.queuingNumber ?: ""))
                }
                //功率
                helper?.setText(R.id.power,"功率：" + (item?.power ?: "- -") +"kW")
                // The flag passed is true exactly when the status contains "02", the same test
                // that allows a click to open the preview.
                if ((item?.gunBusiStatus ?: "").contains("02")){
                    helper?.setGone(R.id.status,true)
                }else{
                    helper?.setGone(R.id.status,false)
                }

                val circleProgressBar = helper?.getView<LSProgressBar>(R.id.circleProgressBar)

                circleProgressBar?.setBarColor(ContextCompat.getColor(requireContext(),R.color.qmui_config_color_background),
                    ContextCompat.getColor(requireContext(), status(item?.gunBusiStatus ?: ""))
                )

                var soc = item?.soc ?: ""
                if(soc.isEmpty()){
                    soc = "0"
                }
                helper?.setGone(R.id.ldtime_tv,false)
                if (item?.gunBusiStatus?.contains("08")== true || item?.gunBusiStatus?.contains("09") == true){

                    helper?.setGone(R.id.ldtime_tv,true)

                    // Reached only for status codes containing "08" or "09"; lastUpTime must match
                    // the pattern, and item is non-null here because the condition above was true.
                    val parseDate= DateTime.parse(item.lastUpTime , DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                    val lastTime = Interval(parseDate, DateTime.now())


                    // mins is the minute field (0–59) of the standard period, allM the total
                    // minutes. E.g. 135 minutes elapsed gives mins 15 and allM 135, so hrs =
                    // (135-15)/60 = 2 and the text reads "2小时15分钟"; days also fold into hrs.
                    val mins = lastTime.toPeriod().minutes
                    //计算距上次更新的时长
                    val mytime =  lastTime.toPeriod(PeriodType.minutes())
                    val allM = mytime.minutes

                    val hrs = (allM-mins)/60 //得出小时
                    helper?.setText(R.id.ldtime_tv,"${hrs}小时${mins}分钟")
                }


                // E.g. ldTime "125" gives hour 2 and min 5, shown padded as "02小时05分钟"; an
                // unparsable ldTime falls back to 0. The ring shows the integer part of soc.
                if (item?.gunBusiStatus?.contains("03") == true && soc.toDouble() > 0){
                    circleProgressBar?.setProgress(soc.toDouble().toInt())
                    val time =  try {
                        (item.ldTime ?: "0").toDouble().toInt()
                    } catch (e: Exception) {
                        0
                    }
                    val hour = time / 60
                    val min = time % 60
                    helper?.setText(R.id.ldtime_tv,"${timeFormat(hour)}小时${timeFormat(min)}分钟")
                    helper?.setGone(R.id.ldtime_tv,true)

                    // The span runs from "%" to the end of the text, so only the percent sign is
                    // drawn at 8sp.
                    val socText = "${if(soc != "0") {soc} else {"- -"}} %"
                    val builderNow = SpannableString(socText)
                    builderNow.setSpan(
                        AbsoluteSizeSpan( QMUIDisplayHelper.sp2px(context,8)),
                        socText.indexOf("%"),
                        socText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    helper?.setText(com.longshine.henan.recharge.R.id.soc,builderNow)

                }else{
                    // Non-charging rows show a full ring and the status name, both in the status
                    // color.
                    circleProgressBar?.setProgress(100)
                    helper?.setTextColor(com.longshine.henan.recharge.R.id.soc,ContextCompat.getColor(requireContext(),status(item?.gunBusiStatus ?: "")))
                    helper?.setText(com.longshine.henan.recharge.R.id.soc, item?.gunBusiStatusName ?: "- -" )
                }
            }
        }
    }

    /**
     * Null until onViewCreated finds a non-empty gunList.
     */
    private var adapter: QuickAdapter<StationResult.Gun >? = null

    private fun messageDialog(
        title: String,
        message: String
    ): QMUIDialog.MessageDialogBuilder {
        return QMUIDialog.MessageDialogBuilder(context).setTitle(title).setMessage(message)
    }

    /**
     * Pads single digits to two characters: 5 becomes "05", 12 stays "12".
     */
    private fun timeFormat(int: Int) = if (int < 10) {
        "0$int"
    } else {
        int.toString()
    }

    /**
     * Matches whole codes, unlike the contains checks above: empty maps to color_cc, "02" to
     * colorAccent, "03", "04" and "08" to neon_carrot, anything else to pumice.
     */
    private fun status(status: String): Int {
        return if (TextUtils.isEmpty(status)) R.color.color_cc else when (status) {
            "08" -> R.color.neon_carrot
            "02" -> R.color.colorAccent
            "03", "04" -> R.color.neon_carrot
            else -> R.color.pumice
        }
    }

}
