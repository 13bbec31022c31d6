/*
 * Orders screen fragment that shows a titled top bar and a tab segment of order tabs.
 * onViewCreated sets the title and then runs initTabs, which styles the segment with theme colours
 * and adds its tabs.
 */
package com.ls.android.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.view.LsQmuiTopBarLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITabSegment

class OrderTabsFragment : BaseFragment(){
    companion object {
        fun newInstance(): OrderTabsFragment {
            return OrderTabsFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?,container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_orders_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets its title and tabs, a view restored from saved state too.
        view.findViewById<LsQmuiTopBarLayout>(R.id.topBar).setTitle("我的订单")
        initTabs()
        initPagers()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Must run only once the view exists, because each lookup uses view!!. It is called from
     * onViewCreated, where view is already set. The normal and selected colours are resolved from
     * theme attributes. Tabs are appended, so their indexes 0 to 3 follow the addTab order.
     */
    private fun initTabs() {
        val defaultNormalColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6)
        val defaultSelectedColor = QMUIResHelper.getAttrColor(context, R.attr.app_primary_color)
        view!!.findViewById<QMUITabSegment>(R.id.tabs).setDefaultNormalColor(defaultNormalColor);
        view!!.findViewById<QMUITabSegment>(R.id.tabs).setDefaultSelectedColor(defaultSelectedColor);
        view!!.findViewById<QMUITabSegment>(R.id.tabs).setHasIndicator(true);
        view!!.findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab("未完成"))
        view!!.findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab("已完成"))
        view!!.findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab("已取消"))
        view!!.findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab("全部"))
    }

    private fun initPagers() {
    }

    override fun invalidate() {

    }
}
