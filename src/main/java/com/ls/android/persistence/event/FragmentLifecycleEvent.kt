/*
 * BaseEvent subclass defining type codes COUPONS and MINE; constructors forward the type and
 * optional payload objects unchanged.
 */
package com.ls.android.persistence.event

class FragmentLifecycleEvent : BaseEvent {
    companion object {
        val COUPONS = 0x00
        val MINE = 0x01
    }

    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}
}
