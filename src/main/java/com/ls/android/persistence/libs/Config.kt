/*
 * Holds settings as nested immutable data classes whose fields all have defaults, so Config()
 * needs no arguments.
 */
package com.ls.android.persistence.libs

/**
 * Change one nested value by copying both levels, e.g. config.copy(pay = config.pay.copy(version =
 * 4)).
 */
data class Config(
    val orderPreviewData: OrderPreviewData = OrderPreviewData(),
    val mapBottomDialogData: MapBottomDialogData = MapBottomDialogData(),
    val pay: Pay = Pay(),
    val login: Login = Login()
) {

    data class OrderPreviewData(
        val haveCars: Boolean = false
    )

    data class MapBottomDialogData(
        val haveStopCar: Boolean = false
    )

    data class Pay(
        val version: Int = 3
    )

    data class Login(
        val defType: Int = 0,
    )
}
