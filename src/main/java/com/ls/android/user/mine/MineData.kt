/*
 * Entries for the mine grid, each carrying a display title. The companion's list pairs every entry
 * with a string resource that is used as its icon text.
 */
package com.ls.android.user.mine

import com.ls.android.user.R

enum class MineData(private val title:String = "") {
    COLLECTION("我的收藏"), //收藏
    CHARGE_HELPER("充电指南"),//充电指南
    CROWN("节能勋章"),//节能勋章
    FAQ("问题反馈"),//问题反馈
    INVITE("邀请好友");//邀请好友


    /**
     * buildModels uses this as the cell title.
     */
    override fun toString(): String {
        return title
    }

    companion object {
        /**
         * The fixed order of the five entries sets the order of the grid.
         */
        fun huawei(): List<Pair<MineData, Int>> {
            val mineList = ArrayList<Pair<MineData, Int>>()
            mineList.add(Pair<MineData, Int>(MineData.COLLECTION, R.string.favor))
            mineList.add(Pair<MineData, Int>(MineData.CHARGE_HELPER, R.string.form))
            mineList.add(Pair<MineData, Int>(MineData.CROWN, R.string.crown))
            mineList.add(Pair<MineData, Int>(MineData.FAQ, R.string.comment))
            mineList.add(Pair<MineData, Int>(MineData.INVITE, R.string.emoji))
            return mineList
        }
    }
}
