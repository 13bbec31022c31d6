/*
 * Defines the entries of a profile-menu grid, each pairing a display title with a drawable
 * resource.
 */
package com.ls.android.zj.mine

import androidx.annotation.DrawableRes
import com.ls.android.zj.R

enum class GridData(val title: String, @DrawableRes val drawableRes: Int) {
    COLLECTION("我的收藏", R.mipmap.mine_collection_icon),
    CAR("我的爱车", R.mipmap.mine_car_icon),
    COMMENTS("我的评价", R.mipmap.mine_comments_icon),
    HELPER("操作指引", R.mipmap.mine_helper_icon),
    ABOUT("关于我们", R.mipmap.mine_about_icon);

    companion object {
        /**
         * Builds a new mutable list in declaration order on every call, so a caller that changes
         * its copy does not affect other callers.
         */
        fun data(): List<GridData> {
            val result = mutableListOf<GridData>()
            result.add(COLLECTION)
            result.add(CAR)
            result.add(COMMENTS)
            result.add(HELPER)
            result.add(ABOUT)
            return result
        }
    }

    /**
     * Returns the title, so any display that relies on toString shows the label text.
     */
    override fun toString(): String {
        return title
    }
}
