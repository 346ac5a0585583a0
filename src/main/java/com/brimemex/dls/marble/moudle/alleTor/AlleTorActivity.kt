/*
 * Hosts a three-tab exchange screen where tabs 0, 1 and 2 each show an AlleTorListFragment built
 * with that index and the ladderId passed in by start. initViews wires the tab buttons to
 * updateTabStyles. That method recolours all three tabs and then has showFragmentForTab put the
 * matching list into list_container. The first time this happens there is no animation; after that
 * the slide direction depends on whether the new tab index is higher than currentTab. initDatas
 * requests the user's star coin data and keeps the coin count and the address banner in step with
 * it, and onDestroy clears the shared address repository.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityAlleTorBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.address.AddressRepository
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.alleTor.fragment.MyDressFragment
import com.brimemex.dls.marble.moudle.alleTor.fragment.AlleTorFlowFragment
import com.brimemex.dls.marble.moudle.alleTor.fragment.AlleTorListFragment
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import teen.fragment.addFragment

class AlleTorActivity : BaseDorbeLorActivity<ActivityAlleTorBinding, AlleTorViewModel>() {

    companion object {
        /**
         * Puts tab and ladderId as extras under the same keys that initTab and ladderId below are
         * declared with; tab defaults to 0, the first tab.
         */
        fun start(context: Context, ladderId: Long, tab: Int = 0) {
            val intent = Intent(context, AlleTorActivity::class.java)
            intent.putExtra("tab", tab)
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
        }

        /**
         * Opens the screen on tab 2, the certification list.
         */
        fun startCertification(context: Context, ladderId: Long) {
            start(context, ladderId, 2)
        }
    }

    /**
     * Declared with key "ladderId" and fallback -1L; each list fragment and the my-exchange and
     * my-dress screens receive this value.
     */
    private val ladderId by typedKeyWithValue("ladderId", -1L)
    /**
     * Each tab fragment is lazy and created once, so switching back to a tab reuses the same
     * instance rather than building a new one.
     */
    val virtualFragment: AlleTorListFragment by lazy {
        AlleTorListFragment.newInstance(
            0,
            ladderId
        )
    }
    private val normalFragment: AlleTorListFragment by lazy {
        AlleTorListFragment.newInstance(
            1,
            ladderId
        )
    }
    private val certificationFragment: AlleTorListFragment by lazy {
        AlleTorListFragment.newInstance(
            2,
            ladderId
        )
    }

    /**
     * firstLoad and currentTab are read and written only in showFragmentForTab; currentTab holds
     * the index of the list now shown.
     */
    private var firstLoad = true
    private var currentTab = 0
    private val initTab by typedKeyWithValue("tab", 0)

    /**
     *
     * 描述：首次加载数据
     */

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        viewModel.getUserStarCoin(ladderId)
        // unFillDeliverInfoOrderNum may be null, which is treated as 0, so the address banner
        // shows only when at least one order still lacks delivery info.
        viewModel.userInfoLiveData.observe(this) {
            bind.txtStarNum.text = "${it.starCoinNum}"
            bind.groupAddressTop.isVisible = (it.unFillDeliverInfoOrderNum ?: 0) > 0
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            this.finish()
        })
        bind.flNormalExchange.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            // Tapping the tab that is already selected only reapplies styles, because
            // showFragmentForTab returns early without a new transaction.
            updateTabStyles(1)
            AnalysisApi.clickModItem(this, "", "tabButton", "tabName", "实物商品")
        })
        bind.flCertificationExchange.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            updateTabStyles(2)
            AnalysisApi.clickModItem(this, "", "tabButton", "tabName", "实物证书")
        })
        bind.flVirtualExchange.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            updateTabStyles(0)
            AnalysisApi.clickModItem(this, "", "tabButton", "tabName", "虚拟装扮")
        })

        bind.ivAlleTorHelp.setOnClickListener(TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click
        ) {
            addFragment(AlleTorFlowFragment.create())
            AnalysisApi.clickModItem(this, "", "redeemProcess")
        })
        bind.tvMyExchange.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AlleTorMyExchangeActivity.start(this, ladderId)
            AnalysisApi.clickModItem(this, "", "redeemRecord")
        })
        bind.tvMyDress.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            addFragment(MyDressFragment.newInstance(ladderId))
            AnalysisApi.clickModItem(this, "", "dressButton")
        })
        // Runs after the listeners are set, so this first call goes through the firstLoad branch
        // and shows the tab from the intent without animation.
        updateTabStyles(initTab)
        viewModel.coinBalance = ladderId
    }

    /**
     *
     * 描述：切换 tab 的样式
     */
    private fun updateTabStyles(index: Int) {

        // The selected tab gets the f5f5fa background and 2890f1 text, and each other tab gets the
        // d7effa background and 121212 text; for example, index 1 highlights only the normal tab.
        bind.flVirtualExchange.setBackgroundResource(if (index == 0) R.drawable.bg_f5f5fa_12dp_top else R.drawable.bg_d7effa_12dp_top)
        bind.tvVirtualExchange.setTextColor(
            ResUtils.getColor(
                if (index == 0) R.color.color_2890f1 else R.color.color_121212
            )
        )
        bind.flNormalExchange.setBackgroundResource(if (index == 1) R.drawable.bg_f5f5fa_12dp_top else R.drawable.bg_d7effa_12dp_top)
        bind.tvNormalExchange.setTextColor(
            ResUtils.getColor(
                if (index == 1) R.color.color_2890f1 else R.color.color_121212
            )
        )
        bind.flCertificationExchange.setBackgroundResource(if (index == 2) R.drawable.bg_f5f5fa_12dp_top else R.drawable.bg_d7effa_12dp_top)
        bind.tvCertificationExchange.setTextColor(
            ResUtils.getColor(
                if (index == 2) R.color.color_2890f1 else R.color.color_121212
            )
        )
        showFragmentForTab(index)
    }

    /**
     *
     * 描述：展示 tab 对应的 fragment
     */
    private fun showFragmentForTab(tab: Int) {
        // Any tab other than 0 or 1 falls to the else branch and shows the certification list.
        if (firstLoad) {
            // 第一次加载数据
            when (tab) {
                0 -> replaceFragment(virtualFragment)
                1 -> replaceFragment(normalFragment)
                else -> replaceFragment(certificationFragment)
            }
            currentTab = tab
            firstLoad = false
        } else {
            // 第一次加载之外的场景
            if (tab == currentTab) {
                return
            }
            when (tab) {
                0 -> switchFragment(virtualFragment, false)
                1 -> switchFragment(normalFragment, tab > currentTab)
                else -> switchFragment(certificationFragment, tab > currentTab)
            }
            currentTab = tab
        }
    }

    /**
     *
     * 描述：替换 fragment
     */
    private fun replaceFragment(fragment: Fragment) {
        // Uses replace without animation, so whatever is in list_container is swapped for the
        // given fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.list_container, fragment).commit()
    }

    /**
     *
     * 描述：切换 fragment
     */
    private fun switchFragment(fragment: Fragment, forward: Boolean) {
        // The pop animations mirror the enter/exit pair, so forward and backward transitions slide
        // in opposite directions.
        if (forward) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
                .replace(R.id.list_container, fragment)
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.left_in, R.anim.right_out, R.anim.right_in, R.anim.left_out)
                .replace(R.id.list_container, fragment)
                .commit()
        }
    }

    override fun createViewModel(): AlleTorViewModel {
        return AlleTorViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the addresses held by the AddressRepository singleton when this screen is
        // destroyed.
        AddressRepository.instance.clearAddresses()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.enterPage(this, "teenagerStarCurrency")
    }

    /**
     * Returns fullContainer whatever isFull is.
     */
    override fun getContainerView(isFull: Boolean): FragmentContainerView? {
        return bind.fullContainer
    }
}
