/*
 * Opens a Material dialog over the fragment's activity that shows the `view_edit` layout, with no
 * buttons or result handling.
 */
package com.ls.android.user

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

internal class EditDialogClickListener(private val fragment: SettingFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        MaterialDialog(fragment.requireActivity())
            .customView(R.layout.view_edit)
            .show()
    }

}
