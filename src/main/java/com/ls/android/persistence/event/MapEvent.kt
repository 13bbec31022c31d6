/*
 * BaseEvent subclass with one type code, FILTER; constructors hand the type and payloads directly
 * to BaseEvent.
 */
package com.ls.android.persistence.event

class MapEvent : BaseEvent {
    companion object {
        val FILTER = 0x00
    }

    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}
}
