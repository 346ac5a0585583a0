/*
 * Shows a person's relationship "flower". It reads an id from the launching intent, loads that
 * person's relationship detail, and hands the result to FlowerRelationAdapter, which fills the
 * flower view and drives two bottom-sheet panels. initViews builds the panels and makes either one
 * collapse the flower when it appears. initDatas does the fetch and is rerun by the status
 * handler's retry. Search results and the top-bar star button replace this screen with another
 * person or star screen.
 */
package com.brimemex.dls.marble.moudle.drareTecNative

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import api.RelationApi
import app.binding.FlowerRelationBinding
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.drareTecNative.ext.SingleRelationBottomSheetPanel
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipDetail
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipGroup
import com.brimemex.dls.marble.moudle.drareTecNative.view.flower.FlowerStyle
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity
import app.netrx.BaseObserver
import app.relation.flower.RelationFlowerPanel
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.util.BarUtils
import app.util.ResUtils

class FlowerRelationActivity : BaseViewBindActivity<FlowerRelationBinding>() {

    private val relationApi = RelationApi()
    /**
     * Set from the "id" extra in initDatas, then used for analytics, the star screen and as the
     * single panel's key in the adapter.
     */
    lateinit var mId: String
    lateinit var singleRelationPanel: SingleRelationBottomSheetPanel
    lateinit var allRelationPeoplePanel: RelationFlowerPanel

    override fun getTopbarID(): Int = R.id.top_bar

    /**
     * Retrying from the error state calls reloadData, which reruns the whole fetch from initDatas.
     */
    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(
            findViewById<ViewGroup>(R.id.container)
        ) { reloadData() }
    }

    /**
     * The bundle is not read, so reloadData can pass null.
     */
    override fun initDatas(bundle: Bundle?) {
        mId = intent.getStringExtra("id")!!
        showLoading()
        relationApi.getRelationFlower(mId)
            .subscribe(object : BaseObserver<RelationShipDetail>() {
                override fun onNext(it: RelationShipDetail) {
                    showContent()
                    topbar.setMainTitle(ResUtils.getFormattedString(
                        R.string.flower_map_of,
                        it.name
                    ))
                    // This is reassigned on every successful load: picking a member in the group
                    // panel closes that panel and opens the single-member panel for the member.
                    allRelationPeoplePanel.onMemberClick = { member ->
                        allRelationPeoplePanel.hide()
                        singleRelationPanel.showMember(member, it.name)
                    }
                    // Groups are keyed by the flower slot index of their type, and if two groups
                    // map to the same index, SparseArray.put keeps the later one.
                    val postions = SparseArray<RelationShipGroup>()
                    for (item in it.relationshipList) {
                        val index = FlowerStyle.getTypeIndex(item.relationshipType)
                        postions.put(index, item)
                    }
                    // Each load builds a new adapter, so a retry replaces the flower contents.
                    bind.flower.adapter = FlowerRelationAdapter(it, postions, this@FlowerRelationActivity)
                }

                override fun onError(e: NetworkException) {
                    showError()
                }
            })
    }

    /**
     * This screen finishes before the star screen for the same id is opened.
     */
    override fun onTopbarRight2Click() {
        finish()
        AnalysisApi.clickModItem(this, "topBar", "star")
        StarDrareTecActivity.actionStart(this, mId)
    }

    override fun onTopbarRightClick() {
        SearchActivity.action(this, 3, 1)
            .start()
    }

    override fun reloadData() {
        initDatas(null)
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        topbar.setMainTitleTextColor(Color.WHITE)
        topbar.setRight2Image(getDrawable(R.drawable.icon_to_star))
        // The panels are lateinit and are read by onNext and by the adapter, so they must exist
        // before any load result arrives.
        singleRelationPanel = SingleRelationBottomSheetPanel(this, bind.bottomSheetCommon.root)
        allRelationPeoplePanel = RelationFlowerPanel(bind.bottomSheetAllRelation.root)
        // Whenever either panel becomes visible the flower collapses, so an open panel and an
        // expanded flower are not shown together.
        singleRelationPanel.onHideListener = { _, visibale ->
            if (visibale) {
                bind.flower.collapse()
            }
        }
        allRelationPeoplePanel.onVisibilityChanged = {
            if (it) {
                bind.flower.collapse()
            }
        }
        bind.flower.setOnClickListener {
            singleRelationPanel.updateReady(true)
            allRelationPeoplePanel.hide()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. A null entryId returns early and leaves
        // this screen open. Otherwise a person reopens this screen and anything else opens the
        // star screen, and then this screen finishes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val searchKey = SearchActivity.getSearchKey(data)!!
            if (searchKey.isPerson) {
                val personId = searchKey.entryId ?: return
                start(this, personId)
            } else {
                val starId = searchKey.entryId ?: return
                StarDrareTecActivity.actionStart(this, starId)
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "relationLandingPage-flower", "itemID", mId)
    }

    companion object {

        @JvmStatic
        fun actionStart(starter: ActivityContext, id: String) = start(starter, id)

        fun startStarRelation(starter: ActivityContext, id: String) {
            StarDrareTecActivity.actionStart(starter.context, id)
        }

        /**
         * The id goes under the "id" key that initDatas reads, and the slide transition runs only
         * when the starter is an Activity.
         */
        @JvmStatic
        fun start(starter: ActivityContext, id: String) {
            val launchIntent = Intent(starter.context, FlowerRelationActivity::class.java)
            launchIntent.putExtra("id", id)
            starter.startActivity(launchIntent)
            (starter as? Activity)?.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }
}
