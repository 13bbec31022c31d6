/*
 * Extension helpers on BaseFragment that show or dismiss its loading dialog and toast a message
 * derived from a throwable.
 */
package com.ls.android.persistence.code

import com.ls.android.base.util.toast
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import timber.log.Timber

/**
 * 显示加载对话框
 */
fun BaseFragment.showLoading() {
    if (loadDialog != null) {
        if (!loadDialog!!.isShowing) {
            loadDialog?.show()
            return
        }
    }
    // Reached when the dialog is null or already showing; it only logs.
    Timber.e("loading dialog show fail")
}

/**
 * 关闭加载对话框
 */
fun BaseFragment.dismissLoading() {
    if (loadDialog != null) {
        if (loadDialog!!.isShowing) {
            loadDialog?.dismiss()
            return
        }
    }
    Timber.e("loading dialog dismiss fail")
}

fun BaseFragment.showError(it : Throwable){
    toast(ErrorEnvelope.fromThrowable(it).msg)
}
