/*
 * Binds a list of title and price string pairs to list rows, putting the pair's first value in
 * title and its second in price.
 */
package com.ls.android.zj.order

import androidx.room.R

import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder

class PriceAdapter(private val list: List<Pair<String, String>>, layoutResId: Int, data: MutableList<Pair<String, String>>?)
    : QuickAdapter<Pair<String, String>>(layoutResId, data) {
    override fun convert(helper: QuickHolder, item: Pair<String, String>) {
        helper.setText(R.id.title, item.first)
            .setText(com.ls.android.zj.R.id.price, item.second)
    }
}
