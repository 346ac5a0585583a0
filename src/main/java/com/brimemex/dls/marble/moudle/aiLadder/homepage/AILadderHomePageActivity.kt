/*
 * Hosts the AI ladder home page as a Compose screen, first showing a splash page and then the main
 * page. Both actionStart overloads reuse an instance that is already on top, so a repeat launch
 * arrives in onNewIntent and not in onViewModelReady. LearnTimeManager is registered for the
 * current ladderId, moved to the new ladder in onNewIntent and unregistered in onDestroy. A
 * needsReload flag set in onPause makes onResume refresh the page, unless onNewIntent has already
 * refreshed it and cleared the flag.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.stairs.LearnTimeManager
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.music.player.MusicPlayer
import app.util.PrefsUtils as SpUtils
import kotlinx.coroutines.delay

class AILadderHomePageActivity : BaseLadderComposeActivity<AILadderHomePageViewModel>() {

    companion object {

        const val PAGE_NAME = "ai_ladder_home_page"
        /**
         * Preference key, stored under the PAGE_NAME group, that records whether the AI coin tip
         * has been shown; it persists across launches.
         */
        const val HAS_SHOWN_AI_COIN_TIP = "hasShownAiCoinTip"

        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, location: Int) {
            val intent = Intent(context, AILadderHomePageActivity::class.java).apply {
                // With SINGLE_TOP, an instance already on top gets onNewIntent instead of a new
                // instance being created; CLEAR_TOP first finishes any activities above an
                // existing instance.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("ladderId", ladderId)
                putExtra("location", location)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStart(context: Context, pointId: Long, step: Int, isGuide: Boolean) {
            val intent = Intent(context, AILadderHomePageActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("pointId", pointId)
                putExtra("step", step)
                putExtra("guide", isGuide)
            }
            context.startActivity(intent)
        }

    }

    private val viewModelDelegate: DorbeLorViewModel by viewModels()
    val dorbeLorViewModel: DorbeLorViewModel get() = viewModelDelegate
    /**
     * Set in every onPause and cleared by onNewIntent, so onResume refreshes only on a plain
     * return to this screen.
     */
    private var needsReload = false

    var offset = Offset(0f, 0f)

    val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
    }

    override fun createViewModel(): AILadderHomePageViewModel {
        return AILadderHomePageViewModel()
    }

    override fun onViewModelReady(viewModel: AILadderHomePageViewModel) {

        viewModel.ladderId = intent.getLongExtra("ladderId", 0)
        // The step is -1 when the launch carried no location.
        viewModel.currentStep = intent.getIntExtra("location", -1)
        viewModel.loadHomePage()
        AnalysisApi.trackLifecycle(this, "ladderID", viewModel.ladderId.toString())
        // Paired with unregister2 in onDestroy; onNewIntent moves this registration whenever the
        // ladder changes.
        LearnTimeManager.getInstance(viewModel.ladderId).register2()

    }

    override fun init(savedInstanceState: Bundle?) {
        MusicPlayer.releaseService()
        // 设置 TTS 声音
        viewModelDelegate.voice = DorbeLorViewModel.defaultVoice()
        // The music service is released and the TTS voice is set before the base init runs.
        super.init(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the latest ladderId, which onNewIntent may have changed, so it matches the last
        // register2 call.
        LearnTimeManager.getInstance(viewModel.ladderId).unregister2()
    }

    fun hasShownAiCoinTip(): Boolean {
        // Returns false until markAiCoinTipShown has been called.
        return SpUtils.getBoolean(PAGE_NAME, HAS_SHOWN_AI_COIN_TIP, false)
    }

    // 设置已经显示标记
    fun markAiCoinTipShown() {
        SpUtils.putBoolean(PAGE_NAME, HAS_SHOWN_AI_COIN_TIP, true)
    }

    fun openAiCoinLink() {
        // Nothing opens while the home page data is unloaded or the URL is null.
        viewModel.homePageData.value?.aiCoinLinkUrl?.openLink()
    }

    fun openStarLink() {
        viewModel.homePageData.value?.starLinkUrl?.openLink()
    }

    @Composable
    override fun ContentRoot(viewModel: AILadderHomePageViewModel) {
        // Kept with remember, not rememberSaveable, so a recreated activity shows the splash page
        // again.
        val showMainPage = remember { mutableStateOf(false) }

        if (showMainPage.value) {
            // 显示主页面
            MainPage(viewModel = viewModel)
        } else {
            // 显示开屏页
            SplashPage(
                viewModel = viewModel,
                showMainPage = showMainPage
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val pointId = intent.getLongExtra("pointId", 0)
        val step = intent.getIntExtra("step", 0)
        val isGuide = intent.getBooleanExtra("guide", false)
        val ladderId = intent.getLongExtra("ladderId", 0)
        val location = intent.getIntExtra("location", -1)
        if (isGuide) {
            needsReload = false  // 重置标记
            viewModel.loadPointGuideInfo(pointId, step)
        } else {
            // For example, moving from ladder 5 to ladder 7 unregisters 5 and registers 7;
            // relaunching ladder 5 leaves its registration alone. A missing extra reads as ladder
            // 0.
            if (viewModel.ladderId != ladderId) {
                LearnTimeManager.getInstance(viewModel.ladderId).unregister2()
                LearnTimeManager.getInstance(ladderId).register2()
            }
            viewModel.ladderId = ladderId
            viewModel.currentStep = location

            // Cleared here because onResume follows this call, and the refresh below already
            // covers it.
            needsReload = false  // 重置标记
            viewModel.refreshHomePage(true)
        }

    }

    override fun onPause() {
        super.onPause()
        // Any pause, even a brief one such as a dialog or another screen, marks the page for a
        // refresh on return.
        needsReload = true  // 标记需要刷新
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "aiLadder")
        // 只有在标记为需要刷新时才执行
        if (needsReload) {
            viewModel.refreshHomePage()

        }
    }

    /**
     * 主页面
     */
    @Composable
    private fun MainPage(
        viewModel: AILadderHomePageViewModel
    ) {

        val ladderInfo by viewModel.homePageData
        var data by viewModel.pointGuide
        val refreshKey by viewModel.refreshCounter

        // Runs again each time refreshCounter changes; a change cancels the previous run if it is
        // still active.
        LaunchedEffect(refreshKey) {
            viewModel.refreshWorksNotice()
        }

        // 使用 ConstraintLayout 布局
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            MainPageConstraintLayout5(remember { mutableStateOf(Unit) }, this, {}, viewModel, this@AILadderHomePageActivity, viewModel.homePageData, viewModel.pointGuide)()
        }
    }

    /**
     * 开屏页
     */
    @Composable
    private fun SplashPage(
        viewModel: AILadderHomePageViewModel,
        showMainPage: MutableState<Boolean>
    ) {
        // This is read during composition, so the splash recomposes when the data arrives. Until
        // then the image is null and the main page shows at once.
        val flashImage = viewModel.homePageData.value?.flashImage

        if (!flashImage.isNullOrEmpty()) {
            AsyncImage(model = flashImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickWithSound { showMainPage.value = true },
                contentScale = ContentScale.Crop)

            // Runs once while the splash is composed. A tap can switch pages earlier, and leaving
            // the splash cancels this delay.
            LaunchedEffect(null) {
                delay(2000) // 2秒延迟
                showMainPage.value = true
            }
        } else {
            // With no splash image, the main page is shown at once. The switch is set after the
            // composition, where a write to this state recomposes the root.
            SideEffect { showMainPage.value = true }
        }

    }
}
