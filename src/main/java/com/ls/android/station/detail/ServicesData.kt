/*
 * Matches free-form service names against a fixed table of entries, each pairing a label with an
 * icon glyph string.
 */
package com.ls.android.station.detail

object ServicesData {
    fun list(data: List<String>): List<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        val prefixList = ArrayList<Pair<String, String>>()
        list.add(Pair("卫生间", "\uE6E2"))
        list.add(Pair("休息区", "\uE656"))
        list.add(Pair("便利店", "\uE627"))
        list.add(Pair("美食", "\uE704"))
        list.add(Pair("空调", "\uE77E"))
        list.add(Pair("洗车", "\uE62B"))
        list.add(Pair("维修", "\uE600"))
        // Each input name is compared with every entry by substring. One name can yield several
        // entries, and repeated names repeat them. The output follows input order, then table
        // order. Empty input gives an empty list.
        for (name in data) {
            for (prefix in list) {
                if (name.contains(prefix.first)) {
                    prefixList.add(prefix)
                }
            }
        }
        return prefixList
    }
}
