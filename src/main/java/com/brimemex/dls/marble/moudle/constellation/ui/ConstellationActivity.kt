/*
 * Shows a swipeable carousel of constellation pages above two rows of recommended name chips, and
 * sends taps, search results and the share action to other screens. initDatas creates the
 * presenter and initViews asks it for recommendations and the constellation list; the public
 * onRecommendReady and onListReady fill the chip rows and the pager from those results. The pager
 * treats its first and last pages as copies of pages 12 and 1. onPageSelected records the real
 * target in selectedPage, and onPageScrollStateChanged jumps there once scrolling goes idle, so
 * swiping appears to wrap around.
 */
package com.brimemex.dls.marble.moudle.constellation.ui

import app.util.BarUtils
import app.util.ResUtils
import app.binding.ActivityConstellationBinding
import app.constellation.ConstellationPresenter
import app.share2.ShareDialogBuilder
import app.constellation.bean.Constellation as ConstellationItem
import app.constellation.ConstellationRecommend
import channel.entrance.ChannelEntranceManager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.drareTecNative.FlowerRelationActivity
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity

class ConstellationActivity : BaseViewBindActivity<ActivityConstellationBinding>() {

    companion object {

        /**
         * Records the entrance click before starting the screen; the right-in/left-out slide is
         * applied only when the caller is an Activity, because overridePendingTransition exists
         * only on Activity.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            ChannelEntranceManager.recordClick(ChannelEnum.DrareTec)
            context.startActivity(Intent(context, ConstellationActivity::class.java))

            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }

    /**
     * Page to jump to without animation once scrolling stops; -1 means the selected page is
     * already a real one and no jump is pending.
     */
    private var selectedPage = -1

    override fun getTopbarID(): Int = R.id.topBar_constellation

    override fun initDatas(extras: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        presenter = ConstellationPresenter(this)
    }

    override fun initViews(extras: Bundle?) {
        topbar.setMainTitleTextColor(Color.WHITE)
        BarUtils.clearStatusBarLightIcons(window)
        // Opens search with arguments 3 and 2; onActivityResult reads a search key from results
        // that carry request code 2.
        bind.llConstellationSearch.setOnClickListener {
            SearchActivity.action(this, 3, 2).start()
        }
        presenter.fetchRecommendations()
        presenter.fetchConstellations()
    }

    /**
     * Builds one centered, rounded text chip, appends it to the given flexbox and returns it so
     * the caller can attach its own click action.
     */
    private fun addChip(text: String, flexbox: FlexboxLayout): View {
        val v = TextView(this).apply {
            // Each chip is as wide as its text and 24dp tall.
            val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResUtils.dpToPx(24f).toInt()).apply {
                rightMargin = ResUtils.dpToPx(8f).toInt()
                bottomMargin = ResUtils.dpToPx(8f).toInt()
            }
            layoutParams = lp
            gravity = Gravity.CENTER
            textSize = 13f
            setTextColor(0xff758189.toInt())
            setText(text)
            setBackgroundResource(com.brimemex.dls.marble.R.drawable.background_roundcorners_16dp_stroke)
            setPadding(ResUtils.dpToPx(12f).toInt(), 0, ResUtils.dpToPx(12f).toInt(), 0)
        }
        flexbox.addView(v)
        return v
    }

    /**
     * Measures with the width capped at the screen's short side and unlimited height, so flexLines
     * shows how the chips wrap without waiting for a layout pass.
     */
    private fun measureFlexLayout(flexbox: FlexboxLayout) {
        val spec = View.MeasureSpec.makeMeasureSpec(
            ResUtils.getScreenShortSide(),
            View.MeasureSpec.AT_MOST
        )
        val measpecs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        flexbox.measure(spec, measpecs)
    }

    fun onRecommendReady(constellationRecommend: ConstellationRecommend) {
        run anyRetres@{
            bind.flexboxConstellationRecommendFigure.removeAllViews()
            constellationRecommend.human.forEach {
                addChip(it.name, bind.flexboxConstellationRecommendFigure).setOnClickListener { _ ->
                    // 明星人物
                    FlowerRelationActivity.startStarRelation(this@ConstellationActivity, it.id)
                }
                measureFlexLayout(bind.flexboxConstellationRecommendFigure)

                // One added chip can open at most one new line, so checking for exactly 4 catches
                // the first overflow.
                if (bind.flexboxConstellationRecommendFigure.flexLines.size == 4) {
                    measureFlexLayout(bind.flexboxConstellationRecommendFigure)
                    while (bind.flexboxConstellationRecommendFigure.flexLines.size >= 4) {
                        bind.flexboxConstellationRecommendFigure.removeViewAt(bind.flexboxConstellationRecommendFigure.childCount - 1)
                        measureFlexLayout(bind.flexboxConstellationRecommendFigure)
                    }
                    // Leaves only this run block, so no further people are added while the event
                    // row below is still built.
                    return@anyRetres
                }
            }
        }

        run anyRetres@{
            bind.flexboxConstellationRecommendEvent.removeAllViews()
            constellationRecommend.event.forEach {
                addChip(it.name, bind.flexboxConstellationRecommendEvent).setOnClickListener { _ ->
                    // 事件
                    StarDrareTecActivity.actionStart(this@ConstellationActivity, it.id)
                }

                measureFlexLayout(bind.flexboxConstellationRecommendEvent)

                if (bind.flexboxConstellationRecommendEvent.flexLines.size == 4) {
                    measureFlexLayout(bind.flexboxConstellationRecommendEvent)
                    while (bind.flexboxConstellationRecommendEvent.flexLines.size >= 4) {
                        bind.flexboxConstellationRecommendEvent.removeViewAt(bind.flexboxConstellationRecommendEvent.childCount - 1)
                        measureFlexLayout(bind.flexboxConstellationRecommendEvent)
                    }
                    // The event row gets the same three-line cap; its own run block keeps its
                    // early exit apart from the person row's.
                    return@anyRetres
                }
            }
        }
    }

    /**
     * Expects the list laid out for wraparound: index 0 a copy of 12 and index 13 a copy of 1, 14
     * entries in all, matching the adapter's drawable mapping.
     */
    fun onListReady(list: ArrayList<ConstellationItem>) {
        bind.viewpagerConstellation.adapter = ConstellationAdapter(list)
        bind.viewpagerConstellation.setPageTransformer(false, CubePageTransformer())
        bind.viewpagerConstellation.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is ViewPager's idle state, so the jump to the real page happens only
                // after the swipe has settled.
                if (state == 0) {
                    if (selectedPage >= 0) {
                        bind.viewpagerConstellation.setCurrentItem(selectedPage, false)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // the first and last pages are copies; jump to the real page once scrolling stops
                selectedPage = when (position) {
                    0 -> 12
                    13 -> 1
                    else -> -1
                }
                // The name follows the selected index, copies included, so it is shown before the
                // jump to the real page.
                bind.txtConstellationCurrentName.text = list[position].name
            }
        })

        // Starts on index 1, the first real page, so one swipe back lands on the copy at 0 and
        // then jumps to 12.
        bind.viewpagerConstellation.setCurrentItem(1, false)

        // Previous and next step one page with animation; landing on a copy at 0 or 13 triggers
        // the same idle-time jump as a swipe.
        bind.imgConstellationPrevious.setOnClickListener {
            bind.viewpagerConstellation.setCurrentItem(bind.viewpagerConstellation.currentItem - 1, true)
        }

        bind.imgConstellationNext.setOnClickListener {
            bind.viewpagerConstellation.setCurrentItem(bind.viewpagerConstellation.currentItem + 1, true)
        }
    }

    /**
     * Only request code 2 is handled: null data is ignored, a null search key throws through !!,
     * and a missing entryId returns without opening anything; people open the relation screen,
     * other entries the entity screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (null != data) {
                val info = SearchActivity.getSearchKey(data)!!
                if (info.isPerson) {
                    FlowerRelationActivity.startStarRelation(this, info.entryId ?: return)
                } else {
                    // 进入实体
                    StarDrareTecActivity.actionStart(this, info.entryId ?: return)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reports the "relation" holder item on every resume, including returns from screens
        // opened here.
        AnalysisApi.showHolderItem(this, "relation")
    }

    /**
     * Shares the relation graph with an empty second argument and anchors the dialog to the top
     * bar's right image.
     */
    override fun onTopbarRightClick() {
        ShareDialogBuilder.forActivity(this)
            .addContent(ContentType.RELATION_GRAPH, "")
            .showAt(bind.topBarConstellation.img_right)
    }

    /**
     * Assigned in initDatas; initViews calls it, so initDatas has to run first or the lateinit
     * access throws.
     */
    private lateinit var presenter: ConstellationPresenter
}
