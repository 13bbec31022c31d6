/*
 * BaseEvent subclass with one type code, CAR_LICENSE_NO; constructors pass type and payloads
 * straight through.
 */
package com.ls.android.persistence.event

class CarAddEvent : BaseEvent {
    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}

    companion object {
        val CAR_LICENSE_NO = 0x00
    }
}
