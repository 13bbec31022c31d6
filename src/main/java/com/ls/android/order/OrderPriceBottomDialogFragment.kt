/*
 * Bottom dialog where the user picks or types a recharge amount, which is then posted as an order
 * price event. Preset amounts come from the current config as a comma-separated list, and each one
 * becomes a tappable option in a float layout. Tapping an option and typing in the input both go
 * through getRechargeMoney, which updates rechargeMoney and the styled preview. Submit then reads
 * rechargeMoney: if it is empty the dialog just dismisses, otherwise the amount may be saved to
 * MMKV and is sent on EventBus before dismissing.
 */
package com.ls.android.order

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.ls.android.persistence.event.OrderEvent
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.libs.preferences.StringMMKV
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class OrderPriceBottomDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(): OrderPriceBottomDialogFragment {
            return OrderPriceBottomDialogFragment()
        }
    }


    /**
     * Both dependencies are resolved lazily from Koin on first access, which happens in
     * onViewCreated and in the submit click.
     */
    val currentConfig: CurrentConfigType by inject()
    val mmkv: MMKV by inject()
    /**
     * Holds the amount that submit posts. It stays empty until an option is tapped or text is
     * entered.
     */
    var rechargeMoney: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_order_price_bottom, container, false)
        // Cancel hides the soft keyboard through the tapped view, then dismisses without posting
        // an event.
        view.findViewById<TextView>(R.id.cancel).setOnClickListener{
            QMUIKeyboardHelper.hideKeyboard(it)
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.etInputMoney).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text is skipped, so clearing the field leaves rechargeMoney and the
                // preview at their last values.
                if(!s.toString().isEmpty()){
                    requireView().findViewById<TextView>(R.id.tvRechargeMoney).text = getRechargeMoney(s.toString())
                }
            }
        })

        val chargePrePayOption = currentConfig.chargePrePayOption()

        // Example: "10,20,50" yields three options. An empty option string still yields one item,
        // because splitting an empty string returns a single empty element.
        val preMoney =  chargePrePayOption.split(",")

        for (money in preMoney) {
            addItemToFloatLayout(money)
        }

        requireView().findViewById<MaterialButton>(R.id.submitButton).setOnClickListener {
            if(TextUtils.isEmpty(rechargeMoney)){
                dismiss()
            }else{
                // The amount is stored under re_charge_amount only when the checkbox is ticked,
                // and the event is posted either way.
                if(requireView().findViewById<CheckBox>(R.id.defCheck).isChecked){
                    val stringMMKV = StringMMKV(mmkv,"re_charge_amount","0.01")
                    stringMMKV.set(rechargeMoney)
                }
                EventBus.getDefault().post(OrderEvent(OrderEvent.PRICE, rechargeMoney))
                dismiss()
            }
        }
    }

    private fun addItemToFloatLayout(money : String) {
        // The item is inflated without a parent, so it gets no layout params from XML. The fixed
        // 72x36 dp params below are applied when it is added.
        val itemViewGroup = layoutInflater.inflate(R.layout.item_option_money_view, null)
        val tvOption = itemViewGroup.findViewById<TextView>(R.id.tvOption)

        tvOption.text = getPreMoney(money)

        val width: Int = QMUIDisplayHelper.dpToPx(72)
        val height: Int = QMUIDisplayHelper.dpToPx(36)
        val layoutParams = ViewGroup.LayoutParams(width,height)

        requireView().findViewById<QMUIFloatLayout>(R.id.floatLayout).addView(itemViewGroup, layoutParams)
        tvOption.setOnClickListener {
            //修改所有tiem选中Bg
            requireView().findViewById<QMUIFloatLayout>(R.id.floatLayout).forEach {
                val optionView = it.findViewById<TextView>(R.id.tvOption)
                optionView.setBackgroundResource(R.drawable.shape_rect_gray_white_bg)
                optionView.setTextColor(resources.getColor(R.color.text_primary))
            }
            //更新当前选中项状态
            tvOption.setBackgroundResource(R.drawable.shape_rect_green_white_bg)
            tvOption.setTextColor(resources.getColor(R.color.white))

            //更新充值金额
            requireView().findViewById<TextView>(R.id.tvRechargeMoney).text = getRechargeMoney(tvOption.text.toString())
        }

    }

    /**
     * Strips the unit, appends ".00" and stores the result in rechargeMoney as a side effect, then
     * colours the number orange and shrinks the unit to 0.7. Example: "50元" gives rechargeMoney
     * "50.00" and text "50.00元", with orange over 0..5 and the smaller size over 5..6. It needs an
     * attached context because of context!!.
     */
    fun getRechargeMoney(money :String): SpannableString {
        rechargeMoney = money.replace("元","") + ".00"
        val moneyStr =  rechargeMoney + "元"
        val spannableString = SpannableString(moneyStr)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.crayon_orange))
        spannableString.setSpan(colorSpan, 0, rechargeMoney.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(RelativeSizeSpan(0.7f), rechargeMoney.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Builds the label for a preset option by appending the unit and shrinking only the unit.
     * Example: "20" becomes "20元" with the 0.7 span over 2..3, and rechargeMoney is not touched.
     */
    fun getPreMoney(money :String): SpannableString {
        val moneyStr =  "${money}元"
        val spannableString = SpannableString(moneyStr)
        spannableString.setSpan(RelativeSizeSpan(0.7f), money.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }


}
