/*
 * Shows the reading feed screen from its layout with a top bar, and reports a "feed" page view on
 * every resume. actionStart is the entry point: it records a QualityReading channel click and then
 * starts this activity. No data or views are set up in code beyond the layout.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum

class ReadFeedActivity: BaseActivity() {
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "feed")
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_read_feed
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun initDatas(savedInstanceState: Bundle?) {

    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            // The click is recorded before the launch, so it is logged even if startActivity
            // throws.
            ChannelEntranceManager.recordClick(ChannelEnum.QualityReading)
            context.startActivity(Intent(context, ReadFeedActivity::class.java))
        }

    }
}
