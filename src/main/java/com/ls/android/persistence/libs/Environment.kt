/*
 * Groups the shared Gson, user, config, MMKV store and API client into one value.
 */
package com.ls.android.persistence.libs

import com.google.gson.Gson
import com.ls.android.persistence.network.ApiClientType
import com.tencent.mmkv.MMKV

data class Environment(
    val gson: Gson,
    val currentUser: CurrentUserType,
    val currentConfig: CurrentConfigType,
    val mmkv: MMKV,
    val apiClient: ApiClientType
)
