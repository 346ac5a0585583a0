/*
 * Hosts the news practice flow for a ladder. actionStart packs four ids into the Intent, initDatas
 * reads them back and gives ladderId to the NewsViewModel, and initViews shows
 * NewsPracticeLaunchFragment with the other three. Both the on-screen back button and system back
 * reach BackPressCallback, which adds a WsLadderFragment instead of finishing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentContainerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.finishWhenNotTop
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.NewsPracticeLaunchFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import teen.replaceFragment
import app.binding.ActivityAiLadderNewsPracticeBinding

/**
 * 新闻练习启动页
 */
class AILadderNewsPracticeActivity
    : BaseDorbeLorActivity<ActivityAiLadderNewsPracticeBinding, NewsViewModel>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, newsId: Long, pointId: Long, step: Int) {
            val intent = Intent(context, AILadderNewsPracticeActivity::class.java)
                .apply {
                    // These key strings must match the ones read in initDatas, where a missing
                    // extra falls back to 0.
                    putExtra("ladderId", ladderId)
                    putExtra("newsId", newsId)
                    putExtra("pointId", pointId)
                    putExtra("step", step)
                }
            context.startActivity(intent)
        }
    }


    // Built lazily on its first use in initViews, and enabled from construction, so while
    // registered it takes the back press in place of the default finish.
    private val onBackPressedCallback by lazy {
        BackPressCallback(this)
    }

    private var ladderId = 0L

    private var newsId = 0L

    private var pointId = 0L

    private var step = 0

    override fun initDatas(bundle: Bundle?) {
        ladderId = intent.getLongExtra("ladderId", 0L)
        newsId = intent.getLongExtra("newsId", 0L)
        pointId = intent.getLongExtra("pointId", 0L)
        step = intent.getIntExtra("step", 0)
        // Only ladderId goes to the view model; newsId, pointId and step go to the launch fragment
        // instead.
        viewModel.audioItemId = ladderId
    }

    override fun initViews(bundle: Bundle?) {
        finishWhenNotTop()
        bind.btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            // Going through the dispatcher sends the button press to the same callback as the
            // system back gesture.
            onBackPressedDispatcher.onBackPressed()
        })
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        replaceFragment(
            NewsPracticeLaunchFragment.newInstance(newsId, pointId, step)
        )
    }

    override fun getContainerView(isFullscreen: Boolean): FragmentContainerView {
        // Picks the container a fragment is placed in: bind.containerFullscreen for full-screen
        // ones, bind.container otherwise.
        return if (isFullscreen) {
            bind.containerFullscreen
        } else {
            bind.container
        }
    }

    override fun createViewModel(): NewsViewModel {
        return NewsViewModel()
    }


    class BackPressCallback(private val activity: AILadderNewsPracticeActivity) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity.addFragment(WsLadderFragment(), true)
        }
    }

}
