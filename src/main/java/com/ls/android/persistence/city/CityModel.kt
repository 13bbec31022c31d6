package com.ls.android.persistence.city

import com.ls.android.libs.location.AddressEntity

/**
 * A city of the picker: its name in city, its centre in lat/lng. The location entity already
 * carries exactly these, so the picker uses it as is.
 */
typealias CityModel = AddressEntity
