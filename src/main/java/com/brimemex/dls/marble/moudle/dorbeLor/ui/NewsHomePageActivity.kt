/*
 * Hosts the news home screen: a two-page pager under a Compose tab strip, a star-coin counter with
 * a timed hint, and a flash image over the page. Data flows from NewsViewModel.getNewsHome into
 * the newsHomeData observer, which fills the header. The tab strip and the pager share
 * viewModel.selectedIndex, so either one can drive the other. A fetch runs in initDatas, on every
 * loadingFlag emission, and on each resume after a pause.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import adapter.FragmentPageAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayBar
import com.brimemex.dls.marble.moudle.suspension.SuspensionView
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.TopTab
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.NewsAudioPlayFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.NewsHomePageFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import com.brimemex.dls.marble.moudle.tts.TTSView
import app.binding.NewsHomePageBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundManager

/**
 * 时事主页
 */
class NewsHomePageActivity : BaseDorbeLorActivity<NewsHomePageBinding, NewsViewModel>() {
    /**
     * Filled in initDatas from the "ladderId" extra, falling back to 0 when the extra is absent.
     */
    var ladderId: Long = 0

    companion object {
        /**
         * 启动活动，并传入ladderId参数
         *
         * @param context 上下文，用于启动活动
         * @param ladderId 传入的ladderId参数
         */
        @JvmStatic
        fun actionStart(context: Context, ladderId: Long) {
            // 创建意图，将当前活动和目标活动关联
            val intent = Intent(context, NewsHomePageActivity::class.java)
            // 将ladderId参数传递给目标活动
            intent.putExtra("ladderId", ladderId)
            // 启动目标活动
            context.startActivity(intent)
        }

        /** Same as [actionStart], as the news route calls it. */
        @JvmStatic
        fun start(context: Context, ladderId: Long) = actionStart(context, ladderId)
    }

    /** 预加载音效资源 */
    private fun preloadSounds() {
        // 创建包含所有音效资源ID的列表
        val resources = arrayListOf<Int>()
        
        // 添加常用音效资源ID
        resources.add(R.raw.sound_click)
        resources.add(R.raw.sound_scratch)
        resources.add(R.raw.sound_point_complete)
        resources.add(R.raw.sound_level_complete)
        resources.add(R.raw.sound_get_starts)
        resources.add(R.raw.sound_get_single_star)
        resources.add(R.raw.certificate_got)
        
        // 预加载所有音效资源
        SoundManager.getOrCreateConfig(resources, "dorbeLor", this)
    }

    /** 延迟任务 */
    private var starHintJob: Job? = null

    override fun createViewModel(): NewsViewModel = NewsViewModel()

    override fun initDatas(savedInstanceState: Bundle?) {
        // Must run before the first fetch; a start without actionStart leaves the id at 0.
        ladderId = intent.getLongExtra("ladderId", 0L)
        viewModel.getNewsHome()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        executeCommonPageStatus()
        // Going through the dispatcher lets any registered back callbacks intercept before the
        // activity finishes.
        bind.btnBack.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            onBackPressedDispatcher.onBackPressed()
        })
        bind.llStarNum.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            showAlleTorTips()
        })

        // A tab change updates selectedIndex, and the LaunchedEffect keyed on it then scrolls the
        // pager with animation.
        bind.topTab.setContent {
            TopTab(viewModel.selectedIndex)
            LaunchedEffect(viewModel.selectedIndex.value) {
                bind.viewpager2.setCurrentItem(viewModel.selectedIndex.value, true)
            }
        }

        bind.viewpager2.adapter = NewsPagerAdapter()
        // Swiping writes the new position back into selectedIndex, so the tab strip follows the
        // pager.
        bind.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectedIndex.intValue = position
            }
        })
        // Each emission rewrites the star count, the red dot and the flash image content from the
        // latest home data.
        viewModel.newsHomeData.observe(this) {
            bind.txtStarNum.text = it.starCoinNum.toString()
            // The star count is handed to the view model, which keeps it as textSize.
            viewModel.textSize = it.starCoinNum
            // The dot shows if at least one item has isRemindNew; a null or empty item list hides
            // it.
            bind.redDotHomePageTab.visibility =
                if (it.items?.firstOrNull { it.isRemindNew } != null) View.VISIBLE else View.GONE
            bind.flashImage.setContent {
                AsyncImage(
                    model = it.flashImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickWithSound {
                            // A tap hides the flash image before its timer ends; nothing here
                            // makes it visible again.
                            bind.flashImage.visibility = View.GONE
                        },
                    placeholder = ColorPainter(Color(0xFF2047A4)),
                    contentScale = ContentScale.Crop
                )

                // Hides the flash image 3000 ms after the effect starts, even if it was never
                // tapped.
                LaunchedEffect(Unit) {
                    delay(3000)
                    bind.flashImage.visibility = View.GONE
                }
            }
        }
        // The emitted value is ignored; any emission simply triggers a refetch.
        viewModel.loadingFlag.observe(this) {
            reloadData()
        }
        
        // 预加载音效资源
        preloadSounds()
    }

    // 是否暂停过
    private var wasPaused = false

    override fun onPause() {
        super.onPause()
        // Never cleared, so after the first pause every later resume refetches. The first resume
        // after creation does not, since initDatas has already fetched.
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Logs the page view on every resume, including the first.
        AnalysisApi.showPage(this@NewsHomePageActivity, "newsThinkingPage")
        if (wasPaused) {
            reloadData()
        }
    }

    inner class NewsPagerAdapter : FragmentPageAdapter(this@NewsHomePageActivity) {
        /**
         * Position 0 is the news list; every other position gets the audio play page.
         */
        override fun getItemCount() = 2
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) NewsHomePageFragment() else NewsAudioPlayFragment()
        }
    }


    /** 获取Fragment容器 */
    override fun getContainerView(visible: Boolean):
            FragmentContainerView = bind.fragmentContainerView

    /** 刷新数据 */
    override fun reloadData() {
        viewModel.getNewsHome()
    }

    /** 不支持悬浮球 */
    override fun unSupportSuspensionView(): List<Class<out SuspensionView>> {
        // Names the floating views that this screen does not support.
        return mutableListOf(TTSView::class.java,AudioPlayBar::class.java)
    }

    /** 展示星币兑换提示 */
    private fun showAlleTorTips() {
        bind.txtStarHint.visibility = View.VISIBLE
        // Cancelling the earlier job restarts the 5000 ms window on repeated taps, so an older
        // timer cannot hide the hint early.
        starHintJob?.cancel()
        // lifecycleScope cancels the pending hide when the activity is destroyed.
        starHintJob = lifecycleScope.launch {
            delay(5000)
            bind.txtStarHint.visibility = View.GONE
        }
    }
}
