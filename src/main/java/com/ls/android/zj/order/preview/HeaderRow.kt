/*
 * A preview header row that shows a title, the pile and gun name, the gun number, voltage, current
 * and power, each passed in as text. The constructor inflates the layout once and keeps the six
 * text views in fields. Each setter writes to just one view, so the props do not depend on one
 * another or on call order.
 */
package com.ls.android.zj.order.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HeaderRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These fields are assigned in init after inflate has added the layout, because an earlier
     * lookup would not find the views.
     */
    private val titleView: TextView
    private val pileAndGunNameView: TextView
    private val gunNoView: TextView
    private val voltageView: TextView
    private val currentView: TextView
    private val powerView: TextView

    init {
        inflate(context, R.layout.row_order_preview_header, this)
        titleView = findViewById(R.id.title)
        pileAndGunNameView = findViewById(R.id.pileAndGunName)
        gunNoView = findViewById(R.id.gunNo)
        voltageView = findViewById(R.id.voltage)
        currentView = findViewById(R.id.current)
        powerView = findViewById(R.id.power)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * The display text goes into the pile and gun name view.
     */
    @TextProp
    fun setDisplay(title: CharSequence?) {
        pileAndGunNameView.text = title
    }

    /**
     * The QR code text goes into the gun number view.
     */
    @TextProp
    fun setQRCode(title: CharSequence?) {
        gunNoView.text = title
    }

    @TextProp
    fun setVoltage(title: CharSequence?) {
        voltageView.text = title
    }

    @TextProp
    fun setCurrent(title: CharSequence?) {
        currentView.text = title
    }

    @TextProp
    fun setPower(title: CharSequence?) {
        powerView.text = title
    }
}
