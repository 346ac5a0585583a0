/*
 * An activity screen that records a channel click when it is launched through actionStart, shows
 * its own layout and top bar, and reports analytics when back is pressed and on each resume. Its
 * data and view setup hooks are empty, so what it shows comes from the layout and the base class.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.R.id as ViewIds
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum

class ABPathSearchActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun actionStart(ctx: Context) {
            // The click is recorded before startActivity is called, so each actionStart call
            // counts once, even before the screen appears.
            ChannelEntranceManager.recordClick(ChannelEnum.ABPath)
            ctx.startActivity(Intent(ctx, ABPathSearchActivity::class.java))
        }
    }


    override fun getContentViewID(): Int {
        return R.layout.activity_ab_path_search
    }

    override fun getTopbarID(): Int {
        return ViewIds.topbar_abpath
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun onBackPressed() {
        // The back tap is logged before super runs the default back handling, which may finish the
        // activity.
        AnalysisApi.clickModItem(this, "topBar", "back")
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // This runs after super on every resume, so coming back from another screen logs a new
        // page show.
        AnalysisApi.showHolderItem(this, "ABpathPage")
    }
}
