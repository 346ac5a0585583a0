/*
 * Screen built on a view-bound layout that reports a page view under a fixed page key whenever it
 * resumes, with empty view and data setup.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.LadderListBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity

class LadderListActivity :BaseViewBindActivity<LadderListBinding>(){

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after creation, so coming back to this screen records
        // another page view.
        AnalysisApi.showPage(this,"ladderSeriesPage")
    }

    override fun initViews(bundle: Bundle?) {

    }

    override fun getTopbarID(): Int {
       // Tells the base activity which view in the layout serves as its top bar.
       return R.id.topbar
    }

    override fun initDatas(bundle: Bundle?) {

    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context){
           context.startActivity(Intent(context,LadderListActivity::class.java))
        }
    }
}
