/*
 * A single shared dialog action listener that dismisses the clicked dialog, whatever the action
 * index.
 */
package com.ls.android.zj.discovery.driver

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object DismissDialogListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        dialog!!.dismiss()
    }
}
