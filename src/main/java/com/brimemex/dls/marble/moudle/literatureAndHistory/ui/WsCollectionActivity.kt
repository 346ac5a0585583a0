/*
 * Shows the collected level cards for a ladder in a pager that cannot be swiped, with a horizontal
 * strip of levels underneath that moves the pager and highlights the current level. initDatas
 * starts the card-collection load and observes the view model. Each emitted list goes to
 * renderLadders, which rebuilds both adapters, jumps to the card whose ladderId matches the one in
 * the launch intent, and links the pager and the strip both ways. Tapping an unlocked card opens a
 * MedalFragment over the page in bind.container and reports the card's ladderId.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.WsLadderCollectionBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackPageView
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.MedalFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.CollectionViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import app.ladder.explanation.CollectionCardListAdapter
import app.ladder.explanation.LadderLevelAdapter
import app.learning.LadderLevel
import app.ladder.util.LadderSoundHelper
import app.util.ResUtils

/**
 * 关卡卡片收藏页
 */
class WsCollectionActivity : BaseWsLadderActivity<WsLadderCollectionBinding, CollectionViewModel>() {

    companion object {

        /**
         * Launches the screen for one ladder; the id travels as the "ladderId" extra that
         * curLadderId reads.
         */
        fun start(context: Context, ladderId: Long) {
            val intent = Intent(context, WsCollectionActivity::class.java).apply {
                putExtra("ladderId", ladderId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Ladder to preselect and report, read from the "ladderId" extra with 0 as the default passed
     * here.
     */
    val curLadderId by typedKeyWithValue("ladderId", 0L)

    /**
     * Records the index of the card matched to curLadderId in the last render.
     */
    private var selectedIndex = 0

    /**
     * Kept so each render can unregister the previous page callback before registering a new one.
     * Otherwise callbacks would pile up and an old levels adapter would keep receiving selections.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Can run once for every list the view model emits, so each step must tolerate running again
     * on the same views.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun renderLadders(ladders: List<LadderLevel>) {

        // The decoration is added only on the first render; adding it on every render would stack
        // the 12dp spacing.
        if (bind.rvCards.itemDecorationCount == 0) {
            bind.rvCards.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    0,
                    ResUtils.dpToPxInt(12F)
                )
            )
        }

        // A fresh card adapter is built on each render rather than reusing the one already
        // attached.
        val cardListAdapter = CollectionCardListAdapter()

        bind.rvCards.apply {
            cardListAdapter.updateAll(ladders)

            // Find the first level matching the ladder passed in the intent
            var selectedIndex: Int? = null
            // Picks the first level whose ladderId is not null and equals curLadderId. With no
            // match the pager stays at its default page.
            for ((index, ladderLevel) in ladders.withIndex()) {
                if (ladderLevel.ladderId != null && ladderLevel.ladderId == curLadderId) {
                    selectedIndex = index
                    break
                }
            }

            if (selectedIndex != null) {
                // The jump is posted with a 100 ms delay, so it runs after the adapter below has
                // been attached. For example, a match at index 3 shows page 3 about 100 ms later.
                postDelayed({
                    setCurrentItem(selectedIndex!!)
                }, 100L)
                this@WsCollectionActivity.selectedIndex = selectedIndex!!
            }

            adapter = cardListAdapter
            // Swiping is disabled, so pages change only through the delayed jump or a tap in the
            // level strip.
            isUserInputEnabled = false

            // A card with a null or empty pickTime is treated as locked: it plays the click and
            // only shows a toast. Otherwise its icon, name and pickTime fill a MedalFragment added
            // on top of the page.
            cardListAdapter.action = {
                LadderSoundHelper.playClick()
                if (it.pickTime.isNullOrEmpty()) {
                    AHToastUtils.showPlainToast("还未解锁此卡")
                } else {
                    addFragment(
                        MedalFragment.newInstance(
                            medalId = 0L,
                            medalIcon = it.cardIcon.orEmpty(),
                            strTop = it.cardName.orEmpty(),
                            strBottom = it.pickTime.orEmpty(),
                            sectionTest = false
                        ),
                        true
                    )
                    // The reported ladderId is read at the pager's current page, which is the
                    // tapped card.
                    AnalysisApi.clickModItem(
                        this@WsCollectionActivity,
                        "",
                        "levelCard",
                        "ladderId",
                        cardListAdapter.data[bind.rvCards.currentItem].ladderId.toString()
                    )
                }
            }

        }

        val levelsAdapter = LadderLevelAdapter()
        // The old callback is dropped first, so only this render's levelsAdapter follows page
        // changes.
        pageChangeCallback?.let { bind.rvCards.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page change, including the initial delayed jump, moves the highlighted
                // level to the same position. The whole strip is then redrawn.
                levelsAdapter.setSelectedLevel(position)
                levelsAdapter.notifyDataSetChanged()
            }
        }
        bind.rvCards.registerOnPageChangeCallback(pageChangeCallback!!)

        bind.rvLevels.apply {
            layoutManager = LinearLayoutManager(this@WsCollectionActivity, LinearLayoutManager.HORIZONTAL, false)
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(
                        0,
                        0,
                        ResUtils.dpToPxInt(4F)
                    )
                )
            }
            // Both adapters get the same list, so a position in the strip is also a position in
            // the pager.
            levelsAdapter.updateAll(ladders)
            adapter = levelsAdapter
        }

        levelsAdapter.setOnItemClickListener { view, position, item ->
            LadderSoundHelper.playClick()
            // A tap moves the pager to the tapped position and also highlights that level
            // directly.
            bind.rvCards.setCurrentItem(position)
            levelsAdapter.setSelectedLevel(position)
            levelsAdapter.notifyDataSetChanged()
        }


    }

    /**
     * The same container is returned whether or not a bottom sheet is requested.
     */
    override fun getContainerView(hasBottomSheet: Boolean): FragmentContainerView {
        return bind.container
    }

    override fun reloadData() {
        viewModel.loadCardCollection()
    }

    override fun createViewModel(): CollectionViewModel {
        return CollectionViewModel()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.loadCardCollection()
        // Status codes map 1 to loading, 0 to content, 2 to empty and -1 to error. Any other value
        // leaves the screen unchanged.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                2 -> showEmpty()
                -1 -> showError()
            }
        }
        // Every new collection triggers a full re-render through renderLadders.
        viewModel.cardCollection.observe(this) {
            renderLadders(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.btnBack.setOnClickListener(
            TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener {
                finish()
            })
        )
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, not only the first, tagged with the intent's
        // ladderId.
        AnalysisApi.trackPageView(
            this,
            "myLevelCardPage",
            "ladderId",
            curLadderId.toString()
        )
    }

}
