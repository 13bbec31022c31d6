/*
 * BaseEvent subclass with a single compile-time constant type code, ADDRESS; constructors forward
 * to BaseEvent unchanged.
 */
package com.ls.android.persistence.event

class DriverEvent : BaseEvent {
    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}

    companion object {
        const val ADDRESS = 0x01
    }
}
