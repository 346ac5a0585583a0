/*
 * A screen with four tabs that shows one fragment per tab in a single container, under a
 * collapsing app bar with a switching background image. Each tab's fragment is found by its TABS
 * tag, or created if absent. switchTab then hides the others, caps their lifecycle at STARTED, and
 * shows or adds the target. The hosted fragments call back through PsychologyFragmentCallback to
 * collapse the app bar while loading and to change the background icon. currentTag links these
 * steps: switchTab sets it, and the next switch reads it to log which tab was left.
 */
package com.brimemex.dls.marble.moudle.psychology

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.binding.ActivityPsychologyHomeBinding
import channel.entrance.ChannelEntranceManager
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.psychology.fragment.PsychologyHeaderInfo
import com.brimemex.dls.marble.moudle.psychology.fragment.PsychologistsEmptyFragment
import com.brimemex.dls.marble.moudle.psychology.fragment.PsychologyFragment
import com.brimemex.dls.marble.moudle.psychology.fragment.PsychologyFragmentCallback
import com.brimemex.dls.marble.moudle.psychology.fragment.PsychologyTricksEmptyFragment
import com.brimemex.dls.marble.moudle.psychology.fragment.PsychologyWikiEmptyFragment
import entrance.EntranceViewBuilder
import app.indicator.TabArrowDrawable
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils

@StabilityInferred(parameters = 0)
class PsychologyHomeActivity : BaseViewBindActivity<ActivityPsychologyHomeBinding>(), PsychologyFragmentCallback {


    /**
     * A tab's position in TABS is the index passed to switchTab and to drawPlug. The radio ids in
     * initViews must map to these same positions.
     */
    companion object {
        const val HISTORY_TAG: String = "history"
        const val PSYCHOLOGIST_TAG: String = "psychologist"

        const val WIKI_TAG: String = "wiki"
        const val KIT_TAG: String = "kit"
        @JvmField
        val TABS: List<String> = listOf(HISTORY_TAG, PSYCHOLOGIST_TAG, WIKI_TAG, KIT_TAG)
        /**
         * The entrance click is recorded before the activity is launched.
         */
        fun start(starter: ActivityContext) {
            ChannelEntranceManager.instance.recordClick(ChannelEnum.AllPsychology)
            starter.startActivity(
                Intent(
                    starter.context,
                    PsychologyHomeActivity::class.java
                )
            )
        }
    }

    lateinit var entranceViewBuilder: EntranceViewBuilder

    /**
     * Each lookup by tag reuses a fragment the FragmentManager has restored after recreation. Only
     * if none exists is a new one created, which avoids adding a second copy under the same tag.
     */
    val psychologyFragment: Fragment by lazy {
        supportFragmentManager.findFragmentByTag(TABS[0]) ?: PsychologyFragment()
    }
    val psychologistFragment: Fragment by lazy {
        supportFragmentManager.findFragmentByTag(TABS[1]) ?: PsychologistsEmptyFragment()
    }
    val psychologyWikiFragment: Fragment by lazy {
        supportFragmentManager.findFragmentByTag(TABS[2]) ?: PsychologyWikiEmptyFragment()
    }
    val psychologyKitFragment: Fragment by lazy {
        supportFragmentManager.findFragmentByTag(TABS[3]) ?: PsychologyTricksEmptyFragment()
    }
    /**
     * Drawn as the tab bar background. switchTab moves its selectedIndex to the chosen tab.
     */
    val drawPlug: TabArrowDrawable by lazy {
        TabArrowDrawable(
            resources,
            ResUtils.getBitmap(R.drawable.psychology_header_bg),
            bind.layoutTab,
            4
        )
    }

    lateinit var currentTag: String
    /**
     * Returns null until the first switchTab sets currentTag, so the first switch logs no
     * tab-change event.
     */
    private fun currentFragment(): Fragment? {
        if (!::currentTag.isInitialized) {
            return null
        }
        return supportFragmentManager.findFragmentByTag(currentTag)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        entranceViewBuilder = EntranceViewBuilder(this, 24)
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        topbar.setMainTitleTextColor(android.graphics.Color.WHITE)
        // The factory builds each child of the switcher as a full-size, centre-cropped image, so
        // every background swap fills the header area.
        bind.switcherBackground.setFactory {
            AppCompatImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        // The ids map to TABS positions in the order history 0, psychologist 1, wiki 2, kit 3.
        // This mapping does not follow the order of the branches.
        bind.radioTab.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.tv_psychologist -> {
                    switchTab(psychologistFragment, 1)
                }
                R.id.tv_psychology_history -> {
                    switchTab(psychologyFragment, 0)
                }

                R.id.tv_psychology_kit -> {
                    switchTab(psychologyKitFragment, 3)
                }

                R.id.tv_psychology_wiki -> {
                    switchTab(psychologyWikiFragment, 2)
                }
            }

        }
        bind.layoutTab.background = drawPlug
        // Checking the history button fires the listener above, which runs the first switchTab to
        // index 0. So the listener and drawPlug must be set up before this line.
        bind.tvPsychologyHistory.isChecked = true
        // bar滑动监听
        bind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        })
    }

    override fun initDatas(savedInstanceState: Bundle?) {

    }

    /**
     * The status bar is made transparent, so the top bar is stretched to 44 dp plus the cached
     * status bar height to keep its content below it.
     */
    override fun onInset() {
        super.onInset()
        ViewUtils.setViewHeight(topbar, ResUtils.dpToPxInt(44f) + BarUtils.getCachedStatusBarHeight())
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "allPsychology")
        entranceViewBuilder.refresh()
    }

    /**
     * The app bar collapses while content loads and expands again when loading ends, animated only
     * if asked.
     */
    override fun setLoadingState(isLoading: Boolean, animate: Boolean) {
        bind.appBar.setExpanded(!isLoading, animate)
    }

    /**
     * setImageDrawable moves the switcher to its next child. Giving the now-current child z 1 and
     * the others z 0 keeps the new image drawn on top of the old one.
     */
    override fun setIcon(drawable: Drawable?) {
        bind.switcherBackground.setImageDrawable(drawable)
        bind.switcherBackground.forEach {
            if (it == bind.switcherBackground.currentView) {
                it.z = 1f
            } else {
                it.z = 0f
            }
        }
    }

    /**
     * The analytics event compares the outgoing tab's title with the incoming tab's title, which
     * is why it runs before currentTag changes.
     */
    fun switchTab(target: Fragment, index: Int) {
        // Every tab fragment must implement PsychologyHeaderInfo, or this cast and the one at
        // setIcon throw.
        currentFragment()?.apply {
            AnalysisApi.clickModItem(
                this@PsychologyHomeActivity,
                (this as PsychologyHeaderInfo).title,
                "topbar",
                "tabName",
                (target as PsychologyHeaderInfo).title
            )
        }
        drawPlug.selectedIndex = index

        currentTag = TABS[index]
        // Every other tab's fragment that is already added is hidden and capped at STARTED, so
        // only the visible tab reaches RESUMED. Fragments never added are skipped.
        TABS.forEachIndexed { i, tag ->
            if (i != index) {
                supportFragmentManager.findFragmentByTag(tag)?.apply {
                    supportFragmentManager.beginTransaction().hide(this).setMaxLifecycle(
                        this,
                        Lifecycle.State.STARTED
                    ).commit()
                }
            }
        }
        // A first visit adds the target under its tag. Later visits show the existing instance and
        // lift its cap back to RESUMED.
        if (supportFragmentManager.findFragmentByTag(TABS[index]) == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, target, TABS[index]).commit()
        } else {
            supportFragmentManager.beginTransaction().show(target).setMaxLifecycle(target, Lifecycle.State.RESUMED).commit()
        }
        // The header background follows the selected tab's icon, which passes through setIcon's z
        // ordering.
        setIcon((target as PsychologyHeaderInfo).icon)
    }
}
