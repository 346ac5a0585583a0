/*
 * Hosts the "more billboards" screen using the layout from getContentViewID. Its data, view and
 * reload hooks are empty, so it only logs a page view on each resume and a back-button click
 * before leaving.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import kotlin.jvm.JvmStatic

class PaintingMoreBillboardActivity : BaseActivity() {
    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun reloadData() {
    }

    override fun onBackPressed() {
        // Logged before super, which finishes the activity.
        AnalysisApi.clickModItem(this, "topBar", "back")
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "moreBillboard")
    }

    companion object {

        @JvmStatic
        fun actionStart(ctx: Context) {
            ctx.startActivity(
                Intent(ctx, PaintingMoreBillboardActivity::class.java)
            )
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_painting_more_billboard
    }
}
