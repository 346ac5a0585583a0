/*
 * Shows an item's related achievements as one tab per achievement group, each tab holding a
 * ProductionListFragment for that group's media type. actionStart packs the item id, the
 * serializable group list and the media type of the tab to open into the Intent. initDatas unpacks
 * them and builds the tab titles, then initViews builds the fragments and pager. Titles and
 * fragments are both built in list order, so tab position N always matches group N.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.production.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.NodeProductionBinding
import app.util.NumberFormatter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2

class ProductionActivity : BaseViewBindActivity<NodeProductionBinding>() {

    /**
     * Read from the Intent in initDatas, so it must not be touched before that hook runs.
     */
    private lateinit var productions: ArrayList<NodeDetailV2.AchievementVO>

    /**
     * Holds the media type to open on, not a tab position; it is matched against each group's
     * mediaType to find selectedIndex.
     */
    private var selectedMediaType = -1
    private var selectedIndex = 0

    private lateinit var titles: Array<String>
    private var itemId = ""

    companion object {

        @JvmStatic
        fun actionStart(
            context: Context,
            itemId: String,
            authorProduction: ArrayList<NodeDetailV2.AchievementVO>,
            selectedTab: Int
        ) {
            context.startActivity(
                Intent(context, ProductionActivity::class.java)
                    .putExtra("itemId", itemId)
                    .putExtra("production", authorProduction)
                    .putExtra("selectedTab", selectedTab)
            )
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun initDatas(bundle: Bundle?) {
        // The cast assumes the caller passed an ArrayList of AchievementVO under "production", as
        // actionStart does.
        productions =
            intent.getSerializableExtra("production") as ArrayList<NodeDetailV2.AchievementVO>
        selectedMediaType = intent.getIntExtra("selectedTab", selectedMediaType)
        itemId = intent.getStringExtra("itemId") ?: itemId
        titles = Array(productions.size) { "" }
        // Each title is the tab title followed by the count formatted by
        // NumberFormatter.formatThousand in brackets. If no group's mediaType equals the requested
        // one, selectedIndex stays 0 and the first tab opens. If several match, the last one wins.
        for ((position, production) in productions.withIndex()) {
            titles[position] =
                production.tabTitle + "(${NumberFormatter.formatThousand(production.count)})"
            if (selectedMediaType == production.mediaType) {
                selectedIndex = position
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        val fragments: MutableList<ProductionListFragment> = mutableListOf()
        for (production in productions) {
            fragments.add(ProductionListFragment.newInstance(production.mediaType, itemId))
        }
        // The fragments and titles lists line up index by index, which the pager adapter relies on
        // to label each page.
        bind.vp.adapter =
            PrimaryFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        bind.tabProduction.setupWithViewPager(bind.vp)
        // Set after setupWithViewPager so the tab strip follows the preselected page.
        bind.vp.currentItem = selectedIndex
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view on every resume, tagged with the item id.
        AnalysisApi.showPage(this, "relatedAchievement", "itemID", itemId)
    }
}
