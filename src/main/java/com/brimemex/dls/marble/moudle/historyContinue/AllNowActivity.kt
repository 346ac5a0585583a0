/*
 * Shows the history-continue screen: a HistoryContinueFragment created with "embed" fills the
 * R.id.frag container under a transparent status bar with light icons. Callers enter through
 * actionStart, which records a click on the HistoryContinue channel entrance before starting the
 * activity, so launching it any other way skips that record.
 */
package com.brimemex.dls.marble.moudle.historyContinue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.historyContinue.homepage.ui.HistoryContinueFragment
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import app.util.BarUtils

class AllNowActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        setContentView(R.layout.activity_gh_all_now)

        // This runs on every onCreate, including recreation, and replace swaps out whatever
        // fragment already sits in the container.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frag, HistoryContinueFragment.create("embed"))
            .commit()
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            ChannelEntranceManager.instance.recordClick(ChannelEnum.HistoryContinue)

            context.startActivity(Intent(context, AllNowActivity::class.java))
        }
    }
}
