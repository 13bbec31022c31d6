/*
 * BaseEvent subclass defining type codes ORDER_PREVIEW and MAIN; its constructors forward type and
 * payloads unchanged.
 */
package com.ls.android.persistence.event

class ActivityLifecycleEvent : BaseEvent {
    companion object {
        val ORDER_PREVIEW = 0x00
        val MAIN = 0x01
    }

    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}
}
