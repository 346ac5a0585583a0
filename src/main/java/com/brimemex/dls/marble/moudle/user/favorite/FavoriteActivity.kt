/*
 * Hosts the favorites screen: a tab bar linked to a pager that holds one list fragment per
 * favorite category. Each category's type key and tab label share an index, and both go to
 * FavoriteListFragment.newInstance. The labels also title the pager's tabs and name the tab in the
 * selection analytics event. The page-view event fires on every resume, not only on first
 * creation.
 */
package com.brimemex.dls.marble.moudle.user.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.FavoriteActivityBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter

class FavoriteActivity : BaseViewBindActivity<FavoriteActivityBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        val activity = this

        bind.tabLayout.setupWithViewPager(bind.viewPager)

        // labels and types must keep the same length and order, because labels[i] pairs with
        // types[i] and with the tab at position i.
        val labels = listOf("帖子", "文章", "视频", "古籍", "古迹", "画作", "图谱", "音乐")
        val types =
            listOf("post", "articleExtension", "video", "book", "monument", "painting", "relationGraph", "music")
        val fragments = types.mapIndexed { i, type ->
            FavoriteListFragment.newInstance(type, labels[i])
        }
        val adapter = PrimaryFragmentPagerAdapter(supportFragmentManager, fragments, labels.toTypedArray())
        bind.viewPager.adapter = adapter

        bind.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.TabItem?) {
                // tab is asserted non-null; its position indexes labels, which follow the same
                // order as the pager's fragments.
                AnalysisApi.clickModItem(activity, "", "feedTab", "tabName", labels[tab!!.position])
            }

            override fun onTabUnselected(tab: XTabLayout.TabItem?) = Unit
            override fun onTabReselected(tab: XTabLayout.TabItem?) = Unit
        })
    }

    override fun initDatas(savedInstanceState: Bundle?) = Unit

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "collectionPage")
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    companion object {
        /**
         * Launches the screen without extras, because every tab's type is fixed in initViews.
         */
        fun start(context: Context) {
            val intent = Intent(context, FavoriteActivity::class.java)
            context.startActivity(intent)
        }
    }

}
