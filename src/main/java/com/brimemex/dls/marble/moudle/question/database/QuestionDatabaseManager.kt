/*
 * Runs answer-record storage calls in the background on the IO dispatcher, using this object's
 * coroutine scope. Every call first looks up the current user's database. When no user is signed
 * in, the call does nothing. The insert path skips writing when the stored record already matches
 * the request.
 */
package com.brimemex.dls.marble.moudle.question.database

import app.core.UserSession
import app.coroutine.AppCoroutineScope
import com.brimemex.dls.marble.moudle.question.QuestionAnsweredDao
import com.brimemex.dls.marble.moudle.question.QuestionAnsweredDatabase
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object QuestionDatabaseManager : AppCoroutineScope {

    fun destroy() {
        questionDatabase()?.destroy()
    }

    fun insertAnswers(submitRequest: QuestionSubmitRequest) {
        // Returns at once, before the write runs, so callers get no result or error.
        launch(Dispatchers.IO) {
            // A request with a null id is looked up as -1.
            with(questionDao()?.getAnswersById(submitRequest.id ?: -1)) {
                when (this) {
                    null -> questionDao()?.insert(submitRequest)

                    else -> {
                        if (!equalItem(submitRequest)) {
                            questionDao()?.insert(submitRequest)
                        }
                    }
                }
            }
        }
    }

    fun deleteAnswers(recordId: Long) {
        launch(Dispatchers.IO) {
            questionDao()?.deleteById(recordId)
        }
    }

    fun deleteAll() {
        launch(Dispatchers.IO) {
            questionDao()?.deleteAll()
        }
    }

    // Database of the signed-in user, or null when no user is available.
    private fun questionDatabase(): QuestionAnsweredDatabase? {
        if (UserSession.getInstance() == null) return null
        // A missing user id, or any exception while reading the session, gives null instead of
        // being thrown.
        val userId = runCatching { if (UserSession.getInstance().hasUserInfo()) UserSession.getInstance().getUserInfo()?.userId else null }.getOrNull() ?: return null
        return QuestionAnsweredDatabase.getInstance(userId)
    }

    private fun questionDao(): QuestionAnsweredDao? = questionDatabase()?.questionAnsweredDao()
}
