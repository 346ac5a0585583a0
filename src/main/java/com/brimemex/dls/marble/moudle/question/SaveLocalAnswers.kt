/*
 * Saves answered pairs locally as a key-to-ids map, but only when the view model yields a record
 * id.
 */
package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.moudle.question.database.QuestionDatabaseManager

fun saveLocalAnswers(
    answeredData: List<Pair<String, List<Long?>?>>,
    viewModel: QuestionViewModel
) {
    val map = HashMap<String, List<Long>>()
    answeredData.forEach {
        // Null or empty lists are skipped; [null, 5] stores [5], and a repeated key keeps its last
        // list.
        if (it.second?.isNotEmpty() == true && it.first != null) {
            map[it.first!!] = it.second!!.filterNotNull()
        }
    }
    viewModel.getQuestionRecordId()?.toLong()?.let {
        val request = QuestionSubmitRequest(it, map)
        QuestionDatabaseManager.insertAnswers(request)
    }

}
