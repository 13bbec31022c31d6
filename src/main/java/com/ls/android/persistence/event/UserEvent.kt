/*
 * BaseEvent subclass with one type code, CURRENT_CAR; constructors only pass their arguments to
 * BaseEvent.
 */
package com.ls.android.persistence.event

class UserEvent : BaseEvent {
    companion object {
        val CURRENT_CAR = 0x00
    }

    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}
}
