/*
 * Holds one charging station as parsed from JSON, with its guns, images, tags, price details and
 * products nested as inner classes, and all of them Parcelable so a station can travel between
 * Android components. Gson fills the fields through the @SerializedName keys. The three helper
 * methods read those fields to derive display values: the operator label, the parking fee text,
 * and the distance from a given point. None of them changes the object, so they can be called in
 * any order.
 */
package com.ls.android.persistence.vo

import android.os.Parcelable
import android.text.TextUtils
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StationResult( // 场站列表中的电站信息
    @SerializedName("acFreeNums") val acFreeNums: Int? = 0, //空闲交流桩数量
    @SerializedName("acNums") val acNums: Int? = 0, //交流桩数量
    @SerializedName("busiTime") val busiTime: String? = "", //电站营业时间
    @SerializedName("city") val city: String? = "", //市
    @SerializedName("county") val county: String? = "", //区县
    @SerializedName("dcFreeNums") val dcFreeNums: Int? = 0, //空闲直流桩数量
    @SerializedName("dcNums") val dcNums: Int? = 0, //直流桩数量
    @SerializedName("defAmt") val defAmt: DefAmt? = DefAmt(),
    @SerializedName("evaNum") val evaNum: Int? = 1,
    @SerializedName("evaScore") val evaScore: Int? = 0,
    @SerializedName("extendTag") val extendTag: String? = "", //场站标签列表
    @SerializedName("freeNums") val freeNums: Int? = 0,
    @SerializedName("gunList") val gunList: List<Gun>? = emptyList(), //场站中的所有枪信息列表
    @SerializedName("imgList") val imgList: List<Img>? = emptyList(), //场站相关图片列表
    @SerializedName("lat") val lat: Double? = 0.0, //纬度
    @SerializedName("latBaidu") val latBaidu: String? = "", //纬度
    @SerializedName("lineOrder") val lineOrder: String? = "",
    @SerializedName("lon") val lon: Double? = 0.0, //经度
    @SerializedName("lonBaidu") val lonBaidu: String? = "", //经度
    @SerializedName("operAlias") val operAlias: String? = "", //运营商别名
    @SerializedName("serviceTel") val serviceTel: String? = "", //联系电话
    @SerializedName("operId") val operId: String? = "",
    @SerializedName("operName") val operName: String? = "",
    @SerializedName("orderEvaNum") val orderEvaNum: Int? = 0,
    @SerializedName("parkPrice") val parkPrice: String? = "",
    @SerializedName("prodList") val prodList: List<Prod>? = emptyList(),
    @SerializedName("ret") val ret: Int = 200,
    @SerializedName("serviceInfos") val serviceInfos: String? = "",
    @SerializedName("serviceInfosList") val serviceInfosList: List<ServiceInfos>? = emptyList(),
    @SerializedName("shareUrl") val shareUrl: String? = "",
    @SerializedName("stationAddr") val stationAddr: String? = "", //完整地址
    @SerializedName("stationHeadImgUrl") val stationHeadImgUrl: String? = "",
    @SerializedName("stationId") val stationId: String? = "", //电站id
    @SerializedName("stationName") val stationName: String? = "", //电站名称
    @SerializedName("stationNo") val stationNo: String? = "",
    @SerializedName("tagList") val tagList: List<Tag>? = emptyList(), //站点描述的标签列表
    @SerializedName("actTag") val actTag: String? = "",
    @SerializedName("actPriceNum") val actPriceNum: String? = "",
    @SerializedName("priceRemark") val priceRemark: String? = "",
    @SerializedName("parkInfo") val parkInfo: String? = "",
    val position: Int = 0
) : Parcelable {

    // Price breakdown for a station: the total, the service fee, and the time-sliced charge items
    // plus extra items. Amounts are kept as strings, exactly as received.
    @Parcelize
    data class DefAmt( // 默认电费价格信息
        //总费用
        @SerializedName("chargeAmt") val chargeAmt: String? = "",
        @SerializedName("chargeItemList") val chargeItemList: List<ChargeItem>? = emptyList(),
        //01逻辑格式 02模板格式
        @SerializedName("chargeMode") val chargeMode: String? = "",
        @SerializedName("incrementItemList") val incrementItemList: List<IncrementItem>? = emptyList(),
        @SerializedName("priceRemark") val priceRemark: String? = "",
        @SerializedName("serviceAmt") val serviceAmt: String? = ""
    ) : Parcelable {

        /**
         * One priced slice, bounded by startValue and endValue as strings.
         */
        @Parcelize
        data class ChargeItem( // 充电的计费详情
            @SerializedName("chargePrice") val chargePrice: String?,
            @SerializedName("endValue") val endValue: String?,
            @SerializedName("startValue") val startValue: String?,
            // 先取timeFlag字段去判断尖峰平谷，若该字段值为空，再取时间判断
            @SerializedName("timeFlag") val timeFlag: String?
        ) : Parcelable

        /**
         * An extra priced item with its own name, code and unit label.
         */
        @Parcelize
        data class IncrementItem(
            @SerializedName("itemCode") val itemCode: String?,
            @SerializedName("itemDesc") val itemDesc: String?,
            @SerializedName("itemName") val itemName: String?,
            @SerializedName("itemPrice") val itemPrice: String?,
            @SerializedName("itemUnitName") val itemUnitName: String?
        ) : Parcelable
    }

    // A code and name pair for one service offered at the station.
    @Parcelize
    data class ServiceInfos( // 服务列表
        @SerializedName("serviceCode") val serviceCode: String?,
        @SerializedName("serviceName") val serviceName: String?
    ) : Parcelable

    // Wraps a single image URL, matching the object shape used in the imgList array.
    @Parcelize
    data class Img(// 场站相关的图片信息
        @SerializedName("stationImgUrl") val stationImgUrl: String?
    ) : Parcelable

    // A tag carries its colour as a string, next to its name and code.
    @Parcelize
    data class Tag(//场站标签
        @SerializedName("tagColor") val tagColor: String?,
        @SerializedName("tagName") val tagName: String?,
        @SerializedName("tagCode") val tagCode: String?
    ) : Parcelable

    // State of a single gun, including its pile, status codes and their display names, power, SOC
    // and QR code. Every field is nullable with no default.
    @Parcelize
    data class Gun( // 场站中的所有枪信息列表
        @SerializedName("displayGunName") val displayGunName: String?,
        @SerializedName("equipSn") val equipSn: Int?,
        @SerializedName("gunBusiStatus") val gunBusiStatus: String?,
        @SerializedName("gunBusiStatusName") val gunBusiStatusName: String?,
        @SerializedName("gunId") val gunId: Long?,
        @SerializedName("queuingNumber") val queuingNumber: String?,
        @SerializedName("gunName") val gunName: String?,
        @SerializedName("gunStatus") val gunStatus: String?,
        @SerializedName("gunSubtype") val gunSubtype: String?,
        @SerializedName("gunType") val gunType: String?,
        @SerializedName("lastUpTime") val lastUpTime: String?,
        @SerializedName("ldTime") val ldTime: String?,
        @SerializedName("operStatus") val operStatus: String?,
        @SerializedName("pileName") val pileName: String?,
        @SerializedName("pileNo") val pileNo: String?,
        @SerializedName("power") val power: String?,
        @SerializedName("qrCode") val qrCode: String?,
        @SerializedName("soc") val soc: String?
    ) : Parcelable

    // A product found in prodList. parkCarCost picks out the first one whose prodName contains the
    // parking fee text.
    @Parcelize
    data class Prod( //通用产品列表(停车费)
        @SerializedName("mandatoryType") val mandatoryType: String?,
        @SerializedName("pricingCombine") val pricingCombine: List<PricingCombine>?,
        @SerializedName("prodId") val prodId: String?,
        @SerializedName("prodName") val prodName: String?
    ) : Parcelable {

        /**
         * One pricing section of a product. parkCarCost reads only pricingSectDesc from the first
         * entry.
         */
        @Parcelize
        data class PricingCombine(
            @SerializedName("pricingSectDesc") val pricingSectDesc: String?,
            @SerializedName("pricingSectName") val pricingSectName: String?
        ) : Parcelable
    }

    /**
     * 返回运营商
     */
    fun operator() = if (TextUtils.isEmpty(operAlias)) {
        // TextUtils.isEmpty treats both null and "" as empty, so this branch runs for either. With
        // operAlias "" and operName null, the result is "".
        operName ?: ""
    } else {
        // A non-empty alias always wins over operName.
        operAlias ?: ""
    }

    /**
     * 停车费：取第一个停车费产品的首个计价描述
     */
    fun parkCarCost(): String {
        // A null prodList skips the loop and falls through to the placeholder.
        prodList?.forEach {
            // A product with a null name becomes "", which never matches.
            val value = it?.prodName ?: ""
            // This is a substring match, so any product name that contains the parking fee text
            // counts.
            if (value.contains("停车费")) {
                // The search ends at the first matching product. If that product has no pricing
                // entries, the placeholder is returned even when a later product has them.
                return it?.pricingCombine?.firstOrNull()?.pricingSectDesc ?: " - - "
            }
        }

        // " - - " is the shared placeholder returned when no matching product exists.
        return " - - "
    }

    /**
     * 计算距离
     */
    fun distance(point: DPoint): Float {
        // Either coordinate being exactly 0.0 counts as unknown. A null coordinate passes this
        // check and is replaced by 0.0 on the next line.
        if (lat != 0.0 && lon != 0.0) {
            // Uses the lat/lon pair, not the latBaidu/lonBaidu strings, and builds DPoint with
            // latitude first.
            return CoordinateConverter.calculateLineDistance(point, DPoint(lat ?: 0.0, lon ?: 0.0))
        }

        // Callers get 0f for an unknown location, which looks the same as a station at the given
        // point.
        return 0f
    }
}
