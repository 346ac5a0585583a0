/*
 * Activity showing a two-tab list of AlleTorListFragment pages for one ladderId, with a star-coin
 * count header and buttons leading to a flow page and a record screen. start puts the tab and
 * ladderId extras, and the typed delegates read them back with defaults of tab 1 and ladderId -1.
 * On first creation initViews adds the starting tab's fragment. Later tab changes go through
 * showTab, which replaces the container using a directional slide. firstTabSelection and
 * currentTab together decide whether a call adds, replaces or does nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.binding.WsAlleTorBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.address.AddressRepository
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsAlleTorFlowFragment
import com.brimemex.dls.marble.moudle.alleTor.fragment.AlleTorListFragment
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import navigation.pushFragmentWithAnim

class WsAlleTorActivity : BaseDorbeLorActivity<WsAlleTorBinding, AlleTorViewModel>() {

    companion object {

        /**
         * Any tab value other than 1 later selects the second list. For example, tab 2 and tab 5
         * both open certificationFragment.
         */
        fun start(context: Context, ladderId: Long, tab: Int = 1) {
            val intent = Intent(context, WsAlleTorActivity::class.java)
            intent.putExtra("tab", tab)
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
        }

        fun startExchangeTab(context: Context, ladderId: Long) {
            start(context, ladderId, 2)
        }
    }

    private val ladderId: Long by typedKeyWithValue("ladderId", -1L)

    /**
     * Created on first access, and each of the two fragments is kept for the activity's lifetime,
     * so switching back reuses the same instance.
     */
    val normalFragment: AlleTorListFragment by lazy {
        AlleTorListFragment.newInstance(1, ladderId, 22)
    }

    val certificationFragment: AlleTorListFragment by lazy {
        AlleTorListFragment.newInstance(2, ladderId, 22)
    }

    /**
     * Stays true until a fragment has been put into list_container, which makes the first showTab
     * use add instead of replace.
     */
    private var firstTabSelection = true
    private var currentTab = 1

    private val initTab: Int by typedKeyWithValue("tab", 1)

    override fun getContainerView(flag: Boolean): FragmentContainerView {
        return bind.fullContainer
    }


    override fun initDatas(data: Bundle?) {
        super.initDatas(data)
        // The observer below writes starCoinNum into txtStarNum every time userInfoLiveData emits,
        // for as long as this activity's lifecycle allows.
        viewModel.getUserStarCoin(ladderId, 26)
        viewModel.userInfoLiveData.observe(this) {
            bind.txtStarNum.text = it.starCoinNum.toString()
        }

    }

    override fun initViews(data: Bundle?) {
        super.initViews(data)
        bind.btnBack.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            finish()
        })


        bind.tvExchangeFlow.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            pushFragmentWithAnim(WsAlleTorFlowFragment.newInstance(ladderId.toString()))
            AnalysisApi.clickModItem(this, "", "redeemProcess", "ladderID", ladderId.toString())
        })

        bind.tvMyExchange.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            WsAlleTorMyExchangeActivity.start(this, ladderId)

            AnalysisApi.clickModItem(this, "", "redeemRecord", "ladderID", ladderId.toString())
        })
        // After recreation the FragmentManager has already restored a fragment into
        // list_container, so adding again would stack a second one. In that case only
        // firstTabSelection is cleared, and currentTab keeps its default of 1.
        if (supportFragmentManager.findFragmentById(R.id.list_container) == null) {
            selectTab(initTab)
        } else {
            firstTabSelection = false
        }
        viewModel.coinBalance = ladderId

    }

    override fun onDestroy() {
        super.onDestroy()
        AddressRepository.instance.clearAddresses()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the page view is reported again each time the screen
        // returns to the foreground, such as after coming back from the record screen.
        AnalysisApi.showPage(this, "literatureAndHistoryStarCurrency", "ladderID", ladderId.toString())
    }

    fun selectTab(tab: Int) {
        showTab(tab)
    }

    /**
     * Example: a first showTab(2) adds certificationFragment and sets currentTab to 2. A later
     * showTab(2) returns at once, and showTab(1) then replaces the container with normalFragment
     * using isRight false.
     */
    fun showTab(tab: Int) {
        if (firstTabSelection) {
            if (tab == 1) {
                addFragment(normalFragment)
            } else {
                addFragment(certificationFragment)
            }
            currentTab = tab
            firstTabSelection = false
        } else {
            if (tab == currentTab) {
                return
            }
            if (tab == 1) {
                switchFragment(normalFragment, false)
            } else {
                switchFragment(certificationFragment, true)
            }
            currentTab = tab
        }
    }

    fun addFragment(f: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.list_container, f)
            .commit()
    }

    /**
     * isRight true brings the new page in with right_in while the old one leaves with left_out,
     * and false mirrors this. No back-stack entry is added, so the pop animation pair in these
     * transactions is not played.
     */
    fun switchFragment(f: Fragment, isRight: Boolean) {
        if (isRight) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.right_in,
                    R.anim.left_out,
                    R.anim.left_in,
                    R.anim.right_out
                )
                .replace(R.id.list_container, f)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.left_in,
                    R.anim.right_out,
                    R.anim.right_in,
                    R.anim.left_out
                )
                .replace(R.id.list_container, f)
                .commit()
        }

    }

    override fun createViewModel(): AlleTorViewModel {
        return AlleTorViewModel()
    }
}
