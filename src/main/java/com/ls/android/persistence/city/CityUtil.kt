package com.ls.android.persistence.city

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object CityUtil {

    private const val ASSET_PATH = "json/cities.json"

    /**
     * The bundled city list: a JSON array of {"city", "lat", "lng"} objects. A missing or broken
     * asset throws.
     */
    fun getCitiesFromAssets(context: Context): List<CityModel> {
        val json = context.assets.open(ASSET_PATH).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, object : TypeToken<List<CityModel>>() {}.type)
    }
}
