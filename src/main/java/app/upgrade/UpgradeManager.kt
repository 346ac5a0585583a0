/*
 * Runs an app upgrade check as a process-wide singleton and handles the result according to which
 * screen asked for it. startUpgrade records the source and starts the presenter, which reports
 * back through onUpgradeResult or onError, and both of these clear the in-progress flag. The
 * Settings source gives the user feedback and opens the app store. The Splash source only saves or
 * clears the upgrade info in preferences.
 */
package app.upgrade

import activity.ActivityTracker
import android.text.TextUtils
import app.core.MarketLauncher
import app.netrx.NetworkErrorHandler
import app.upgrade.contract.UpgradeContract
import app.upgrade.presenter.UpgradePresenter
import app.util.PrefsUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.other.upgrade.model.bean.Upgrade
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class UpgradeManager : UpgradeContract.UpgradeView {

    private var presenter = UpgradePresenter(this)
    private var source: String? = null

    companion object {
        const val SP_NAME = "app_upgrade"
        const val UPGRADE_INFO_KEY = "app_upgrade_info"
        const val IGNORED_VERSION_KEY = "app_ignore_version_name"

        @JvmStatic
        fun getInstance() = SingletonHolder.manager
    }

    object SingletonHolder {
        val manager: UpgradeManager = UpgradeManager()
    }

    override fun onUpgradeResult(upgrade: Upgrade?) {
        if (upgrade != null) {
            if ("Settings" == source) {
                // Before the store opens, the target version is saved under the ignored-version
                // key, and the store is opened from the tracked top activity.
                PrefsUtils.putString(SP_NAME, IGNORED_VERSION_KEY, upgrade.getTargetVersion())
                MarketLauncher.getInstance().openAppStore(
                    ActivityTracker.getInstance().topActivity as RxAppCompatActivity, upgrade
                )
            } else if ("Splash" == source) {
                // Splash keeps the whole object hex-encoded under the info key, and a null result
                // on Splash removes that entry.
                PrefsUtils.putObjectAsHex(SP_NAME, UPGRADE_INFO_KEY, upgrade)
            }
        } else {
            if ("Settings" == source) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.latest_version))
            } else if ("Splash" == source) {
                PrefsUtils.removePref(SP_NAME, UPGRADE_INFO_KEY)
            }
        }
        // A result clears the flag; onError clears it as well.
        upgradeInProgress = false
    }

    private var upgradeInProgress: Boolean = false

    /**
     * 开始执行升级操作
     * @param source 由哪个页面发起的更新
     */
    fun startUpgrade(source: String) {
        this.source = source
        // The source is set before this guard, so a call made while a check is running changes
        // which branch handles that check's result.
        if (upgradeInProgress) return
        upgradeInProgress = true
        presenter.start()
    }

    override fun onError(throwable: Throwable) {
        if (!TextUtils.isEmpty(source) && "Settings" == source) {
            AHToastUtils.showPlainToast(
                NetworkErrorHandler.extractNetworkException(throwable).message
            )
        }
        upgradeInProgress = false
    }
}
