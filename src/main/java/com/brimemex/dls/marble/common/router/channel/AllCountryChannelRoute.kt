/*
 * Route named by the allCountry string resource that opens AllCountryListActivity when started.
 */
package com.brimemex.dls.marble.common.router.channel

import android.app.Activity
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.AllCountryListActivity

class AllCountryChannelRoute : Route {
    override val id: String
        get() = ""

    override fun routeName(): String = ResUtils.getString(R.string.allCountry)
    override fun start(starter: ActivityContext) {
        // The starter's context is cast to Activity, so starting this route with a context that is
        // not an Activity throws ClassCastException.
        AllCountryListActivity.actionStart(starter.context as Activity)
    }
}
