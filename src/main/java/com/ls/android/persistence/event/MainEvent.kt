/*
 * BaseEvent subclass with type codes FILTER and BANNER; FILTER equals MapEvent.FILTER, so
 * receivers must check the class.
 */
package com.ls.android.persistence.event

class MainEvent : BaseEvent {
    companion object {
        val FILTER = 0x00
        val BANNER = 0x01
    }

    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}
}
