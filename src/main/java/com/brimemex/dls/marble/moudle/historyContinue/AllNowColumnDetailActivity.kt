/*
 * Opens the detail page of one column. actionStart passes the column id as the "columnId" extra.
 * initViews reads it back and places a ColumnDetailFragment built from it in the
 * activity_gh_all_now container. onResume then reports a "column" page view carrying that id. The
 * layout has no top bar, and initDatas does nothing.
 */
package com.brimemex.dls.marble.moudle.historyContinue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.historyContinue.column.detail.ui.ColumnDetailFragment
import app.util.BarUtils

class AllNowColumnDetailActivity : BaseActivity() {
    private lateinit var id: String

    companion object {
        @JvmStatic
        fun actionStart(context: Context, columnId: String) {
            val intent = Intent(context, AllNowColumnDetailActivity::class.java)

            intent.putExtra("columnId", columnId)

            context.startActivity(intent)
        }
    }

    override fun getContentViewID(): Int = R.layout.activity_gh_all_now

    override fun getTopbarID(): Int = 0

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)

        // A missing extra falls back rather than leaving the lateinit id unassigned, because
        // onResume reads it.
        id = intent.getStringExtra("columnId") ?: ""

        // The synchronous commit attaches the fragment before initViews returns, and it tolerates
        // an already saved activity state.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frag, ColumnDetailFragment.create(id))
            .commitNowAllowingStateLoss()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()

        AnalysisApi.showPage(this, "column", "columnID", id)
    }
}
