package com.ls.android.base.libs

/**
 * The app's build facts that requests carry: the version code, and the version name read from
 * its digits (111 is "1.1.1").
 */
class Build(val wxAppId: String, val applicationId: String, private val versionCode: Int) {

    fun getVersionCode(): Int = versionCode

    fun getVersionName(): String = versionCode.toString().toCharArray().joinToString(".")
}
