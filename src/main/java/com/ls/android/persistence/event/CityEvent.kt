/*
 * BaseEvent subclass defining four type codes, numbered 0 to 3; constructors hand the type and up
 * to two payloads to BaseEvent.
 */
package com.ls.android.persistence.event

class CityEvent : BaseEvent {
    companion object {
        val CURR_CITY_KEY = 0x00
        val CHOSE_CITY_KEY = 0x01
        val CHOSE_COUNTRY_KEY = 0x02
        val CITY_AND_COUNTRY = 0x03
    }

    constructor(type: Int) : super(type) {}
    constructor(type: Int, obj1: Any) : super(type, obj1) {}
    constructor(type: Int, obj1: Any, obj2: Any) : super(type, obj1, obj2) {}
}
