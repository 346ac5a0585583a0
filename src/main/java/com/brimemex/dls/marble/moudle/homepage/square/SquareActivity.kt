/*
 * Hosts SquareFragment2 and, when started or re-delivered with the "reload" extra set, sets
 * pendingRefresh on the activity's RecommendViewModel and moves the fragment to its follow tab.
 * actionStart uses clear-top and single-top flags, so an existing instance is brought forward
 * instead of a new one being stacked. onNewIntent then reads the flag again and repeats the same
 * check.
 */
package com.brimemex.dls.marble.moudle.homepage.square

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.SquareBinding
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.homepage.homepagenew.recommend.RecommendViewModel

class SquareActivity : BaseViewBindActivity<SquareBinding>() {
    val viewModel: RecommendViewModel by viewModels()
    private var reloadOnResume: Boolean = false

    companion object {

        @JvmStatic
        @JvmOverloads
        fun actionStart(context: Context, reload: Boolean = false) {
            val intent = Intent(context, SquareActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("reload", reload)
            context.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int = 0

    override fun initDatas(bundle: Bundle?) {
        reloadOnResume = intent.getBooleanExtra("reload", false)
    }

    override fun initViews(bundle: Bundle?) {
        val fragment = bind.container.getFragment<SquareFragment2>()
        if (reloadOnResume) {
            viewModel.pendingRefresh = reloadOnResume
            fragment.resetToFollowTab()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        reloadOnResume = intent.getBooleanExtra("reload", false)
        // Calls initViews with a null bundle only to rerun the reload check against the fragment
        // already in the container.
        initViews(null)
    }
}
