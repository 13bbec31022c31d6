/*
 * Exposes the actResult property of ActViewModelState as a Kotlin property reference, whose name,
 * owner and getter signature describe an Async-typed value to reflection.
 */
package com.ls.android.zj.order

import com.ls.android.persistence.viewmodel.ActViewModelState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

internal object ActResultProperty : PropertyReference1() {
    /**
     * Any receiver that is not an ActViewModelState fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ActViewModelState).actResult
    override val name: String
        get() = "actResult"
    override fun getOwner(): KDeclarationContainer = ActViewModelState::class
    override fun getSignature(): String = "getActResult()Lcom/airbnb/mvrx/Async;"
}
