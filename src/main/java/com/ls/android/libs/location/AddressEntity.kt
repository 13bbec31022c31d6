/*
 * Mutable holder for one address: coordinates, parts from country down to street number, a
 * distance and audit fields, each defaulting to an empty string or zero.
 */
package com.ls.android.libs.location

import com.amap.api.maps.model.LatLng

class AddressEntity() {
  var uuid: String = "";
  var lat: Double = 0.0;
  var lng: Double = 0.0;
  var adCode: String = "";
  var addressTitle: String = "";
  var address: String = "";
  var country: String = "";
  var province: String = "";
  var city: String = "";
  var district: String = "";
  var street: String = "";
  var type: Int = 0;
  var isdefault: Int = 0;
  var countryCode: String = "";
  var streetNumber: String = "";
  var distance:Float = 0.0f;
  var updatedOn: Long = 0; // 更新的时间
  var createdOn: Long = 0; // 创建的时间
  var updatedBy: Int = 0;

  /**
   * Builds a new LatLng from the current lat and lng on every call, so later field changes are
   * reflected.
   */
  fun getLatlng() = LatLng(lat, lng)
}
