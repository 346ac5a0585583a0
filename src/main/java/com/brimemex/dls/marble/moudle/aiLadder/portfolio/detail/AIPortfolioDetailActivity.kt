/*
 * Shows the detail page for one AI-generated work. actionStart sends video-type works to
 * AIPortfolioVideoDetailActivity and every other type here, passing an IntentParam under the
 * "param" extra. The view model is built from that param and loads data once it is ready, then
 * again on each later resume. The page collects the view model's detail state and, once a question
 * result exists, shows a type-specific left pane beside DetailRightContent, with a back button
 * laid over both. Music playback lives in a lazily created manager, and the right pane can pause
 * it through stopMusicIfNeeded.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIPageLayout
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimplePlayMusicControllerManager
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.DetailRightContent
import com.brimemex.dls.marble.moudle.aiLadder.ui.BackButton
import com.brimemex.dls.marble.moudle.aiLadder.ui.ImageAiGenerateLayout
import com.brimemex.dls.marble.moudle.aiLadder.ui.MusicAIGenerateLayout
import com.brimemex.dls.marble.moudle.aiLadder.ui.TextAIGenerateLayout
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ai.model.AiStepDetail

open class AIPortfolioDetailActivity : BaseLadderComposeActivity<AIPortfolioDetailViewModel>() {
    /**
     * Throws on first access if the intent has no "param" parcelable. createViewModel reads it, so
     * every start path must supply it, as actionStart does.
     */
    val param: IntentParam by lazy { intent.getParcelableExtra("param")!! }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, item: IntentParam) {
            // Only these three types open the video activity. Both branches use the same "param"
            // key that param reads back.
            if (setOf(AiTypeEnum.VIDEO, AiTypeEnum.IMAGE_TO_VIDEO, AiTypeEnum.DIGITAL_HUMAN_VIDEO).contains(item.aiType)) {
                context.startActivity(Intent(context, AIPortfolioVideoDetailActivity::class.java).apply {
                    putExtra("param", item)
                })
            } else {
                context.startActivity(Intent(context, AIPortfolioDetailActivity::class.java).apply {
                    putExtra("param", item)
                })
            }
        }
    }

    override fun onViewModelReady(viewModel: AIPortfolioDetailViewModel) {
        viewModel.loadData()
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // 在onResume的时候去更新数据
        lifecycleScope.launch {
            // Skips the first RESUMED pass and leaves the initial load to onViewModelReady. Later
            // resumes, such as coming back from another screen, reload the data.
            var isFirstTime = true
            // Suspends until the lifecycle is destroyed and reruns the block each time RESUMED is
            // reached again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (!isFirstTime) {
                    viewModel.loadData()
                } else {
                    isFirstTime = false
                }
            }
        }
    }

    override fun createViewModel(): AIPortfolioDetailViewModel {
        return AIPortfolioDetailViewModel(param)
    }

    @Composable
    override fun ContentRoot(viewModel: AIPortfolioDetailViewModel) {
        Box(modifier = Modifier.fillMaxSize()) {
            LoadPageData(viewModel)
            // Placed after the page content in the Box, so it draws on top. It is empty here and
            // subclasses fill it.
            LoadFullVideoController()
        }
    }

    //视频播放全屏布局
    @Composable
    open fun LoadFullVideoController() {

    }

    /**
     * Built on first use. Only MUSIC works reach it, through LoadLeftContent and
     * stopMusicIfNeeded.
     */
    val playMusicManager by lazy { SimplePlayMusicControllerManager(this) }
    val worksTabName: String
        get() {
            // Becomes the page name of the PageShow analytics event. For example, AGENT_CHAT falls
            // through to "works".
            return when (param.aiType) {
                AiTypeEnum.IMAGE -> "pictureWorks"
                AiTypeEnum.TEXT -> "writingWorks"
                AiTypeEnum.MUSIC -> "musicWorks"
                AiTypeEnum.VIDEO -> "videoWorks"
                AiTypeEnum.AGENT_IMAGE -> "agentWorks"
                AiTypeEnum.IMAGE_TO_VIDEO -> "imageVideoWorks"
                else -> "works"
            }
        }

    @Composable
    open fun LoadLeftContent(detailUI: AIPortfolioDetailViewModel.DetailUI, questionResult: AiStepDetail) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Branches on the type stored in the loaded result, not on param.aiType. Missing image
            // or text values are passed on as empty strings.
            when (AiTypeEnum.fromInt(questionResult.aiType)) {
                //文生图、角色
                AiTypeEnum.IMAGE, AiTypeEnum.AGENT_IMAGE, AiTypeEnum.AGENT_CHAT -> ImageAiGenerateLayout(questionResult.resultImageUrl ?: "", AiTypeEnum.fromInt(questionResult.aiType))
                AiTypeEnum.TEXT -> TextAIGenerateLayout(questionResult.resultText ?: "", questionResult.resultTextWithoutMarkdown ?: "")
                AiTypeEnum.MUSIC -> {
                    // Keyed on detailUI, so a reload that yields an unequal state restarts
                    // playback with the new detail. The retry lambda reloads the data.
                    LaunchedEffect(detailUI) {
                        playMusicManager.playDetailSong(detailUI)
                    }
                    MusicAIGenerateLayout(playMusicManager) { viewModel.loadData() }
                }
                //视频全屏控制单独有视频播放
                AiTypeEnum.VIDEO -> {}

                else -> {}
            }
        }
    }

    open fun stopMusicIfNeeded() {
        // Checks the launch type from param, not the loaded result's type.
        if (param.aiType == AiTypeEnum.MUSIC) {
            playMusicManager.pause()
        }
    }

    @Composable
    fun LoadPageData(model: AIPortfolioDetailViewModel) {
        // Starts as null, so both panes stay empty until the first state arrives. questionResult
        // can only be non-null when detailState is, which the !! uses below rely on.
        val detailState = model.detailState.collectAsState(null).value
        val questionResult = detailState?.questionResultRecord
        // Runs on every recomposition of this function, sending key and value pairs built from
        // param.
        AnalysisApi.PageShow(
            worksTabName,
            "ladderID", param.ladderId.toString(),
            "teacherName", param.recordId.toString(),
            "source", param.worksType.toString(),
        )
        AIPageLayout(
            modifier = Modifier.fillMaxSize(),
            leftContent = {
                questionResult?.let { LoadLeftContent(detailState!!, it) }
            },
            rightContent = {
                questionResult?.let { DetailRightContent(param, it, detailState!!) { stopMusicIfNeeded() } }
            },
            otherOnOverContent = {
                Box(modifier = Modifier.padding(top = (9 * screenScale).dp)) {
                    BackButton(onBackPressedDispatcher)
                }
            })
    }

    @Parcelize
    data class IntentParam(
        val aiType: AiTypeEnum,
        val ladderId: Long,
        val questionType: Int,
        val userTestId: Long,
        val recordId: Long,
        val worksType: Int,
    ) : Parcelable {
        /**
         * worksType is compared against the raw values 2 and 1. The same value is reported as
         * "source" in the page analytics.
         */
        fun isWorksTypeTwo() = worksType == 2
        fun isWorksTypeOne() = worksType == 1
    }
}
