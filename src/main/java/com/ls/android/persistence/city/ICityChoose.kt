package com.ls.android.persistence.city

import android.content.Context
import android.view.View

/**
 * A city picker that a screen hosts: it builds its own view and reports the outcome to the
 * host through [IParentDelegate].
 */
interface ICityChoose {

    fun bindParentDelegate(parentDelegate: IParentDelegate)

    fun getWidget(context: Context?): View

    fun setCurrCity(city: String)

    interface IParentDelegate {
        fun onChooseCity(city: CityModel)

        fun onCancel()
    }
}
