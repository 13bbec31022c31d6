/*
 * Exposes the result property of OrderPreviewState as a Kotlin property reference, whose name,
 * owner and getter signature describe an Async-typed value to reflection.
 */
package com.ls.android.zj.order

import com.ls.android.order.preview.OrderPreviewState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object OrderPreviewResultProperty : PropertyReference1() {
    /**
     * Any receiver that is not an OrderPreviewState fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as OrderPreviewState).result
    override val name: String
        get() = "result"
    override fun getOwner(): KDeclarationContainer = OrderPreviewState::class
    override fun getSignature(): String = "getResult()Lcom/airbnb/mvrx/Async;"
}
