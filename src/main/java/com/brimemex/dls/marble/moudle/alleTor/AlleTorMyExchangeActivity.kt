/*
 * Shows the user's exchange orders for one ladder id and lets them act on each order's delivery.
 * On start, the view model fetches the list, and two LiveData observers drive the screen: one
 * fills the adapter and the empty layout, the other switches the page state. Tapping a row runs
 * actionListener, which opens the delivery info fragment or the logistics dialog depending on the
 * order's delivery type and status. A persistent event carrying a saved order swaps that order
 * into the list in place, without a full reload.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityAlleTorMyBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem
import com.brimemex.dls.marble.moudle.alleTor.fragment.AlleTorInfoInputFragment
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import alletor.adapter.ExchangeOrderHolder
import sound.SoundManager
import app.dialog.ExchangeDialogs
import app.util.ClipboardUtils
import teen.fragment.FragmentHelper

class AlleTorMyExchangeActivity : BaseDorbeLorActivity<ActivityAlleTorMyBinding, AlleTorViewModel>() {

    companion object {
        /**
         * The slide transition is applied only when the caller is an Activity, since
         * overridePendingTransition exists only there.
         */
        fun start(context: Context, ladderId: Long) {
            context.startActivity(Intent(context, AlleTorMyExchangeActivity::class.java).apply {
                putExtra("ladderId", ladderId)
            })
            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }

    /**
     * Falls back to 0L when the intent has no "ladderId" extra.
     */
    private val ladderId: Long by typedKeyWithValue("ladderId", 0L)

    /**
     * Orders with deliverType 1 get no action at all. An order with no delivery info yet opens the
     * input fragment with the last flag false. Its analytics label is "writeInformation" for
     * deliverType 3 and "writeAddress" otherwise.
     */
    private val actionListener = { data: OrderListItem ->
        if (data.deliverType != 1) {
            if (!data.hasSubmitDeliverInfo) {
                SoundManager.playDorbeLorSound()
                AnalysisApi.clickModItem(this, "", if (data.deliverType == 3) "writeInformation" else "writeAddress")
                // Throws if orderNum is null; a null deliverType or deliverStatus is passed as 0.
                AlleTorInfoInputFragment.newInstance(ladderId.toString(), data.orderNum!!, data.deliverType ?: 0, data.deliverStatus ?: 0, 18, false).apply {
                    FragmentHelper.showFragment(this@AlleTorMyExchangeActivity, this)
                }
            } else {
                // With info already submitted, a status below 3 (a null status counts as 0)
                // reopens the fragment with the flag true. Exactly 3 shows the courier dialog. Any
                // higher status does nothing.
                when {
                    (data.deliverStatus ?: 0) < 3 -> {
                        SoundManager.playDorbeLorSound()
                        AnalysisApi.clickModItem(this, "", "myAddress")
                        AlleTorInfoInputFragment.newInstance(ladderId.toString(), data.orderNum!!, data.deliverType ?: 0, data.deliverStatus ?: 0, 18, true).apply {
                            FragmentHelper.showFragment(this@AlleTorMyExchangeActivity, this)
                        }
                    }
                    data.deliverStatus == 3 -> {
                        AnalysisApi.clickModItem(this, "", "expressInformation")
                        SoundManager.playDorbeLorSound()
                        // The callback copies the express number
                        ExchangeDialogs.showLogisticsOrder(this, data.expressCompany ?: "", data.expressNo ?: "") {
                            ClipboardUtils.setClipboardText(data.expressNo)
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
    private val listAdapter: ExchangeOrderHolder by lazy { ExchangeOrderHolder(actionListener) }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // Requesting before observing still works, because LiveData hands the latest value to a
        // newly attached observer.
        viewModel.getMyExchange()
        viewModel.myExchangeListLiveData.observe(this) {
            // A null list counts as empty, so the empty layout also shows before any data arrives
            // as null.
            bind.emptyLayout.isVisible = it.isNullOrEmpty()
            listAdapter.updateAll(it)
        }
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                // Page status codes: 0 shows content, 1 loading, 2 empty, -1 error; any other
                // value leaves the current state.
                0 -> showContent()
                2 -> showEmpty()
                -1 -> showError()
                1 -> showLoading()
                else -> {
                    // do nothing
                }
            }
        }
        // Replace the order whose delivery info was just submitted
        PersistentLiveData.createTyped("star_exchange_submit_deliver_info", OrderListItem::class.java).observe(this) {
            // Matches rows by orderId. If the order isn't in the list, the event is ignored;
            // otherwise only that one row is redrawn.
            listAdapter.data.indexOfFirst { item -> item.orderId == it.orderId }.takeIf { index -> index != -1 }?.let { index ->
                listAdapter.data[index] = it
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The reverse slide is set before finish so that the exit animation mirrors the one used
        // in start.
        bind.backButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
            finish()
        })
        bind.flowList.layoutManager = LinearLayoutManager(this)
        bind.flowList.adapter = listAdapter
        // Adds an 8dp gap through the third argument of SpaceItemDecoration, leaving the first two
        // at 0.
        bind.flowList.addItemDecoration(SpaceItemDecoration(0, 0, R.dimen.dp_8.getDimen().toInt()))
        viewModel.coinBalance = ladderId
    }

    override fun createViewModel(): AlleTorViewModel {
        return AlleTorViewModel()
    }

    /**
     * Called by the base activity, for example on retry from the error state; it repeats the
     * initial fetch.
     */
    override fun reloadData() {
        viewModel.getMyExchange()
    }

    /**
     * Fragments shown through FragmentHelper land in this container, whatever the value of
     * isAdvance.
     */
    override fun getContainerView(isAdvance: Boolean): FragmentContainerView = bind.container

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the input fragment or the dialog counts as
        // another page view.
        AnalysisApi.showPage(this, "redeemRecordPage")
    }
}
