package app.upgrade.presenter

import app.api2.MarbleApiService
import app.netrx.SchedulersTransformer
import app.upgrade.contract.UpgradeContract
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

/**
 * Asks the server whether a newer version is out and hands the answer to the view on the main
 * thread. A response whose code is not OK reaches the view as an error.
 */
class UpgradePresenter(private val view: UpgradeContract.UpgradeView) : RepositoryPresenter() {

    fun start() {
        mRepositoryManager.getService(MarbleApiService.UpgradeApi::class.java)
            .checkUpgrade()
            .compose(SchedulersTransformer.getInstance())
            .subscribe({ view.onUpgradeResult(it.data) }, { view.onError(it) })
    }
}
