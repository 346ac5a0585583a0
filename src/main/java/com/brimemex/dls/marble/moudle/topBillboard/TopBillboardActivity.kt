/*
 * Shows a two-page screen, with a music billboard and a painting billboard in a ViewPager,
 * switched by TopBillboardTabLayout. The selected page index is written to preferences when the
 * activity pauses. initViews reads it back to reopen the same tab. Page views and tab clicks are
 * reported through AnalysisApi.
 */
package com.brimemex.dls.marble.moudle.topBillboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.TopBillboardBinding
import app.util.PrefsUtils
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintingMoreBillboardFragment
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.music.billboard.MusicBillboardFragment

class TopBillboardActivity: BaseViewBindActivity<TopBillboardBinding>() {

    private val fragments: MutableList<BaseFragment> = ArrayList()

    override fun initViews(savedInstanceState: Bundle?) {
        // Insertion order sets the page positions: 0 is music and 1 is painting, matching the tab
        // layout's two text views.
        fragments.add(MusicBillboardFragment.create(1))
        fragments.add(PaintingMoreBillboardFragment.newInstance(1))
        val fragmentAdapter = PrimaryFragmentPagerAdapter(
            supportFragmentManager, fragments, null
        )
        bind.viewPager.adapter = fragmentAdapter
        // A limit of 5 is more than the two pages, so neither page is released when it is off
        // screen.
        bind.viewPager.offscreenPageLimit = 5
        val tab = bind.tabLayout
        tab.setupWithViewPager(bind.viewPager)
        // Tab positions are reported one-based, so the painting tab sends "2"; the title argument
        // is not used.
        tab.clickListener = { position, title ->
            AnalysisApi.clickPageItem("musicArtTopList","",
                "artTopList", "type", "${(position + 1)}")
        }

        // This restores the tab saved in onPause, bounded by the page count through
        // coerceAtMost before use.
        val defaultIndex = PrefsUtils.getInt(SELECT_TAB_FILE, SELECT_TAB_KEY, 0)
        bind.viewPager.setCurrentItem(defaultIndex.coerceAtMost(fragmentAdapter.count), false)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun onPause() {
        PrefsUtils.putInt(SELECT_TAB_FILE, SELECT_TAB_KEY, bind.viewPager.currentItem)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this,"musicArtTopList")
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    companion object {

        private const val SELECT_TAB_FILE = "topBillboard_select_tabIndex_file"
        private const val SELECT_TAB_KEY = "topBillboard_select_tabIndex_key"

        /**
         * JvmStatic lets Java callers write TopBillboardActivity.actionStart(ctx) without going
         * through Companion.
         */
        @JvmStatic
        fun actionStart(ctx: Context) {
            ChannelEntranceManager.recordClick(ChannelEnum.TopBillboard)
            val intent = Intent(ctx, TopBillboardActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
