/*
 * Keeps the app's startup configuration and several small flags stored in one preference file.
 * When the object is first used it restores the last saved config JSON into configLiveData.
 * fetchConfig later replaces that config with the server copy, saves it, and refreshes the image
 * host flag. The boolean helpers read fields of the current config and return false when none is
 * loaded. The remaining methods store the recommend switch, the last badge version seen, and the
 * date the login pop-up was last recorded.
 */
package app.prefs.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import app.core2.AppHolder
import app.home.AppConfig
import app.util.PrefsUtils
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import image3.ImageUrlBuilder
import java.text.SimpleDateFormat
import java.util.Date

object AppInitManager : RepositoryPresenter() {

    val configLiveData = MutableLiveData<AppConfig>()
    var openRecommendCache: Boolean? = null

    init {
        // An empty or malformed stored string leaves configLiveData unset. A parse exception is
        // caught so the object still initializes, though the image host flag is then left
        // unchanged.
        val json = PrefsUtils.getString(PREF_FILE_APP_INIT, KEY_APP_INIT, "")
        try {
            val cache = JSON.parseObject(json, AppConfig::class.java)
            if (cache != null) {
                configLiveData.value = cache
            }
            ImageUrlBuilder.extraHostsEnabled = isImageClipEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isImageClipEnabled(): Boolean {
        return configLiveData.value?.imageClipPolicy == 1
    }

    fun isGrayCircleEnabled(): Boolean {
        return configLiveData.value?.grayCircleManage == 1
    }

    fun isOpenRecommend(): Boolean {
        // The stored flag is read once and then cached. It defaults to true when it was never set,
        // and setOpenRecommend updates both the cache and the stored value.
        if (openRecommendCache == null) {
            openRecommendCache =
                PrefsUtils.getBoolean(PREF_FILE_APP_INIT, KEY_OPEN_RECOMMEND, true)
        }
        return openRecommendCache!!
    }

    fun isSpringFestivalStyle(): Boolean {
        return configLiveData.value?.appStyle == "SpringFestival"
    }

    /**
     * 判断是否展示点击登录弹窗
     * return 现在的日期与本地保存的日期不相等则true，并在外面保存一下
     * else false
     */
    fun shouldShowLoginPop(): Boolean{
        // Compares today's date in yyyy-MM-dd form with the date saved by recordLoginPop. An empty
        // stored value never matches, so the result is true until a date for today has been
        // recorded.
        val sdf = SimpleDateFormat(DATE_PATTERN)
        val stringDate = sdf.format(Date())
        val stringDatePrefs = PrefsUtils.getString(PREF_FILE_APP_INIT, KEY_LOGIN_POP, "")
        return stringDatePrefs != stringDate
    }

    private fun onConfigFetchError(it: NetworkException) {
    }

    private fun onConfigFetched(it: AppConfig?) {
        // The value may be null; the cached config then stays in use.
        if (it == null) return
        configLiveData.value = it
        ImageUrlBuilder.extraHostsEnabled = isImageClipEnabled()
        saveConfig()
    }

    fun fetchConfig() {
        mRepositoryManager
            .getService(MarbleApiService.HomeInitApi::class.java)
            .homeInitInfo
            .subscribe(
                error = {onConfigFetchError(it)},
                block = {onConfigFetched(it)})
    }

    fun saveConfig() {
        // Force-unwraps the current config, so this throws if no config is loaded; onConfigFetched
        // calls it only after setting a non-null value.
        PrefsUtils.putString(PREF_FILE_APP_INIT, KEY_APP_INIT, JSON.toJSONString(configLiveData.value!!))
    }

    /**
     * 推荐开关
     */
    fun setOpenRecommend(open: Boolean) {
        openRecommendCache = open
        PrefsUtils.putBoolean(PREF_FILE_APP_INIT, KEY_OPEN_RECOMMEND, open)
    }

    @SuppressLint("ApplySharedPref")
    private fun putStringCommit(prefName: String?, key: String?, value: String?): Boolean {
        // Writes synchronously with commit and returns whether the write succeeded.
        val sp: SharedPreferences = AppHolder.getContext().getSharedPreferences(prefName,
            Context.MODE_PRIVATE)
        val ed = sp.edit()
        ed.putString(key, value)
        return ed.commit()
    }

    fun markBadgeShown() {
        // Nothing is written when there is no config, no bottom button, or no version.
        configLiveData.value?.bottomButton?.version?.let {
            PrefsUtils.putInt(PREF_FILE_APP_INIT, KEY_BADGE_SHOWN_VERSION, it)
        }
    }

    /**
     * 记录当前点击登录弹窗的时间
     */
    fun recordLoginPop() {
        // 写入当前日期
        val stringDate = SimpleDateFormat(DATE_PATTERN).format(Date())
        putStringCommit(PREF_FILE_APP_INIT, KEY_LOGIN_POP, stringDate)
    }

    /**
     * 配置中的角标版本高于已记录的版本时展示
     */
    fun shouldShowBadge(): Boolean {
        // A stored 0 means no version has been recorded yet: the current config's version is saved
        // and the result is false. The badge can therefore show only after a later config raises
        // the version. For example, stored 3 with config version 5 returns true, while stored 3
        // with no config compares 0 and returns false.
        val versionCache = PrefsUtils.getInt(PREF_FILE_APP_INIT, KEY_BADGE_SHOWN_VERSION, 0)
        if (versionCache == 0) {
            markBadgeShown()
        }
        if (versionCache > 0) {
            val version = configLiveData.value?.bottomButton?.version?:0
            return version > versionCache
        }
        return false
    }

    private const val PREF_FILE_APP_INIT = "app_init"
    private const val KEY_APP_INIT = "app_init_key"
    private const val KEY_OPEN_RECOMMEND = "open_recommend"
    private const val KEY_BADGE_SHOWN_VERSION = "badge_shown_version"
    const val KEY_UGC_EDITOR_DIALOG_SHOWN =
        "KEY_UGC_ARTICLE_EDITOR_EXPLANATION_DIALOG_SHOW"


    /**
     * 点击登录弹窗键值 value是记录时的日期
     */
    private const val KEY_LOGIN_POP = "login_pop"

    /**
     * 日期格式
     */
    private const val DATE_PATTERN = "yyyy-MM-dd"
}
