/*
 * Gives toast feedback for an urge response: a success message when any result arrives and a
 * failure message on a network error, without ever reading the response body.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.model

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import app.netrx.BaseObserver

class UrgeResultObserver : BaseObserver<NetBaseBean<Unit>>() {
    override fun onError(e: NetworkException) {
        AHToastUtils.showPlainToast(MyApplication.getContext().getString(R.string.commit_failure))
    }

    override fun onNext(t: NetBaseBean<Unit>) {
        AHToastUtils.showPlainToast(MyApplication.getContext().getString(R.string.china_territory_hurry_up_show))
    }

}
