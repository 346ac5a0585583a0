/*
 * Hosts a three-tab music screen whose ViewPager pages are ZalreVioFragment instances created for
 * "WEST", "EAST" and "ALL". initDatas fills the shared fragments list, and initViews then builds
 * the pager adapter, tabs and entrance view from it. Page changes swap the background image. The
 * lazily built UrlListController takes the current page's view model and, on a URL click, marks
 * that page's articles read up to the clicked id.
 */
package com.brimemex.dls.marble.moudle.music.zalreVio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import webview.article.UrlListController
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import app.binding.ZalreVioBinding
import entrance.EntranceViewBuilder
import app.util.BarUtils
import app.util.ResUtils
import app.zalrevio.viewmodel.ZalreVioViewModel

class ZalreVioActivity : BaseViewBindActivity<ZalreVioBinding>() {
    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            ChannelEntranceManager.recordClick(ChannelEnum.ZalreVio)
            val intent = Intent(context, ZalreVioActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var entranceViewBuilder: EntranceViewBuilder

    /**
     * Each index matches a pager position, in the order initDatas adds them: 0 is WEST, 1 is EAST
     * and 2 is ALL.
     */
    private val fragments = ArrayList<ZalreVioFragment>()
    fun getCurrentFragment(): ZalreVioFragment {
        // This throws if the list is empty or has no entry at the pager's current index.
        val currentItem = bind.viewpagerFragmentSwitch.currentItem
        return fragments[currentItem]
    }

    /**
     * This is built once, on first access, so the view model comes from whichever page was current
     * then and does not follow later tab switches.
     */
    val sequenceReadingExpand: UrlListController by lazy {
        val vm: ZalreVioViewModel? = try {
            getCurrentFragment().viewModel
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to the fragments attached to the fragment manager
            val currentItem = bind.viewpagerFragmentSwitch.currentItem
            // Only ZalreVioFragment entries are counted, in fragment-manager order, and the one
            // whose count equals the current index is taken. If none matches, vm stays null.
            var tmp: ZalreVioViewModel? = null
            var i = 0
            supportFragmentManager.fragments.forEach {
                if (it is ZalreVioFragment) {
                    if (currentItem == i) tmp = it.viewModel
                    i++
                }
            }
            tmp
        }
        val controller = UrlListController(this, vm, 2)
        controller.urlClickListener = { urlInfo ->
            getCurrentFragment().markArticlesReadUpTo(urlInfo.id)
            BarUtils.clearStatusBarLightIcons(window)
        }
        controller.prepareShow(bind.flFragmentContainer)
        controller
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // fragments[0] must already exist here, so the list has to be filled first; an empty list
        // throws.
        entranceViewBuilder = EntranceViewBuilder(this, 25, fragments[0])
        val titles = arrayOf(ResUtils.getString(R.string.music_occident_text),
            ResUtils.getString(R.string.music_chinese_text), ResUtils.getString(R.string.music_world_folk_text))

        val primaryFragmentPagerAdapter = PrimaryFragmentPagerAdapter(supportFragmentManager, fragments, titles)

        bind.viewpagerFragmentSwitch.adapter = primaryFragmentPagerAdapter
        // A limit of 3 covers both neighbours of any page, so all three fragments stay alive
        // across tab switches.
        bind.viewpagerFragmentSwitch.offscreenPageLimit = 3
        bind.tabLayoutFragmentSwitch.setupWithViewPager(bind.viewpagerFragmentSwitch)
        // The listener is added after this call, so this selection of page 0 does not reach
        // updateBackgroundImage.
        bind.viewpagerFragmentSwitch.setCurrentItem(0, false)
        bind.viewpagerFragmentSwitch.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateBackgroundImage(position)
            }
        })

        bind.pageBack.setOnClickListener {
            finish()
        }

    }

    fun updateBackgroundImage(position: Int) {
        // For example, position 2, or any value other than 0 or 1, falls through to bh_bg_3.
        val backgroundDrawable = when (position) {
            0 -> R.drawable.bh_bg_1
            1 -> R.drawable.bh_bg_2
            else -> R.drawable.bh_bg_3  // 默认
        }
        bind.zalreVioBm.setImageResource(backgroundDrawable)

    }

    override fun getTopbarID(): Int = 0


    override fun initDatas(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparentLight(window)
        BarUtils.clearStatusBarLightIcons(window)
        fragments.add(ZalreVioFragment.newInstance("WEST"))
        fragments.add(ZalreVioFragment.newInstance("EAST"))
        fragments.add(ZalreVioFragment.newInstance("ALL"))
    }

    override fun onResume() {
        super.onResume()
        // This needs initViews to have set the lateinit builder; reading it earlier throws.
        entranceViewBuilder.refresh()
    }
}
