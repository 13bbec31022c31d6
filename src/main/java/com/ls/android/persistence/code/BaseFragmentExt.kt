/*
 * Login helpers for BaseFragment read the isLogin flag from a Koin-injected MMKV store, then
 * either run the given callback or route to the login page through ARouter with NEW_TASK and
 * CLEAR_TOP flags.
 */
@file:JvmName("BaseFragmentKt")

package com.ls.android.persistence.code

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.libs.ext.boolMMKV
import com.tencent.mmkv.MMKV
import org.koin.android.ext.android.inject

fun BaseFragment.mmkv(): MMKV {
    val mmkv: MMKV by inject()
    return mmkv
}

fun BaseFragment.isLogin() : Boolean = mmkv().boolMMKV("isLogin").get()

fun BaseFragment.verifyLogin(onLoginSuccess: () -> Unit = {}) {
    if (isLogin()){
        onLoginSuccess()
    }else{
        ARouter.getInstance()
            .build("/login/0")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }
}
