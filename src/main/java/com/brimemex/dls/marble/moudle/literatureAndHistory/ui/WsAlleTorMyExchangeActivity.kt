/*
 * Activity listing the user's exchange orders for a ladderId and routing each order's tap
 * according to its delivery fields. initDatas requests the list and binds three streams. The list
 * LiveData toggles the empty view and refills the adapter, pageStatusLiveData drives the loading,
 * error, content and empty states, and a LiveEventBus event swaps an updated order in place.
 * initViews wires the RecyclerView to the lazily built listAdapter, whose item clicks reach
 * actionListener. reloadData repeats the same request made at start.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WsAlleTorMyBinding
import app.dialog.ExchangeDialogs
import app.ladder.explanation.MyAlleTorAdapter
import app.ladder.util.LadderSoundHelper
import app.util.ClipboardUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem
import com.brimemex.dls.marble.moudle.alleTor.fragment.AlleTorInfoInputFragment
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import decoration.addSpaceDecoration
import navigation.pushFragment

class WsAlleTorMyExchangeActivity : BaseDorbeLorActivity<WsAlleTorMyBinding, AlleTorViewModel>() {

    companion object {

        /**
         * The enter slide is applied only when context is an Activity, because
         * overridePendingTransition is an Activity method. The back button plays the reverse pair
         * before finish.
         */
        fun start(context: Context, ladderId: Long) {
            val intent = Intent(context, WsAlleTorMyExchangeActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }

    /**
     * This defaults to 0 here, not -1 as in WsAlleTorActivity.
     */
    private val ladderId: Long by typedKeyWithValue("ladderId", 0L)

    override fun getContainerView(flag: Boolean): FragmentContainerView {
        return bind.container
    }

    override fun initDatas(data: Bundle?) {
        super.initDatas(data)
        viewModel.getMyExchange(26)

        // A null or empty list shows emptyView but is still handed to updateAll, so the adapter is
        // refilled in every case.
        viewModel.myExchangeListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                bind.emptyView.visibility = View.VISIBLE
            } else {
                bind.emptyView.visibility = View.GONE
            }
            listAdapter.updateAll(it)
        }

        // Status codes map as 1 to loading, -1 to error, 0 to content and 2 to empty. Any other
        // value leaves the page state unchanged, since the when has no else branch.
        viewModel.pageStatusLiveData.observe(this) { pageStatus ->
            when (pageStatus) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        }

        // Matches by orderId against the adapter's current data. If the event's order sits at
        // index 4, that entry is replaced and only row 4 is redrawn. An order not in the list
        // gives index -1 and is ignored.
        LiveEventBus.get("star_exchange_submit_deliver_info", OrderListItem::class.java)
            .observe(this) {
                val index = listAdapter.data.indexOfFirst { listItem -> listItem.orderId == it.orderId }
                if (index >= 0) {
                    listAdapter.data[index] = it
                    listAdapter.notifyItemChanged(index)
                }
            }
    }

    override fun initViews(data: Bundle?) {
        super.initViews(data)
        bind.btnBack.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
            finish()
        })

        var layoutManager = LinearLayoutManager(this)

        bind.rvFlow.layoutManager = layoutManager
        bind.rvFlow.adapter = listAdapter
        bind.rvFlow.addSpaceDecoration(
            SpaceItemDecoration(
                0,
                0,
                R.dimen.dp_8.getDimen().toInt()
            )
        )

        // Set after the list and its decoration are wired, and the value stays 0 if the extra was
        // absent.
        viewModel.coinBalance = ladderId
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "myRedeemRecord", "ladderID", ladderId.toString())
    }


    /**
     * Repeats the initial request with the same argument 26, so the result flows through the
     * observers registered in initDatas.
     */
    override fun reloadData() {
        viewModel.getMyExchange(26)
    }

    override fun createViewModel(): AlleTorViewModel {
        return AlleTorViewModel()
    }

    /**
     * actionListener is declared below this but is already initialized when the lazy block first
     * runs, because that happens only after construction, from initViews or the list observer.
     */
    val listAdapter: MyAlleTorAdapter by lazy {
        MyAlleTorAdapter(actionListener)
    }

    // 按订单的配送类型与状态：填写信息、查看地址或查看物流单号
    private val actionListener: (OrderListItem) -> Unit = {
        if (it.deliverType != 1) {
            // Orders with deliverType 1 do nothing. Orders of other types that have not yet
            // submitted delivery info open the input fragment with a final flag of false. That tap
            // is tracked as writeInformation for type 3 and as writeAddress for any other type.
            if (!it.hasSubmitDeliverInfo) {
                LadderSoundHelper.playClick()
                AnalysisApi.clickModItem(
                    this,
                    "",
                    if (it.deliverType == 3) "writeInformation" else "writeAddress",
                    "ladderID",
                    ladderId.toString()
                )
                // orderNum!! throws if orderNum is null, while a null deliverType or deliverStatus
                // is passed as 0.
                pushFragment(
                    AlleTorInfoInputFragment.newInstance(
                        ladderId.toString(),
                        it.orderNum!!,
                        it.deliverType ?: 0,
                        it.deliverStatus ?: 0, 22,false
                    ),
                )
            } else {
                // Once info has been submitted, a status below 3 (with null counted as 0) reopens
                // the input fragment with the final flag true. Status exactly 3 shows the
                // logistics dialog. A status above 3 does nothing: for example, status 2 opens the
                // fragment, while status 4 matches neither branch.
                if ((it.deliverStatus ?: 0) < 3) {
                    LadderSoundHelper.playClick()
                    AnalysisApi.clickModItem(
                        this,
                        "",
                        "myAddress",
                        "ladderID",
                        ladderId.toString()
                    )
                    pushFragment(
                        AlleTorInfoInputFragment.newInstance(
                            ladderId.toString(),
                            it.orderNum!!,
                            it.deliverType ?: 0,
                            it.deliverStatus ?: 0, 22,true
                        ),
                    )
                }
                if (it.deliverStatus == 3) {
                    AnalysisApi.clickModItem(
                        this,
                        "",
                        "expressInformation",
                        "ladderID",
                        ladderId.toString()
                    )
                    LadderSoundHelper.playClick()
                    // A null company or express number is shown as an empty string, and the
                    // trailing lambda copies expressNo to the clipboard.
                    ExchangeDialogs.showWsLogisticsOrder(
                        this,
                        it.expressCompany ?: "",
                        it.expressNo ?: ""
                    ) {
                        ClipboardUtils.setClipboardText(it.expressNo)
                    }
                }
            }
        }
    }
}
