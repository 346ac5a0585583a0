/*
 * Shows one redemption record. start() opens the screen with a record id, and initDatas asks
 * RedeemHistoryViewModel for that record and observes two streams. The detail stream feeds
 * showDetail, which styles the header by code type and fills the card list. The page-status stream
 * switches between the loading, empty, error and content views. The id travels as the "detailId"
 * intent extra, so start() and the delegate must use the same key.
 */
package com.brimemex.dls.marble.moudle.payment.ui

import app.redeem.adapter.RedeemCardAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityExtraDelegate
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeCards
import com.brimemex.dls.marble.moudle.payment.vm.RedeemHistoryViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import app.binding.ActivityRedemptionHistoryDetailBinding
import app.util.BarUtils
import app.util.ResUtils

class RedeemHistoryDetailActivity() :
    BaseVMActivity<ActivityRedemptionHistoryDetailBinding, RedeemHistoryViewModel>() {

    companion object {
        fun start(context: Context, detailId: Long) {
            val intent = Intent(context, RedeemHistoryDetailActivity::class.java)
            // This key must match the one given to the detailId delegate; if they differ, detailId
            // reads the 0L default passed to the delegate.
            intent.putExtra("detailId", detailId)
            context.startActivity(intent)
        }
    }

    val detailId: Long by ActivityExtraDelegate("detailId", 0L)

    override fun createViewModel(): RedeemHistoryViewModel {
        return RedeemHistoryViewModel()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        BarUtils.makeStatusBarTransparent(window)

        bind.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)

        // The request starts before anything observes it. LiveData hands a newly registered
        // observer its latest value, so a response that arrives first is still shown. The !!
        // throws if a null value is ever set.
        viewModel.getRedeemHistoryDetail(detailId)
        viewModel.getDetailData().observe(this) { showDetail(it!!) }

        viewModel.pageStatusLiveData.observe(this) {
            // Status codes: 1 means loading, 2 empty and -1 error; any other value, 0 included,
            // shows the content.
            when (it) {
                1 -> {
                    showLoading()
                }

                2 -> {
                    showEmpty()
                }

                -1 -> {
                    showError()
                }

                else -> {
                    showContent()
                }
            }
        }
    }

    fun showDetail(data: RedeemCodeCards) {
        // Only codeType 1 gets the named header with the visible code line; any other value, null
        // included, gets the password header and hides tvCode.
        if (data.codeType == 1) {
            bind.tvTitle.setBackgroundResource(R.drawable.gradient_ffeddd_fffbf8)
            bind.tvTitle.text = data.name
            bind.tvTitle.setTextColor(ResUtils.getColor(R.color.color_212937))
            bind.tvCode.visibility = View.VISIBLE
            bind.tvCode.text = "兑换码 " + data.code
        } else {
            bind.tvTitle.setBackgroundResource(R.drawable.gradient_ffe9eb_fff1f2)
            bind.tvTitle.text = Html.fromHtml("兑换口令 <b>" + data.password + "</b>");
            bind.tvTitle.setTextColor(ResUtils.getColor(R.color.color_811c04))
            bind.tvCode.visibility = View.GONE
        }
        bind.tvTime.text = "兑换时间 " + data.getUseTimeText()
        bind.rvCards.layoutManager = LinearLayoutManager(this)
        // The 8dp gap is converted to pixels and passed as the third spacing argument; the
        // decoration is inserted at index 0.
        bind.rvCards.addItemDecoration(SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(8f)), 0)
        bind.rvCards.setAdapter(
            RedeemCardAdapter(
                data.codeType ?: 0
            ).apply { updateAll(data.cards) })

        // A null or empty card list shows the sold-out banner, with a background picked by the
        // same codeType test as the header.
        if (data.cards.isNullOrEmpty()) {
            bind.tvSoldOut.visibility = View.VISIBLE

            bind.tvSoldOut.setBackgroundResource(
                if (data.codeType == 1) R.drawable.bg_r8_ffefe0 else R.drawable.bg_r8_ffeaeb
            )
        } else {
            bind.tvSoldOut.visibility = View.GONE
        }

    }
}
