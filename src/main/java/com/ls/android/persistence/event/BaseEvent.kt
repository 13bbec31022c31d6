/*
 * Base payload for typed events: an integer type selects the case and up to two objects carry
 * data. Constructors leave unsupplied objects null.
 */
package com.ls.android.persistence.event

abstract class BaseEvent {
    val type: Int
    val obj1: Any?
    val obj2: Any?

    constructor(type: Int) {
        this.type = type
        obj1 = null
        obj2 = null
    }

    constructor(type: Int, obj1: Any) {
        this.type = type
        this.obj1 = obj1
        obj2 = null
    }

    constructor(type: Int, obj1: Any, obj2: Any) {
        this.type = type
        this.obj1 = obj1
        this.obj2 = obj2
    }
}
