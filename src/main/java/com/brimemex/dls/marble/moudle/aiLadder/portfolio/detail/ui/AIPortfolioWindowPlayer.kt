/*
 * Drives the overlay of a windowed video player by mapping each PlayerState passed to
 * updatePlayState onto the visibility of the top bar, loading spinner, error and invalid views,
 * and the cover image. updatePlayState stores the state in playState before it calls an apply
 * helper. Each helper ends with updatePauseIcon, which reads that stored state to set the pause
 * icon. Taps on the view toggle the top bar, while back, pause and retry clicks go through onClick
 * to callback. show and hide flip isShowing together with topLayout's visibility, and show also
 * schedules auto-hide.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.VodPlayerWindowBinding
import activity.ActivityTracker
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerMode
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerState
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.AbsPlayer
import image3.ImageLoader

internal class AIPortfolioWindowPlayer @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : AbsPlayer(mContext, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; every view field
     * below reads from binding, so it must stay declared first.
     */
    val binding =
        VodPlayerWindowBinding.inflate(LayoutInflater.from(mContext), this, true)

    private val topLayout: RelativeLayout = binding.superplayerRlTop              // 顶部栏

    private val pauseIcon = binding.iconVideoPause                    // 播放暂停按钮

    private val watermarkView = binding.superplayerLargeIvWaterMark             // 水印

    val loadingBinding = binding.superplayerPlayLoading        // 视频加载中
    private val loadingView = loadingBinding.root                     // 视频加载中
    private val loadingAnimation = loadingBinding.lavVideoPlayLoading

    private val backButton = binding.superplayerIvBack                  //返回按钮
    /**
     * Starting at END means an early updatePauseIcon leaves the icon unselected, since only
     * PLAYING selects it.
     */
    private var playState: PlayerState? = PlayerState.END
    private val lifecycleOwner: LifecycleOwner? =
        ActivityTracker.getInstance().getCurrentActivity() as LifecycleOwner?

    private val invalidText = binding.superplayerLoadInvalid            //视频已失效

    //加载失败
    val errorLayout = binding.superplayerLoadFailedRetry
    private val errorView = errorLayout.root
    private val retryButton = errorLayout.superplayerVideoRetry


    init {
        init(context)
    }


    private fun init(context: Context) {
        setupListeners(context)
    }

    /**
     * Decides from isShowing before the flip; setupListeners reads isShowing again afterwards to
     * pick whether auto-hide is scheduled or cancelled.
     */
    private fun toggleControls() {
        if (isShowing) {
            hide()
        } else {
            show()
        }
    }

    /**
     * 播放结束
     */
    private fun applyEndState() {
        toggleView(loadingView, false)
        toggleView(errorView, false)
        toggleView(invalidText, false)
        show()
        toggleAnimation(loadingAnimation, false)
        toggleView(binding.ivVideoCover, false)
        updatePauseIcon()
        // Stays true until applyPreparingState clears it when the next video starts preparing.
        isPlayEnd = true
    }

    /**
     * 视频加载
     */
    private fun applyLoadingState() {
        toggleView(loadingView, true)
        toggleView(errorView, false)
        toggleView(invalidText, false)
        show()
        toggleAnimation(loadingAnimation, true)
        toggleView(binding.ivVideoCover, false)
        updatePauseIcon()
    }

    private fun applyNormalState() {
        toggleView(loadingView, false)
        toggleView(errorView, false)
        toggleView(invalidText, false)
        toggleAnimation(loadingAnimation, false)
        toggleView(binding.ivVideoCover, false)
        updatePauseIcon()
    }

    private fun applyPauseState() {
        toggleView(loadingView, false)
        toggleView(errorView, false)
        toggleView(invalidText, false)
        toggleAnimation(loadingAnimation, false)
        toggleView(binding.ivVideoCover, false)
        updatePauseIcon()
    }

    private fun applyPlayingState() {
        toggleView(loadingView, false)
        toggleView(errorView, false)
        toggleView(invalidText, false)

        // When this branch runs, show() is called and auto-hide is cancelled, but updatePlayState
        // calls scheduleAutoHide straight after this method returns, so a new auto-hide is
        // scheduled anyway.
        if (showControlsOnPlay) {
            show()
            cancelAutoHide()
        }
        toggleAnimation(loadingAnimation, false)
        toggleView(binding.ivVideoCover, false)
        updatePauseIcon()
    }

    private fun applyPreparingState() {
        toggleView(loadingView, true)
        toggleView(errorView, false)
        toggleView(invalidText, false)
        toggleAnimation(loadingAnimation, true)
        toggleView(binding.ivVideoCover, true)
        updatePauseIcon()
        isPlayEnd = false
        isPendingHide = false
    }

    /**
     * A selected icon means the stored state is PLAYING, so a tap calls onPause; otherwise it
     * calls onResume. onTogglePlay follows either way, and nothing reaches the callback when it is
     * null, though show() still runs.
     */
    private fun togglePlayPause() {
        callback?.run {
            if (pauseIcon?.isSelected == true) {
                onPause()
            } else {
                onResume()
            }
            onTogglePlay()
        }
        show()
    }

    private fun setupListeners(context: Context) {
        setOnClickListener {
            toggleControls()
            if (isShowing) {
                scheduleAutoHide()
            } else {
                cancelAutoHide()
            }
        }
        //返回
        backButton.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click
            ) { onClick(backButton) })
        //播放暂停
        pauseIcon.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click
            ) { onClick(pauseIcon) })
        // Unlike back and pause, retry is not wrapped in ClickTrackingListener, so no tracking tag
        // or click sound is attached.
        retryButton.setOnClickListener(this)
    }

    /**
     * 重置状态
     */
    fun reset() {
        hide()
        toggleView(loadingView, false)
        toggleView(invalidText, false)
        toggleView(errorView, false)
        toggleView(invalidText, false)
        toggleView(binding.ivVideoCover, false)
        toggleAnimation(loadingAnimation, false)
        toggleView(binding.ivVideoCover, false)
    }

    fun loadCoverImage(url: String?) {
        // A null url leaves whatever cover is already loaded in place.
        url ?: return
        ImageLoader.newRequest(context)
            .load(url)
            .setCache(true, true)
            .into(binding.ivVideoCover)
            .start()
    }

    /**
     * During LOADING the icon keeps its earlier selection unless force is true; for example, after
     * PLAYING then LOADING the icon stays selected, and updatePauseIcon(true) then deselects it
     * because LOADING is not PLAYING.
     */
    fun updatePauseIcon(force: Boolean = false) {
        if (playState == PlayerState.LOADING && !force) return
        pauseIcon?.isSelected = playState == PlayerState.PLAYING
    }

    /**
     * LOADING leaves auto-hide alone, and LOADING_END only hides the spinner and cover, leaving
     * the error views and pause icon as they were; any other state is stored but changes nothing
     * on screen.
     */
    override fun updatePlayState(playState: PlayerState) {
        this.playState = playState
        when (playState) {
            PlayerState.NORMAL -> {
                applyNormalState()
                cancelAutoHide()
            }

            PlayerState.PREPARING -> {
                applyPreparingState()
                scheduleAutoHide()
            }

            PlayerState.PLAYING -> {
                applyPlayingState()
                scheduleAutoHide()
            }

            PlayerState.PAUSE -> {
                applyPauseState()
                cancelAutoHide()
            }

            PlayerState.LOADING -> {
                applyLoadingState()
            }

            PlayerState.LOADING_END -> {
                toggleView(loadingView, false)
                toggleAnimation(loadingAnimation, false)
                toggleView(binding.ivVideoCover, false)
            }

            PlayerState.END -> {
                applyEndState()
                cancelAutoHide()
            }

            else -> {}
        }
    }

    override fun hide() {
        isShowing = false
        toggleView(topLayout, false)
    }

    /**
     * Back asks the callback for PlayerMode.FULLSCREEN, and retry hides the error view only when a
     * callback exists to receive onRetry.
     */
    override fun onClick(view: View) {
        when (view) {
            backButton -> {
                callback?.onPlayerModeChanged(PlayerMode.FULLSCREEN)
            }

            pauseIcon -> {
                togglePlayPause()
            }

            retryButton -> {
                if (null != callback) {
                    toggleView(errorView, false)
                    callback?.onRetry()
                }
            }
        }
    }

    override fun show() {
        isShowing = true
        toggleView(topLayout, true)
        // Each call schedules auto-hide again, so calling show() while the bar is already visible
        // does the same.
        scheduleAutoHide()
    }


}
