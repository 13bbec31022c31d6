/*
 * Shows the operation guide screen. It inflates a fixed layout, then sets the top bar's title,
 * adds a back button that pops the back stack, and turns off the bar's background divider.
 */
package com.ls.android.zj.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.libs.ext.setBackgroundDividerEnabled
import com.ls.android.zj.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class HelperFragment : BaseFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val v = inflater.inflate(R.layout.fragment_helper, container, false)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() is safe to call here because onCreateView has already returned the view;
        // topBar is looked up again for each of the three calls.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("操作指引")
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setBackgroundDividerEnabled(false)
    }

    /**
     * Left empty, so this fragment does nothing when invalidate is called.
     */
    override fun invalidate() {
    }

    companion object {
        fun newInstance() = HelperFragment()
    }
}
