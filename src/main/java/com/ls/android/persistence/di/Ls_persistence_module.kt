/*
 * Sets up the persistence layer as a Koin module. Encrypted multi-process MMKV storage backs the
 * string and boolean preference wrappers, which feed the current user, the current config and the
 * base URL. There are two ApiService instances: a plain one qualified "token", and a default one
 * whose OkHttp client carries ApiRequestInterceptor, which is itself built from the "token"
 * service. Each single is created on first lookup, except the cities list.
 */
package com.ls.android.persistence.di

import android.text.TextUtils
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.ls.android.base.libs.Build
import com.ls.android.persistence.R
import com.ls.android.persistence.city.CityUtil
import com.ls.android.persistence.common.ApiEndpoint
import com.ls.android.persistence.libs.CurrentConfig
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.libs.CurrentUser
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.libs.Logout
import com.ls.android.persistence.libs.location.AMapManager
import com.ls.android.persistence.libs.preferences.BooleanMMKV
import com.ls.android.persistence.libs.preferences.BooleanMMKVType
import com.ls.android.persistence.libs.preferences.StringMMKV
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.ls.android.persistence.network.ApiClient
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.network.ApiRequestInterceptor
import com.ls.android.persistence.network.ApiService
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tech.linjiang.pandora.Pandora
import java.util.concurrent.TimeUnit

val persistenceModule = module {


    // ApiRequestInterceptor takes the "token" service, not the default one, because the default
    // service is built on this very client. OkHttp runs application interceptors in the order they
    // are added, so ApiRequestInterceptor handles each request before logging, Pandora and Stetho.
    single(named("OkHttpClient")) {
        val build: Build = get()
        val apiService: ApiService = get(named("token"))
        val currentUserType: CurrentUserType = get()
        val apiRequestInterceptor = ApiRequestInterceptor(build, apiService, currentUserType)
        OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(apiRequestInterceptor)
                .addInterceptor(initHttpLoggingInterceptor())
                .addInterceptor(Pandora.get().interceptor)
                .addInterceptor(StethoInterceptor())
                .build()
    }

    single {
        // MMKV must be initialized before an instance is opened. Every preference wrapper below
        // receives the instance created here through this.get().
        MMKV.initialize(this.androidApplication())
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")
    }

    single {
        Gson()
    }

    // createdAtStart makes Koin read the city assets as soon as the module starts.
    single(named("cities"), createdAtStart = true) {
        CityUtil.getCitiesFromAssets(this.androidApplication())
    }

    // The base URL comes from the "app_url_name" single, so a stored URL applies here. Because
    // this is a single, the URL is fixed for the life of the Koin context.
    single {
        val url = get<String>(named("app_url_name"))
        val okHttpClient = get<OkHttpClient>(named("OkHttpClient"))
        val gson = get<Gson>()
        createRetrofit(url, okHttpClient, gson)
    }

    single {
        val retrofit = get<Retrofit>()
        val apiService = retrofit.create(ApiService::class.java)
        apiService
    }

    // This client has only the logging interceptor and OkHttp's default timeouts.
    single(named("token")) {
        val url = get<String>(named("app_url_name"))
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(initHttpLoggingInterceptor())
                .build()
        val retrofit = createRetrofit(url, okHttpClient, get())
        val apiService = retrofit.create(ApiService::class.java)
        apiService
    }

    single<ApiClientType> {
        val apiService = get<ApiService>()
        val gson = get<Gson>()
        ApiClient(apiService, gson)
    }

    // ApiEndpoint reads the http_url resource directly, not the stored URL used by Retrofit.
    single {
        ApiEndpoint.from(this.androidApplication().getString(R.string.http_url))
    }

    // Falls back to the bundled URL when none is stored, and stores it
    single(named("app_url_name")) {
        // Example: on a first run the "url" entry is empty, so the http_url resource is stored and
        // returned. Later runs return the stored value even if the resource changes.
        val url_name = "url"
        val url = get<StringMMKVType>(named(url_name)).get()
        if (TextUtils.isEmpty(url)) {
            val app_url = this.androidApplication().getString(R.string.http_url)
            get<StringMMKVType>(named(url_name)).set(app_url)
            app_url
        } else {
            url
        }
    }

    single {
        val assetManager = this.androidApplication().assets
        assetManager
    }

    single {
        Environment(
                gson = get(),
                currentUser = get(),
                currentConfig = get(),
                mmkv = get(),
                apiClient = get()
        )
    }

    // Each piece of user state lives in its own named wrapper, and the qualifiers requested here
    // must match the names declared below.
    single<CurrentUserType> {
        CurrentUser(
                accessTokenPreference = get(named("access_token")),
                refreshTokenPreference = get(named("refresh_token")),
                userPreference = get(named("user")),
                isLoginPreference = get(named("isLogin")),
                gson = get()
        )
    }

    single {
        Logout(
                currentUser = get()
        )
    }

    single<StringMMKVType>(named("access_token")) {
        StringMMKV(this.get(), "access_token")
    }

    single<StringMMKVType>(named("refresh_token")) {
        StringMMKV(this.get(), "refresh_token")
    }

    single<StringMMKVType>(named("user")) {
        StringMMKV(this.get(), "user")
    }

    single<StringMMKVType>(named("url")) {
        StringMMKV(this.get(), "url")
    }

    single<BooleanMMKVType>(named("isLogin")) {
        BooleanMMKV(this.get(), "isLogin")
    }

    single<StringMMKVType>(named("config")) {
        StringMMKV(this.get(), "config")
    }

    single<CurrentConfigType> {
        CurrentConfig(
                assetManager = get(),
                gson = get(),
                configPreference = get(named("config"))
        )
    }

    single {
        AMapManager(this.androidApplication())
    }

}

/**
 * Level NONE makes this interceptor log nothing. Each client gets its own instance from this
 * function.
 */
fun initHttpLoggingInterceptor(): HttpLoggingInterceptor {
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.NONE
    return interceptor
}

/**
 * The default and "token" services are both built here, so they differ only in the client they are
 * given.
 */
private fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
