/*
 * Shows a static about screen: onCreateView inflates the layout, then onViewCreated sets the top
 * bar's title, back button and divider, and fills the version label with a fixed string.
 */
package com.ls.android.zj.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.libs.ext.setBackgroundDividerEnabled
import com.ls.android.zj.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class AboutFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments, so no Bundle is attached.
         */
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        // attachToRoot is false, so the inflated view is returned unattached to container.
        val inflate = inflater.inflate(R.layout.zj_fragment_about, container, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() succeeds here because onCreateView has already returned the view.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("关于我们")
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { popBackStack() }
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setBackgroundDividerEnabled(false)
        val versionName = requireView().findViewById<TextView>(R.id.versionName)
        versionName.text = "v1.1.1"

    }

    /**
     * Required override; it does nothing here.
     */
    override fun invalidate() {
    }
}
