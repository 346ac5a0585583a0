package app.upgrade.contract

import com.brimemex.dls.marble.other.upgrade.model.bean.Upgrade

/**
 * The upgrade check: its presenter asks the server, its view takes the answer.
 */
interface UpgradeContract {
    interface UpgradeView {
        /** The newer version, or null when the app is up to date. */
        fun onUpgradeResult(upgrade: Upgrade?)

        fun onError(throwable: Throwable)
    }
}
