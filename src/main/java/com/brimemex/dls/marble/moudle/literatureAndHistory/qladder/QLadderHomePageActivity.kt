package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.extensions.disallowScreenCapture
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import com.brimemex.dls.marble.moudle.stairs.LearnTimeManager
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorSoundFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import teen.fragment.FragmentHost
import app.music.player.MusicPlayer
import sound.SoundManager
import app.util.BarUtils
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QLadderHomePageActivity : BaseComposeActivity<QLadderViewModel>(), FragmentHost {

    val ladderViewModel by viewModels<DorbeLorViewModel>()

    val backPressCallback by lazy { BlockBackCallback() }

    private var isPause = false

    /**
     * 打开星球跳转链接
     *
     */
    fun openStarLink() {
        // Does nothing when the page state or its star link is null.
        viewModel.homePageState.value?.starLinkUrl?.let {
            it.handleLink2()
        }
    }

    /**
     * 展示加微信弹窗
     *
     */
    fun showWechatAddDialog(ladderInfo: LadderInfo?) {
        // The click is tracked before the link is tried, so it is recorded whether or not the link
        // opens.
        AnalysisApi.trackItem(
            "", "wechatAdd",
            "ladderID", viewModel.ladderId.toString()
        )
        val handleResult = ladderInfo?.addWechatLinkUrl?.let {
            it.handleLink2()
        } ?: false
        // handleLink2 returning false, or a missing link, falls back to a sound fragment that
        // shows the prompt text from the same ladderInfo.
        if (!handleResult) {
            addFragment(
                DorbeLorSoundFragment.newInstance(
                    SOUND_POOL_NAME,
                    ladderInfo?.addWechatPromptText
                ),
                false
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {

        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.disallowScreenCapture()

        // The pool name must match the one passed to DorbeLorSoundFragment so the fragment plays
        // from this loaded pool.
        SoundManager.getOrCreateConfig(CustomLadderHomePageActivity.getWsSoundGroup(), SOUND_POOL_NAME, this)
        // Background music is stopped so it does not play over this page's sounds.
        MusicPlayer.stop()

        super.init(savedInstanceState)
    }

    override fun createViewModel(): QLadderViewModel {
        return QLadderViewModel()
    }

    override fun onViewModelReady(viewModel: QLadderViewModel) {

        // 0 is the default when no ladder id extra is passed.
        viewModel.ladderId = intent.getLongExtra(LADDER_ID, 0L)
        // -1 is the default when no location extra is passed.
        viewModel.currentStep = intent.getIntExtra(LADDER_LOCATION, -1)

        viewModel.getQLadderHomePage()
        AnalysisApi.bindOwnerParams(this, "ladderID", viewModel.ladderId.toString())

        // Timing is keyed by ladder id. The matching stopTiming in onDestroy looks it up by the
        // then-current ladderId.
        LearnTimeManager.getInstance(viewModel.ladderId)
            .startTiming()
    }

    override fun onDestroy() {
        super.onDestroy()
        LearnTimeManager.getInstance(viewModel.ladderId)
            .stopTiming()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val pointId = intent.getLongExtra(POINT_ID, 0L)
        val step = intent.getIntExtra(STEP, 0)
        val isPoint = intent.getBooleanExtra(POINT_GUIDE, false)

        val ladderId = intent.getLongExtra(LADDER_ID, 0L)
        val location = intent.getIntExtra(LADDER_LOCATION, -1)

        // A guide intent carries no ladder id or location, so the current ladder and step stay as
        // they are and only the point guide is loaded.
        if (isPoint) {
            viewModel.getPointGuideInfo(pointId, step)
        } else {
            viewModel.ladderId = ladderId
            viewModel.currentStep = location
            // onNewIntent runs before onResume, so clearing isPause here keeps onResume from
            // refreshing a second time after refreshHomePage(true) has already run.
            isPause = false
            viewModel.refreshQLadderHomePage(true)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackLifecycle(this, "preschoolLadder")
        // A refresh happens only when coming back from a pause. On the first resume initViewModel
        // has already started the load.
        if (isPause) {
            viewModel.refreshQLadderHomePage()
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    // ========================== Fragment Host
    override fun goBack(fragment: Fragment) {
    }

    override fun popFragment(fragment: Fragment) {
    }

    override fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitNowAllowingStateLoss()
    }

    override fun addFragmentToBackStack(fragment: Fragment, id: Int) {
    }

    override fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        // Fragments are added over android.R.id.content, on top of the Compose content.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commit()
    }

    override fun pushFragment(fragment: Fragment, addToBackStack: Boolean) {
    }

    override fun replaceFragmentWithAnim(fragment: Fragment, addToBackStack: Boolean, id: Int) {
        super.replaceFragmentWithAnim(fragment, addToBackStack, id)
    }

    override fun replaceFragment(fragment: Fragment, cancelable: Boolean) {
    }

    override fun popFragmentWithAnim(fragment: Fragment, start: Int) {
    }

    override fun pushFragmentWithAnim(fragment: Fragment, cancelable: Boolean, ext: Int) {
    }

    override fun removeFragmentNow(fragment: Fragment) {
        // Finishing a fragment is the same as removing it.
        removeFragment(fragment)
    }

    override fun removeFragmentWithAnim(fragment: Fragment, addToBackStack: Int) {
    }

    companion object {
        private const val LADDER_ID = "ladderId"
        private const val LADDER_LOCATION = "location"
        private const val POINT_ID = "pointId"
        private const val POINT_GUIDE = "guide"
        private const val STEP = "step"
        private const val SOUND_POOL_NAME = "WS_LADDER_SOUND_POOL_NAME"

        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, currentStep: Int) {
            val starter = Intent(context, QLadderHomePageActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, a running instance is reused: activities above it are
            // finished and the new extras arrive through onNewIntent instead of a new instance.
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            starter.putExtra(LADDER_ID, ladderId)
            starter.putExtra(LADDER_LOCATION, currentStep)
            context.startActivity(starter)
        }

        @JvmStatic
        fun actionStart(
                context: Context,
                pointId: Long,
                start: Int,
                isPointTest: Boolean) {
            val starter = Intent(context, QLadderHomePageActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            starter.putExtra(POINT_ID, pointId)
            starter.putExtra(STEP, start)
            starter.putExtra(POINT_GUIDE, isPointTest)
            context.startActivity(starter)
        }
    }

    @Composable
    override fun ContentRoot(viewModel: QLadderViewModel) {
        val isShowHomePage = remember { mutableStateOf(false) }
        if (isShowHomePage.value) {
            MainPage(viewModel = viewModel)
        } else {
            SplashPage(viewModel, isShowHomePage)
        }
    }

    /**
     *  闪屏页
     *
     */
    @Composable
    fun SplashPage(viewModel: QLadderViewModel, isShowHomePage: MutableState<Boolean>) {
        val flashScreenImgUrl = viewModel.homePageState.value?.flashImage

        if (!flashScreenImgUrl.isNullOrEmpty()) {

            AsyncImage(
                model = flashScreenImgUrl,
                contentDescription = null,
                modifier = Modifier
                .fillMaxSize()
                .clickWithSound(onClick = {
                    isShowHomePage.value = true
                }),
                contentScale = ContentScale.Crop
            )

            // The null key starts the timer once when the splash enters composition. After 5 s the
            // main page shows, unless a tap has already switched it.
            LaunchedEffect(key1 = null) {
                launch {
                    delay(5000L)
                    isShowHomePage.value = true
                }
            }
        } else {
            // With no splash image URL the splash is skipped and the main page shows at once.
            isShowHomePage.value = true
        }

    }

    /**
     *  主页
     *
     */
    @Composable
    fun MainPage(viewModel: QLadderViewModel) {
        // The page fades in once the splash has been left.
        AnimatedVisibility(visible = true, enter = fadeIn()) {
            QLadderMainPageContent(
                activity = this@QLadderHomePageActivity,
                viewModel = viewModel,
                guideInfoState = viewModel.pointDetailState
            ).invoke(this)
        }
    }
}
