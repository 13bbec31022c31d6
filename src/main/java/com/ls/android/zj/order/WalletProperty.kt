/*
 * Exposes the wallet property of OrderPreviewState as a Kotlin property reference, whose name,
 * owner and getter signature describe an Async-typed value.
 */
package com.ls.android.zj.order

import com.ls.android.order.preview.OrderPreviewState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object WalletProperty : PropertyReference1() {
    /**
     * Any receiver that is not an OrderPreviewState fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as OrderPreviewState).wallet
    override val name: String
        get() = "wallet"
    override fun getOwner(): KDeclarationContainer = OrderPreviewState::class
    override fun getSignature(): String = "getWallet()Lcom/airbnb/mvrx/Async;"
}
