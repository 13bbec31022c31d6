package com.ls.android.zj

/**
 * 启动页目标，控制引导页或者首页
 */
enum class LaunchDestination {
    ONBOARDING,         // 引导页
    MAIN_ACTIVITY       // 首页
}
