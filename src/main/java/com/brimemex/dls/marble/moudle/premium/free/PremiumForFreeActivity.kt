/*
 * Shows the categories of premium content that members get for free as pages in a ViewPager with a
 * linked tab layout. Launch extras pick the product type shared by every page and the category tab
 * to open first. The view model's tag event builds one fragment and one tab title per tag. Page
 * views and tab clicks are reported to tracking.
 */
package com.brimemex.dls.marble.moudle.premium.free

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.binding.ActivityPremiumForFreeBinding
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.extensions.applyMarginInsets
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults

class PremiumForFreeActivity :
    BaseVMActivity<ActivityPremiumForFreeBinding, PremiumForFreeViewModel>() {

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // Starts the tag load that the observer registered in observe consumes.
        viewModel.loadContentAndTags()
    }

    // Builds one page per category tag and preselects the tab of the requested category.
    fun observe() {
        // Reads -1 when the extra is absent, which matches no tag type, so the first tab stays
        // selected.
        val slugId = intent.getIntExtra(ARGUMENTS_CATEGORY_TYPE, -1)
        var productType = intent.getIntExtra(ARGUMENTS_PRODUCT_TYPE,
            PremiumContentProductType.AUDIO.type)
        // A missing extra already falls back to AUDIO through the default value; this check also
        // maps an explicit -1 to AUDIO.
        if (productType == -1) {
            productType = PremiumContentProductType.AUDIO.type
        }
        var initPos = 0

        // For tag types [3, 7, 9] and a slugId of 7, the loop sets initPos to 1, so the pager
        // opens on the second tab.
        viewModel.tags.observe(this, EventObserver {
            val size = it.size
            val tabs: Array<String> = Array(size) { "" }
            val fragments = mutableListOf<PremiumForFreeFragment>()
            for (i in 0 until size) {
                tabs[i] = "${it[i].name}"
                fragments.add(
                    PremiumForFreeFragment.newInstance(productType, it[i].type,
                        it[i].name)
                )
                if (slugId == it[i].type) {
                    initPos = i
                }
            }
            bind.vpPremium.apply {
                adapter =
                    PrimaryFragmentPagerAdapter(supportFragmentManager, fragments, tabs)
                // Keeps every tag page alive, so switching between tabs does not tear fragments
                // down.
                offscreenPageLimit = size
                currentItem = 0
                addOnPageChangeListener(PageChangeListener())
            }
            // The pager is reset to page 0 first, then moved to the matched tab only when that tab
            // is not the first one.
            if (initPos != 0) {
                bind.vpPremium.currentItem = initPos
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, including returns from other screens.
        trackPageShowWithDefaults(
            "vipContentPage",
            "会员免费专区落地页曝光"
        )
    }

    override fun isFullScreen(): Boolean = true

    override fun createViewModel(): PremiumForFreeViewModel {
        return PremiumForFreeViewModel()
    }

    override fun onBindingCreated(binding: ActivityPremiumForFreeBinding) {
        initViewPagerAndTabLayout()
    }

    fun initViewPagerAndTabLayout() {
        bind.apply {
            tabLayoutPremium.apply {
                // Links the tabs to the pager before any adapter exists; observe attaches the
                // adapter once tags arrive.
                setupWithViewPager(bind.vpPremium)
                // Sends the clicked tab's current text as tabName with the click event.
                setTabClicklistener { position ->
                    trackClickWithDefaultsNoOwner(
                        "tab", "会员免费专区tab点击",
                        fillParams = {
                            it["tabName"] = "${this@apply.getTabAt(position)?.text}"
                        }
                    )
                }
            }

            ivBack.apply {
                // Moves the back button below the top system inset, because the activity is drawn
                // full screen.
                applyMarginInsets(top = true)
                setOnClickListener {
                    onBackPressed()
                }
            }
        }
        // Registers the tag observer only after the tab layout is linked to the pager.
        observe()
    }

    /**
     * Returns the navigationName of the PremiumContentProductType entry whose ordinal equals the
     * pager's current position.
     */
    val currentTabName: String
        get() = PremiumContentProductType.values().map { it.navigationName }
            .toTypedArray()[bind.vpPremium.currentItem]


    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float,
                                    positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    companion object {
        private const val ARGUMENTS_PRODUCT_TYPE = "productType"
        private const val ARGUMENTS_CATEGORY_TYPE = "categoryType"
        fun launch(context: Context) {
            context.startActivity(Intent(context, PremiumForFreeActivity::class.java))
        }

        /**
         * A null productType is stored as null, so the extra reads back as missing and observe
         * falls back to AUDIO; a null categoryType leaves the first tab selected.
         */
        fun launchWithTypes(context: Context, productType: Int? = 0, categoryType: Int? = 0) {
            val intent = Intent(context, PremiumForFreeActivity::class.java).apply {
                putExtra(ARGUMENTS_PRODUCT_TYPE, productType)
                putExtra(ARGUMENTS_CATEGORY_TYPE, categoryType)
            }
            context.startActivity(intent)
        }
    }
}
