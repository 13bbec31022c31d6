/*
 * Exposes the String money property of OrderPreviewState as a Kotlin property reference, whose
 * name, owner and getter signature describe it to reflection.
 */
package com.ls.android.zj.order

import com.ls.android.order.preview.OrderPreviewState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object MoneyProperty : PropertyReference1() {
    /**
     * Any receiver that is not an OrderPreviewState fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as OrderPreviewState).money
    override val name: String
        get() = "money"
    override fun getOwner(): KDeclarationContainer = OrderPreviewState::class
    override fun getSignature(): String = "getMoney()Ljava/lang/String;"
}
