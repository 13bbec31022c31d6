/*
 * Exposes the deleteCarResult property of OrderPreviewState as a Kotlin property reference, whose
 * name, owner and JVM getter signature describe an Async-typed value to reflection.
 */
package com.ls.android.zj.order

import com.ls.android.order.preview.OrderPreviewState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object DeleteCarResultProperty : PropertyReference1() {
    /**
     * Any receiver that is not an OrderPreviewState fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as OrderPreviewState).deleteCarResult
    override val name: String
        get() = "deleteCarResult"
    override fun getOwner(): KDeclarationContainer = OrderPreviewState::class
    override fun getSignature(): String = "getDeleteCarResult()Lcom/airbnb/mvrx/Async;"
}
