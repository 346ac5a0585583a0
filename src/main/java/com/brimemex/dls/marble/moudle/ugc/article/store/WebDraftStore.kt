/*
 * Persists the web article draft for the signed-in user in the background. Saving turns the draft
 * into JSON with Gson, and deleting writes an empty string. Both use the key web_post_article in a
 * private SharedPreferences file whose name ends with the user id. Each call starts its own IO
 * coroutine and returns at once.
 */
package com.brimemex.dls.marble.moudle.ugc.article.store

import android.content.Context
import app.core.UserSession
import app.core2.AppHolder
import com.google.gson.Gson
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import coroutine.AppScope
import coroutine.AppScopeDefaults
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WebDraftStore : AppScope {

    override val coroutineContext: CoroutineContext
        get() = AppScopeDefaults.coroutineContext(this)

    fun saveWebDraft(article: PostArticle) {
        launch(Dispatchers.IO) {
            val json = if (article == null) "" else Gson().toJson(article)

            // Any exception from the session lookup becomes null, and without a user id nothing is
            // written.
            val uid = runCatching {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().userInfo?.userId
                } else null
            }.getOrNull()

            uid?.let {
                AppHolder.context.getSharedPreferences("SP_NAME_ACCOUNT$it", Context.MODE_PRIVATE)
            }?.edit()
                ?.putString("web_post_article", json)
                ?.apply()
        }
    }

    fun deleteWebDraft() {
        launch(Dispatchers.IO) {
            val uid = runCatching {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().userInfo?.userId
                } else null
            }.getOrNull()

            uid?.let {
                AppHolder.context.getSharedPreferences("SP_NAME_ACCOUNT$it", Context.MODE_PRIVATE)
            }?.edit()
                ?.putString("web_post_article", "")
                ?.apply()
        }
    }
}
