/*
 * Static helpers that turn AMap location and POI results into address text or an AddressEntity.
 */
package com.ls.android.persistence.libs.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.ls.android.libs.location.AddressEntity;

public class AddressUtil {

    private AddressUtil() {

    }

    /**
     * Strips the province, city and district names from the full address, e.g. "广东省深圳市南山区科技园路"
     * becomes "科技园路"; a null location throws IllegalArgumentException.
     */
    public static String getAddressInfo(AMapLocation mapLocation) {
        if (mapLocation == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        String address = mapLocation.getAddress();
        return address.replace(mapLocation.getProvince(), "").replace(mapLocation.getCity(), "")
            .replace(mapLocation.getDistrict(), "");
    }

    public static AddressEntity getAddressEntity(PoiItem poiItem) {
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(poiItem.getTitle());
        // The full address is city, district and snippet joined without separators; lat and lng
        // come from the POI's point.
        entity.setAddress(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        entity.setAdCode(poiItem.getAdCode());
        entity.setProvince(poiItem.getProvinceName());
        entity.setCity(poiItem.getCityName());
        entity.setDistrict(poiItem.getAdName());
        entity.setLat(poiItem.getLatLonPoint().getLatitude());
        entity.setLng(poiItem.getLatLonPoint().getLongitude());
        return entity;
    }
}
