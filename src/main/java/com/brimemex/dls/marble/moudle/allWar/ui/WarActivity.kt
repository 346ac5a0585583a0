/*
 * Hosts four tab fragments under a transparent status bar, together with a looping tips strip, an
 * entrance view and a background image. Each tab listener calls switchTab, which hides every
 * existing tab fragment capped at STARTED, resets all tab styles, and then shows or creates the
 * chosen fragment capped at RESUMED; the listener then styles its own tab and moves the indicator.
 * The indicator's current index records the selected tab: it is saved on pause, read in initDatas
 * to click the matching tab in initViews, and used to route activity results. initTips creates
 * lateinit objects that reloadData, onPause and onResume use.
 */
package com.brimemex.dls.marble.moudle.allWar.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.binding.WarBinding2
import app.top100.Top100TipsLoader
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import image3.ImageLoader
import image3.*
import app.view.setVisibleOrGone
import entrance.EntranceViewBuilder
import app.util.BarUtils
import app.util.PrefsUtils
import app.util.ResUtils
import webview.article.UrlListController
import listener.ImageLoadListener

class WarActivity : BaseViewBindActivity<WarBinding2>() {

    private lateinit var tipsControl: Top100TipsLoader
    private lateinit var sequenceReadingExpand: UrlListController
    private lateinit var entranceViewBuilder: EntranceViewBuilder
    /**
     * Tab index restored from preferences; a value outside 0..3 selects no tab at start.
     */
    private var lastIndex: Int = 0

    override fun initDatas(savedInstanceState: Bundle?) {
        // The preference name and key match the ones onPause writes.
        lastIndex = PrefsUtils.getInt("$packageName.WarActivity", "lastIndex", 0)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        // Top padding equal to the status bar height keeps the top bar's content below the
        // transparent status bar.
        topbar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        topbar.setMainTitleTextColor(ResUtils.getColor(R.color.white))

        // 战争Tab点击
        bind.tvWar.setOnClickListener {
            // switchTab resets the styles of all tabs first, so the styling below has to come
            // after it to take effect.
            switchTab("war")
            bind.tvWar.isSelected = true
            bind.tvWar.setTextColor(ResUtils.getColor(R.color.white))
            bind.tvWar.typeface = Typeface.DEFAULT_BOLD
            bind.triangleIndicator.setCurrentIndex(0)
        }

        // 军事科技Tab点击
        bind.tvMilitaryTechnology.setOnClickListener {
            switchTab("military_technology")
            bind.tvMilitaryTechnology.isSelected = true
            bind.tvMilitaryTechnology.setTextColor(ResUtils.getColor(R.color.white))
            bind.tvMilitaryTechnology.typeface = Typeface.DEFAULT_BOLD
            bind.triangleIndicator.setCurrentIndex(1)
        }

        // 人物Tab点击
        bind.tvCharacter.setOnClickListener {
            switchTab("character")
            bind.tvCharacter.isSelected = true
            bind.tvCharacter.setTextColor(ResUtils.getColor(R.color.white))
            bind.tvCharacter.typeface = Typeface.DEFAULT_BOLD
            bind.triangleIndicator.setCurrentIndex(2)
        }

        // 军事机构Tab点击
        bind.tvMilitaryOrganization.setOnClickListener {
            switchTab("military_organization")
            bind.tvMilitaryOrganization.isSelected = true
            bind.tvMilitaryOrganization.setTextColor(ResUtils.getColor(R.color.white))
            bind.tvMilitaryOrganization.typeface = Typeface.DEFAULT_BOLD
            bind.triangleIndicator.setCurrentIndex(3)
        }

        // performClick runs the listener above, so the restored tab is created and styled by the
        // same path as a tap.
        when (lastIndex) {
            0 -> bind.tvWar.performClick()
            1 -> bind.tvMilitaryTechnology.performClick()
            2 -> bind.tvCharacter.performClick()
            3 -> bind.tvMilitaryOrganization.performClick()
        }
        // Runs after the tab clicks and before reloadData, which needs tipsControl to exist.
        initTips()

        reloadData()
    }

    /**
     * 重置所有Tab样式
     */
    fun resetTabStyles() {
        bind.tvWar.isSelected = false
        // Unselected tabs share one fixed color and the regular typeface; the click listener of
        // the selected tab then restyles it.
        bind.tvWar.setTextColor(0x99FFFFFF.toInt())
        bind.tvWar.typeface = Typeface.DEFAULT

        bind.tvMilitaryTechnology.isSelected = false
        bind.tvMilitaryTechnology.setTextColor(0x99FFFFFF.toInt())
        bind.tvMilitaryTechnology.typeface = Typeface.DEFAULT

        bind.tvCharacter.isSelected = false
        bind.tvCharacter.setTextColor(0x99FFFFFF.toInt())
        bind.tvCharacter.typeface = Typeface.DEFAULT

        bind.tvMilitaryOrganization.isSelected = false
        bind.tvMilitaryOrganization.setTextColor(0x99FFFFFF.toInt())
        bind.tvMilitaryOrganization.typeface = Typeface.DEFAULT
    }

    /**
     * 隐藏所有Fragment
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        supportFragmentManager.findFragmentByTag("war")?.let {
            // Hidden fragments are capped at STARTED, so only the visible tab reaches RESUMED and
            // receives onResume and onPause as tabs change.
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        supportFragmentManager.findFragmentByTag("military_technology")?.let {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        supportFragmentManager.findFragmentByTag("military_organization")?.let {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        supportFragmentManager.findFragmentByTag("character")?.let {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
    }

    /**
     * 创建Fragment
     */
    private fun createFragment(tag: String): Fragment {
        // The 'military_technology' tag creates MilitaryTechTabFragment, 'character' creates
        // MilitaryTechnologyFragment, and an unknown tag falls back to AreaTabFragment.
        return when (tag) {
            "war" -> AreaTabFragment()
            "military_technology" -> MilitaryTechTabFragment()
            "character" -> MilitaryTechnologyFragment()
            "military_organization" -> MilitaryTechFragment()
            else -> AreaTabFragment()
        }
    }

    fun hideEntranceView() {
        entranceViewBuilder.hide()
    }

    /**
     * Undoes the light status bar icons set by showSequenceReading and shows the entrance view
     * again.
     */
    fun hideSequenceReading() {
        BarUtils.clearStatusBarLightIcons(window)
        entranceViewBuilder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 转发activity result到当前选中的fragment
        val currentTag = when (bind.triangleIndicator.currentIndex) {
            0 -> "war"
            1 -> "military_technology"
            2 -> "character"
            3 -> "military_organization"
            else -> ""
        }
        supportFragmentManager.findFragmentByTag(currentTag)?.let {
            @Suppress("DEPRECATION")
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the tips loop while the activity is paused and saves the selected tab, which
        // initDatas reads back on the next launch.
        tipsControl.stopLoop()
        PrefsUtils.putInt("$packageName.WarActivity", "lastIndex", bind.triangleIndicator.currentIndex)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPage(this, "allWars")

        // Restarts the loop that onPause stopped.
        tipsControl.startLoop()
        entranceViewBuilder.resume()
    }

    override fun getTopbarID(): Int = R.id.topbar

    fun collapseAppBar() {
        bind.appbar.setExpanded(false)
    }

    /**
     * 初始化上方“小技巧”的通用控制
     */
    fun initTips() {
        // The loader fills bind.loopTips, and the listener hides the whole loop layout when it
        // delivers an empty list of tips.
        tipsControl = Top100TipsLoader(4, this, bind.loopTips, false)
        tipsControl.addListener { tips ->
            bind.layoutLoop.setVisibleOrGone(tips.isNotEmpty())
        }

        bind.loopTips.itemClick = { _, item ->
            item.top100Item?.let {
                AnalysisApi.clickModItem(
                    this,
                    "recommend",
                    "result",
                    "listID",
                    item.id,
                    "billboardCategory",
                    "topHundred"
                )

                Top100CategoryListActivity.actionStart(this, it)
            }
        }

        // entranceViewBuilder is created here, so hideEntranceView, hideSequenceReading,
        // showSequenceReading and onResume need initTips to have run first.
        entranceViewBuilder = EntranceViewBuilder(this, 4)
    }

    override fun reloadData() {
        tipsControl.request()
    }

    fun hasSequenceReading(): Boolean {
        // sequenceReadingExpand is set only through setSequenceReadingExpand, and this check lets
        // callers avoid using it before then.
        return this::sequenceReadingExpand.isInitialized
    }

    fun showSequenceReading(originUrl: List<UrlInfo>) {
        // Requires setSequenceReadingExpand to have been called, because the lateinit controller
        // is used here without a check.
        sequenceReadingExpand.updateUrls(originUrl)
        BarUtils.setStatusBarLightIcons(this.window)
        entranceViewBuilder.refresh()
    }

    fun refreshSequenceReading() {
        if (hasSequenceReading()) {
            // Releases the controller's web view, if a controller was set, before the tips are
            // reloaded.
            sequenceReadingExpand.releaseWebView()
        }
        reloadData()
    }

    fun loadBackgroundImage(imgUrl: String) {
        // On failure the bundled background_war image is shown, and on success the loaded drawable
        // is shown.
        ImageLoader.newRequest(mContext).load(imgUrl)
            .listener(object : ImageLoadListener {
                //加载失败
                override fun onLoadFail(drawable: Drawable?) {
                    bind.ivBackground.setImageResource(R.drawable.background_war)
                }

                //加载成功
                override fun onLoadSuccess(drawable: Drawable) {
                    bind.ivBackground.setImageDrawable(drawable)
                }
            }).start()
    }

    fun setSequenceReadingExpand(sequenceReadingExpand: UrlListController) {
        this.sequenceReadingExpand = sequenceReadingExpand
        // The controller is prepared against the fragment container as soon as it is set.
        sequenceReadingExpand.prepareShow(bind.flFragmentContainer)
    }

    fun switchTab(tag: String) {
        val ft = supportFragmentManager.beginTransaction()

        // 隐藏所有Fragment
        hideAllFragments(ft)

        // 重置所有Tab样式
        resetTabStyles()

        // 显示或创建Fragment
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: createFragment(tag).also {
                // A fragment is created and added only the first time its tag is selected; later
                // switches reuse it from the fragment manager.
                ft.add(R.id.fl_container, it, tag)
            }

        // The hide, add and show steps all go into one transaction, so the previous tab is hidden
        // and the new one shown in a single commit.
        ft.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        ft.commit()
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            // Records the entrance click before the activity starts.
            ChannelEntranceManager.instance.recordClick(ChannelEnum.AllWars)
            context.startActivity(Intent(context, WarActivity::class.java))
        }
    }
}
