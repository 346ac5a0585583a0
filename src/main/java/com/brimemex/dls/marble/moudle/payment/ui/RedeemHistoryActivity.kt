/*
 * Shows the redemption history list with a back button and a transparent status bar. initViews
 * prepares the list with 12dp spacing, then initDatas requests the data and observes both the card
 * list and the page status. A null or empty card list shows the empty state. Otherwise the content
 * is shown and the adapter is refilled.
 */
package com.brimemex.dls.marble.moudle.payment.ui

import app.redeem.adapter.RedeemHistoryAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.payment.vm.RedeemHistoryViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import app.binding.RedemptionHistoryBinding
import app.util.BarUtils
import app.util.ResUtils

/*兑换记录*/
class RedeemHistoryActivity : BaseVMActivity<RedemptionHistoryBinding, RedeemHistoryViewModel>() {
    /**
     * Created lazily on first use in initViews.
     */
    private val adapter by lazy { RedeemHistoryAdapter() }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RedeemHistoryActivity::class.java))
        }
    }

    override fun createViewModel(): RedeemHistoryViewModel {
        return RedeemHistoryViewModel()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        BarUtils.makeStatusBarTransparent(window)
        bind.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        // Index 0 places this spacing decoration first, ahead of any others on the list.
        bind.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0, 0, ResUtils.dpToPxInt(
                    12f
                )
            ), 0
        )
        bind.recyclerView.adapter = adapter
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // The request is sent before the observers attach; LiveData still hands each observer its
        // latest value once it starts observing.
        viewModel.getRedeemHistoryList()
        viewModel.getListData().observe(this) {
            if (it.cards.isNullOrEmpty()) {
                showEmpty()
            } else {
                showContent()
                adapter.updateAll(it.cards)
            }
        }
        // Unlike the card observer, unknown codes fall through to content. Both observers can
        // switch the page state, and whichever fires last decides what is shown.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                2 -> showEmpty()
                -1 -> showError()
                else -> showContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens.
        AnalysisApi.showPage(this, "exchangeRecordPage")
    }
}
