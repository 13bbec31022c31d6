/*
 * Vertical header made from order_preview_header_row, with six TextViews looked up once at
 * construction; each text prop writes straight into one of them. Two setter names differ from the
 * views they fill: setDisplay fills pileAndGunName and setQRCode fills gunNo.
 */
package com.ls.android.order.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.order.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HeaderRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These references are resolved once in init, so the setters never search the view tree; a
     * null text becomes an empty TextView.
     */
    private val titleView: TextView
    private val pileAndGunNameView: TextView
    private val gunNoView: TextView
    private val voltageView:TextView
    private val currentView:TextView
    private val powerView:TextView

    init {
        // Inflation must come first, because findViewById only finds the children after they are
        // added to this layout.
        inflate(context, R.layout.order_preview_header_row, this)
        titleView = findViewById<TextView>(R.id.title)
        pileAndGunNameView = findViewById<TextView>(R.id.pileAndGunName)
        gunNoView = findViewById<TextView>(R.id.gunNo)
        voltageView=findViewById<TextView>(R.id.voltage)
        currentView=findViewById<TextView>(R.id.current)
        powerView=findViewById<TextView>(R.id.power)


        orientation = VERTICAL
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    @TextProp
    fun setDisplay(title: CharSequence?) {
        pileAndGunNameView.text = title
    }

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
