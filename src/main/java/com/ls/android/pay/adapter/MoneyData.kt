/*
 * Builds a new list of four amount strings on each call, with only "50" preselected.
 */
package com.ls.android.pay.adapter

class MoneyData {
    companion object {
        fun data(): MutableList<Pair<String, Boolean>> {
            val listOf = mutableListOf<Pair<String, Boolean>>()
            listOf.add(Pair("50",true))
            listOf.add(Pair("100",false))
            listOf.add(Pair("200",false))
            listOf.add(Pair("300",false))
            return listOf
        }
    }
}
