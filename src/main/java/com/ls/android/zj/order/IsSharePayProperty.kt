/*
 * Exposes the Boolean isSharePay property of OrderPreviewState as a Kotlin property reference,
 * whose JVM signature names the is-prefixed getter returning Z.
 */
package com.ls.android.zj.order

import com.ls.android.order.preview.OrderPreviewState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object IsSharePayProperty : PropertyReference1() {
    /**
     * Any receiver that is not an OrderPreviewState fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as OrderPreviewState).isSharePay
    override val name: String
        get() = "isSharePay"
    override fun getOwner(): KDeclarationContainer = OrderPreviewState::class
    override fun getSignature(): String = "isSharePay()Z"
}
