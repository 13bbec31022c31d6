/*
 * Declares a Koin module of singletons: the application id, the wx_app_id string resource, a
 * Retrofit-built API service, a client over it, city data and a Build descriptor.
 */
package com.ls.android.zj.di

import com.ls.android.base.libs.Build
import com.ls.android.zj.R
import com.ls.android.zj.othernetwork.OtherApiClinet
import com.ls.android.zj.othernetwork.OtherApiClinetType
import com.ls.android.zj.othernetwork.OtherApiService
import com.ls.android.zj.utils.SGCCUtils
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val zjModule = module {
    single(named("application_id")) { "com.longshine.henan.recharge" }

    // With createdAtStart, the string is read when Koin starts rather than at first injection.
    single(named("wxAppId"), createdAtStart = true) {
        androidApplication().getString(R.string.wx_app_id)
    }

    // Needs a Retrofit definition from another loaded module.
    single { get<Retrofit>().create(OtherApiService::class.java) }
    // Registered under the interface type, so consumers inject OtherApiClinetType.
    single<OtherApiClinetType> { OtherApiClinet(get(), get()) }
    single(createdAtStart = true) { SGCCUtils.cities(androidApplication()) }

    single {
        Build(androidApplication().getString(R.string.wx_app_id), "com.longshine.henan.recharge", 111)
    }
}
