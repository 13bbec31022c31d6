/*
 * BaseEvent subclass with one type code, PRICE; its constructors only forward their arguments to
 * BaseEvent.
 */
package com.ls.android.persistence.event

class OrderEvent : BaseEvent {
    companion object {
        val PRICE = 0x00
    }

    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}
}
