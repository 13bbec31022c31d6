/*
 * Holds star scores for an evaluation. list turns hygiene, newScore and driveScore into coded
 * entries with each score doubled, e.g. 3.5 becomes "7.0". evaUserType and average are not part of
 * list.
 */
package com.ls.android.persistence.network

data class EvaluateParams(val evaUserType: String,
                          val average: Float = 0f,
                          val hygiene: Float = 0f,
                          val newScore: Float = 0f,
                          val driveScore: Float = 0f) {
    fun list(): MutableList<EvaEntry> {
        val list = mutableListOf<EvaEntry>()
        list.add(EvaEntry("0101", (hygiene * 2).toString(), ""))
        list.add(EvaEntry("0102", (newScore *2).toString(), ""))
        list.add(EvaEntry("0103", (driveScore *2).toString(), ""))

        return list
    }


    data class EvaEntry(val evaItemCode: String,
                        val evaScore: String,
                        val evaRemark: String)

}
