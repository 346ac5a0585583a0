package app.account

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import app.core.UserSession
import app.core2.AppHolder

/**
 * 账号作用域的 SharedPreferences 工具：
 *  - 账号作用域的 SP 以 "SP_NAME_ACCOUNT" + userId 命名，按当前登录用户隔离；未登录时读写都不生效。
 *  - 键盘高度存放在与账号无关的 "app_init" SP 中。
 *
 * Account scope: mark remote is checkin only / checkin success mills
 *                ladder latest exam request / no more show exam dialog
 *                web post article draft / video resolution / video speed
 * app_init scope: keyboard height
 */

object AccountPrefs {

    // —— key 常量汇总 —— //
    const val SP_NAME_ACCOUNT = "SP_NAME_ACCOUNT"
    /**
     * Each key string is the name actually stored on disk, so renaming a constant's value leaves
     * existing saved data unreadable under the new key.
     */
    const val KEY_MARK_REMOTE_IS_CHECK_IN_ONLY = "KEY_MARK_REMOTE_IS_CHECK_IN_ONLY"
    const val KEY_CHECK_IN_SUCCESS_MILLS = "KEY_CHECK_IN_SUCCESS_MILLS"
    const val KEY_LADDER_LATEST_EXAM_REQUEST = "ladderLatestExamRequest"
    const val KEY_NO_MORE_SHOW_EXAM_DIALOG = "noMoreShowExamDialog"
    const val KEY_KEYBOARD_HEIGHT = "keyboardHeight"
    const val KEY_WEB_POST_ARTICLE = "web_post_article"
    const val KEY_LADDER_VIDEO_RESOLUTION = "ladder_video_resolution"
    const val KEY_LADDER_VIDEO_SPEED = "ladder_video_speed"

    // —— 下面是 account-scoped 的 SP 工具方法 —— //

    /** 取「当前登录用户」的 userId；未登录或出错则返回 null。 */
    private fun currentUserId(): String? {
        val session = UserSession.getInstance()
        return try {
            // hasUserInfo is checked first so a logged-out session yields null instead of reading
            // user info. Any Throwable from the lookup also becomes null, which callers treat the
            // same as being logged out.
            if (session.hasUserInfo()) session.getUserInfo()?.userId else null
        } catch (_: Throwable) {
            null
        }
    }

    /** SP_NAME_ACCOUNT$userId 作用域的 SP；未登录时返回 null。 */
    fun getAccountPreferences(): SharedPreferences? {
        val uid = currentUserId() ?: return null
        // Each user gets a separate preferences file named by appending the userId, e.g. userId
        // "42" opens "SP_NAME_ACCOUNT42", so one account's values are never seen by another.
        return AppHolder.getContext().getSharedPreferences(SP_NAME_ACCOUNT + uid, Context.MODE_PRIVATE)
    }

    // —— mark: 补签相关 —— //
    var markRemoteIsCheckInOnlyValue: Boolean
        get() = getAccountPreferences()?.getBoolean(KEY_MARK_REMOTE_IS_CHECK_IN_ONLY, false) ?: false
        set(value) {
            // When no user is logged in the safe-call chain stops and the write is silently
            // dropped; apply() commits asynchronously.
            getAccountPreferences()?.edit()?.putBoolean(KEY_MARK_REMOTE_IS_CHECK_IN_ONLY, value)?.apply()
        }

    /**
     * The getter returns null only when no user is logged in; otherwise it returns the stored
     * value or 0.
     */
    var checkInSuccessMillsValue: Long?
        get() = getAccountPreferences()?.getLong(KEY_CHECK_IN_SUCCESS_MILLS, 0L)
        set(value) {
            // A null assignment is stored as 0, so reading it back gives 0L rather than null.
            getAccountPreferences()?.edit()?.putLong(KEY_CHECK_IN_SUCCESS_MILLS, value ?: 0L)?.apply()
        }

    // —— appInit (键盘高度) —— //
    val appInitPreferences: SharedPreferences
        get() = AppHolder.getContext().getSharedPreferences("app_init", Context.MODE_PRIVATE)

    /** 键盘高度，未保存过时默认 787。 */
    var keyboardHeightValue: Int
        get() = appInitPreferences.getInt(KEY_KEYBOARD_HEIGHT, 787)
        set(value) {
            // Kept in the app-wide "app_init" file, so the height survives logout and account
            // switches.
            appInitPreferences.edit().putInt(KEY_KEYBOARD_HEIGHT, value).apply()
        }

    // —— 视频偏好（账号作用域） —— //
    var ladderVideoResolution: String?
        get() = getAccountPreferences()?.getString(KEY_LADDER_VIDEO_RESOLUTION, null)
        set(value) {
            // Android treats putString with null as removing the key, so the getter then falls
            // back to its null default.
            getAccountPreferences()?.edit()?.putString(KEY_LADDER_VIDEO_RESOLUTION, value)?.apply()
        }

    /**
     * Falls back to 1f both when the key is absent and when no user is logged in.
     */
    var ladderVideoSpeed: Float
        get() = getAccountPreferences()?.getFloat(KEY_LADDER_VIDEO_SPEED, 1f) ?: 1f
        set(value) {
            getAccountPreferences()?.edit()?.putFloat(KEY_LADDER_VIDEO_SPEED, value)?.apply()
        }

    // —— web 投稿草稿 —— //
    var webPostArticle: PostArticle?
        get() {
            return try {
                val gson = Gson()
                val json = getAccountPreferences()?.getString(KEY_WEB_POST_ARTICLE, "") ?: ""
                // A malformed stored string makes Gson throw, which the catch below turns into
                // null.
                gson.fromJson(json, PostArticle::class.java)
            } catch (_: Throwable) {
                null
            }
        }
        set(value) {
            // Clearing the draft stores an empty string instead of removing the key.
            val json = if (value == null) "" else Gson().toJson(value)
            getAccountPreferences()?.edit()?.putString(KEY_WEB_POST_ARTICLE, json)?.apply()
        }

    // —— 刷题 考题请求 + 考完不再提示 —— //
    fun getLatestExamRequest(ladderId: String): QuestionRequest? {
        return try {
            val gson = Gson()
            // The ladderId is appended to the key, so each ladder keeps its own request, e.g.
            // ladderId "7" uses "ladderLatestExamRequest7".
            val json = getAccountPreferences()?.getString(KEY_LADDER_LATEST_EXAM_REQUEST + ladderId, "") ?: ""
            gson.fromJson(json, QuestionRequest::class.java)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Returns null when logged out and false when the flag has never been set, so callers can tell
     * the two apart.
     */
    fun getNoMoreShowExamDialog(ladderId: String): Boolean? {
        return getAccountPreferences()?.getBoolean(KEY_NO_MORE_SHOW_EXAM_DIALOG + ladderId, false)
    }

    fun saveLatestExamRequest(ladderId: String, request: QuestionRequest?) {
        // A null request is saved as an empty string, mirroring how the web draft is cleared.
        val json: String = if (request == null) "" else Gson().toJson(request)
        getAccountPreferences()?.edit()?.putString(KEY_LADDER_LATEST_EXAM_REQUEST + ladderId, json)?.apply()
    }

    fun setNoMoreShowExamDialog(ladderId: String, value: Boolean) {
        getAccountPreferences()?.edit()?.putBoolean(KEY_NO_MORE_SHOW_EXAM_DIALOG + ladderId, value)?.apply()
    }
}
