/*
 * A full-screen video control overlay that turns player events into visible UI and user input into
 * callback requests. The player pushes state through updatePlayState and position through
 * onProgress, which choose among the loading, error and control layouts and keep the seek bar and
 * time labels in step. User input comes three ways: clicks routed to onClick, seek bar drags
 * through the seek listener methods, and raw touches passed to a GestureDetector and a
 * VideoGestureHelper for taps and swipes. The seeking flag is shared by these paths so progress
 * updates do not move the bar during a drag, and locked turns most gestures off. Preview
 * thumbnails come from a sprite built by loadThumbnailSprite and freed by release.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.binding.AiPortfolioVodPlayerFullscreenBinding
import app.binding.VideoLoadFailedBinding
import app.binding.VideoPlayLoadingBinding
import activity.ActivityTracker
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.view.MarqueeTextView
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerState
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerDef.PlayerType
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.net.LogUploader
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.utils.VideoGestureHelper
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.AbsPlayer
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout
import com.tencent.rtmp.TXImageSprite
import math.MathUtils
import model.SpriteInfo
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class AIPortfolioFullScreenPlayer @JvmOverloads constructor(
    val mContext: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) :
    AbsPlayer(mContext, attrs, defStyleAttr), View.OnClickListener, PointSeekBar.OnPointClickListener, PointSeekBar.OnSeekBarChangeListener {
    /**
     * Hides the lock button when posted with a delay; it holds the player through a WeakReference,
     * so a queued post does not keep the player reachable, and run does nothing once the player is
     * collected.
     */
    class HideLockRunnable(player: AIPortfolioFullScreenPlayer?) : Runnable {
        private val weakPlayer = WeakReference(player)
        override fun run() {
            weakPlayer.get()?.lockButton?.setVisibility(GONE)
        }
    }

    private var videoGestureHelper: VideoGestureHelper? = null
    private var gestureDetector: GestureDetector? = null
    private var thumbnailBitmap: Bitmap? = null
    private var sprite: TXImageSprite? = null
    private var previewBitmap: Bitmap? = null
    /**
     * Milliseconds, written only by onProgress with negatives clamped to 0; every seek path
     * multiplies duration by the bar fraction, so while duration is 0 any seek resolves to 0.
     */
    private var position: Long = 0
    private var duration: Long = 0
    /**
     * Set by onStartTrackingTouch and onSeekGesture, cleared by onStopTrackingTouch and by the
     * swipe commit in onTouchEvent.
     */
    private var seeking = false
    /**
     * Flipped only by toggleLock; while true, double taps, scrolls and the swipe commit are
     * ignored, and a single tap only reveals the lock button for 3000 ms.
     */
    private var locked = false
    private var thumbOffsetX = 0f
    private var thumbOffsetY = 0f
    private val topLayout: RelativeLayout
    private val bottomLayout: LinearLayout
    private val pauseButton: ImageView
    private val backButton: ImageView
    private val lockButton: ImageView
    private val hideLockRunnable: HideLockRunnable
    /**
     * Only VOD shows the duration label, gets thumbnails while dragging and builds a sprite.
     */
    private var playerType = PlayerType.VOD
    private val errorRoot: LinearLayout
    private val invalidView: TextView
    /**
     * Last state passed to updatePlayState, starting as END; read by updatePauseIcon.
     */
    private var playerState: PlayerState? = null
    private val retryButton: TextView
    private val durationView: TextView
    private val titleView: MarqueeTextView
    private val seekBar: PointSeekBar
    val loadingBinding: VideoPlayLoadingBinding
    private val loadingRoot: LinearLayout
    private val loadingAnimation: LottieAnimationView
    private val watermarkView: ImageView
    private val gestureProgressLayout: VolumeBrightnessProgressLayout
    private val currentTimeView: TextView
    private val progressLayout: VideoProgressLayout
    val errorLayout: VideoLoadFailedBinding
    private var initialized = false
    val binding: AiPortfolioVodPlayerFullscreenBinding
    private val lifecycleOwner: LifecycleOwner?

    init {
        binding =  AiPortfolioVodPlayerFullscreenBinding.inflate(LayoutInflater.from(mContext), this, true)
        topLayout = binding.rlTop
        bottomLayout = binding.llBottom
        pauseButton = binding.ivPause
        titleView = binding.tvTitle
        watermarkView = binding.largeIvWaterMark
        currentTimeView = binding.tvCurrent
        durationView = binding.tvDuration
        seekBar = binding.seekbarProgress
        loadingBinding = binding.playLoading
        loadingRoot = loadingBinding.root
        loadingAnimation = loadingBinding.lavVideoPlayLoading
        gestureProgressLayout = binding.gestureProgress
        progressLayout = binding.videoProgressLayout
        backButton = binding.ivBack
        lockButton = binding.ivLock
        hideLockRunnable = HideLockRunnable(this)
        playerType = PlayerType.VOD
        playerState = PlayerState.END
        // The nullable cast accepts a null activity but throws if the tracked activity is not a
        // LifecycleOwner.
        lifecycleOwner = ActivityTracker.getInstance().getCurrentActivity() as LifecycleOwner?
        invalidView = binding.loadInvalid
        errorLayout = binding.loadFailedRetry
        errorRoot = errorLayout.root
        retryButton = errorLayout.superplayerVideoRetry
        initialized = true
        // Runs last because it attaches listeners to the views assigned above.
        initGestures(context)
    }

    fun initGestures(context: Context) {
        bindClickListeners(context)
        gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Single taps are not checked against locked, so while locked they reach
                // toggleVisibility, which then only shows the lock button.
                if (isPlayEnd) return false
                if (isPendingHide) return false
                toggleVisibility()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (locked) return false
                if (isPlayEnd) return false
                if (isPendingHide) return false
                togglePlayPause()
                return true
            }

            override fun onDown(e: MotionEvent): Boolean {
                if (locked) return true
                // Gives the helper the view width and the current bar progress as the starting
                // point for a possible swipe seek.
                videoGestureHelper?.reset(width, seekBar.progress)
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (locked) return false
                if (isPendingHide) return false
                // The first event can be null when the detector never saw the down event, and the
                // helper needs it to measure the swipe.
                if (e1 == null) return false
                videoGestureHelper?.check(
                    gestureProgressLayout.height, e1, e2, distanceX, distanceY
                )
                return true
            }
        })
        (gestureDetector as GestureDetector).setIsLongpressEnabled(false)
        videoGestureHelper = VideoGestureHelper(mContext)
        videoGestureHelper?.setVideoGestureListener(object : VideoGestureHelper.VideoGestureListener {
            override fun onSeekGesture(progress: Int) {
                var videoProgress = progress
                // Setting seeking stops onProgress from moving the seek bar while the finger
                // drags. It is cleared only in onTouchEvent on ACTION_UP, after the seek is
                // committed.
                seeking = true
                // Clamps the helper's value to the bar range, e.g. with max 100 a value of 130
                // becomes 100 and -5 becomes 0; then 25 of 100 over a 200000 ms duration shows
                // 50000 ms.
                if (videoProgress > seekBar.getMax()) {
                    videoProgress = seekBar.getMax()
                }
                if (videoProgress < 0) {
                    videoProgress = 0
                }
                progressLayout.setProgress(videoProgress)
                progressLayout.show()
                val ratio = videoProgress.toFloat() / seekBar.getMax()
                val progressMs = (duration * ratio).toLong()
                progressLayout.setProgressTimeText(formatTime(progressMs))
                progressLayout.setDurationTimeText(" / " + formatTime(duration))
                setThumbnail(videoProgress)
                seekBar.setProgress(videoProgress)
            }

            override fun onVolumeGesture(volume: Float) {
                // Any positive volume picks the max icon and zero or less picks mute; the bar gets
                // the value truncated to an Int.
                if (volume > 0) {
                    gestureProgressLayout.setImageResource(R.drawable.icon_video_volume_max)
                } else {
                    gestureProgressLayout.setImageResource(R.drawable.icon_video_volume_mute)
                }
                gestureProgressLayout.setProgress(volume.toInt())
                gestureProgressLayout.show()
            }

            override fun onBrightnessGesture(brightness: Float) {
                // Multiplied by 100 and truncated, so 0.456 shows as 45.
                var b = (brightness * 100).toInt()
                gestureProgressLayout.setProgress(b)
                gestureProgressLayout.setImageResource(R.drawable.icon_video_brightness)
                gestureProgressLayout.show()
            }
        })
    }

    private fun setThumbnail(progressValue: Int) { // 1️⃣ 转为 0~1 的比例
        val ratio = progressValue / seekBar.getMax().toFloat() // 2️⃣ 换算成当前播放时间
        val positionMs = duration * ratio // 3️⃣ 设置预览缩略图
        // Nothing happens until a sprite exists; e.g. progress 50 of 100 over 120000 ms asks the
        // sprite for the frame at 60000 ms.
        sprite?.getThumbnail(positionMs)?.let { thumb ->
            progressLayout.setThumbnail(thumb)
        }
    }

    fun bindClickListeners(context: Context) {
        topLayout.setOnClickListener(this)
        bottomLayout.setOnClickListener(this)
        // Done before the change listener is attached, so this reset does not reach
        // onProgressChanged.
        seekBar.setProgress(0)
        seekBar.setOnPointClickListener(this)
        seekBar.setOnSeekBarChangeListener(this)
        lockButton.setOnClickListener(this)
        // The back and pause buttons go through ClickTrackingListener with a click sound, which
        // then calls onClick with the same view, so all button handling stays in onClick.
        backButton.setOnClickListener( ClickTrackingListener(
            "dorbeLor",
            com.brimemex.dls.marble.R.raw.sound_click,
            View.OnClickListener { onClick(backButton) }
        ))
        pauseButton.setOnClickListener( ClickTrackingListener(
            "dorbeLor",
            com.brimemex.dls.marble.R.raw.sound_click,
            View.OnClickListener { onClick(pauseButton) }
        ))
        retryButton.setOnClickListener(this)
    }

    /**
     * When locked, only the lock button appears; removing the earlier post first means repeated
     * taps push the 3000 ms hide back instead of queueing several.
     */
    fun toggleVisibility() {
        if (locked) {
            lockButton.setVisibility(VISIBLE)
            removeCallbacks(hideLockRunnable)
            postDelayed(hideLockRunnable, 3000)
        } else {
            if (isShowing) {
                hide()
            } else {
                show()
            }
        }
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    fun releaseSprite() {
        if (sprite != null) {
            sprite!!.release()
            sprite = null
        }
    }

    fun showEndedState() {
        toggleView(loadingRoot, false)
        toggleView(errorRoot, false)
        toggleView(invalidView, false)
        show()

        toggleAnimation(loadingAnimation, false)
        updatePauseIcon()
        // Single and double taps are ignored until showPreparingState or a resume in
        // togglePlayPause clears this.
        isPlayEnd = true
    }

    /**
     * Controls are hidden and the retry layout shown; onClick hides it again when retry is
     * pressed.
     */
    fun showErrorState() {
        hide()
        toggleView(loadingRoot, false)
        toggleView(invalidView, false)
        toggleView(errorRoot, true)
        toggleView(invalidView, false)
        toggleAnimation(loadingAnimation, false)
    }

    fun showLoadingState() {
        toggleView(loadingRoot, true)
        toggleView(errorRoot, false)
        toggleView(invalidView, false)
        show()

        toggleAnimation(loadingAnimation, true)
        updatePauseIcon()
    }

    fun showNormalState() {
        toggleView(loadingRoot, false)
        toggleView(errorRoot, false)
        toggleView(invalidView, false)
        toggleAnimation(loadingAnimation, false)
        updatePauseIcon()
    }

    fun showPausedState() {
        toggleView(loadingRoot, false)
        toggleView(errorRoot, false)
        toggleView(invalidView, false)
        toggleAnimation(loadingAnimation, false)
        updatePauseIcon()
    }

    /**
     * With showControlsOnPlay off, the controls keep whatever visibility they had.
     */
    fun showPlayingState() {
        toggleView(loadingRoot, false)
        toggleView(errorRoot, false)
        toggleView(invalidView, false)
        // Auto-hide is cancelled here, and the PLAYING branch of updatePlayState schedules it
        // again right after.
        if (showControlsOnPlay) {
            show()
            cancelAutoHide()
        }
        toggleAnimation(loadingAnimation, false)
        updatePauseIcon()
    }

    /**
     * Clearing isPlayEnd and isPendingHide lets taps work again for the new playback.
     */
    fun showPreparingState() {
        toggleView(loadingRoot, true)
        toggleView(errorRoot, false)
        toggleView(invalidView, false)
        toggleAnimation(loadingAnimation, true)
        updatePauseIcon()
        isPlayEnd = false
        isPendingHide = false
    }

    /**
     * Both branches leave the lock button visible with a fresh 3000 ms hide; hide() hides it, so
     * the locked branch shows it again, while show() in the unlocked branch cancels that post so
     * it stays with the controls.
     */
    fun toggleLock() {
        locked = !locked
        lockButton.setVisibility(VISIBLE)
        removeCallbacks(hideLockRunnable)
        postDelayed(hideLockRunnable, 3000)
        if (locked) {
            lockButton.setImageResource(R.drawable.icon_video_locked)
            hide()
            lockButton.setVisibility(VISIBLE)
        } else {
            lockButton.setImageResource(R.drawable.icon_video_unlock)
            show()
        }
    }

    /**
     * The pause button's selected state mirrors PLAYING, so selected means pause and unselected
     * means resume; onTogglePlay follows either way, and without a callback only the controls are
     * shown.
     */
    fun togglePlayPause() {
        callback?.let { pc ->
            if (pauseButton.isSelected) pc.onPause()
            else {
                pc.onResume()
                isPlayEnd = false
            }
            pc.onTogglePlay()
        }
        show()
    }

    fun updatePauseIcon() {
        // During LOADING the icon is left unchanged, so a buffering stall does not flip it.
        if (playerState == PlayerState.LOADING) return
        pauseButton.setSelected(playerState == PlayerState.PLAYING)
    }

    /**
     * LOADING leaves auto-hide alone, LOADING_END only stops the spinner without touching controls
     * or icon, and other states change nothing but playerState.
     */
    override fun updatePlayState(s: PlayerState) {
        playerState = s
        when (s) {
            PlayerState.NORMAL -> {
                showNormalState()
                cancelAutoHide()
            }

            PlayerState.PREPARING -> {
                showPreparingState()
                scheduleAutoHide()
            }

            PlayerState.PLAYING -> {
                showPlayingState()
                scheduleAutoHide()
            }

            PlayerState.PAUSE -> {
                showPausedState()
                cancelAutoHide()
            }

            PlayerState.LOADING -> showLoadingState()
            PlayerState.LOADING_END -> {
                toggleView(loadingRoot, false)
                toggleAnimation(loadingAnimation, false)
            }

            PlayerState.END -> {
                showEndedState()
                cancelAutoHide()
            }

            else -> {}
        }
    }

    /**
     * The elapsed label is updated first on every call; with duration 0, p becomes 1 unless the
     * position is also 0.
     */
    override fun onProgress(currentMs: Long, totalMs: Long) {
        var currentMs = currentMs
        if (currentMs < 0) currentMs = 0
        position = currentMs
        duration = if (totalMs < 0) 0 else totalMs
        currentTimeView.setText(formatTime(currentMs))
        var p = if (duration > 0) position.toFloat() / duration.toFloat() else 1f
        if (position == 0L) p = 0f
        // E.g. 30000 of 120000 ms with max 100 gives 25; a position past the duration such as
        // 130000 gives p above 1 and leaves the bar and duration label unchanged.
        if (0.0 <= p && p <= 1.0) {
            var percentProgress = MathUtils.roundToInt(p * seekBar.max)
            if (!seeking) {
                seekBar.setProgress(percentProgress)
            }
            durationView.setText(formatTime(duration))
        }
    }

    /**
     * Only user drags update the overlay; changes made in code, such as onProgress moving the bar,
     * pass through without effect.
     */
    override fun onProgressChanged(seekBar: PointSeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            progressLayout.show()
            val ratio = progress.toFloat() / seekBar.getMax()
            val progressMs = (duration * ratio).toLong()
            progressLayout.setProgressTimeText(formatTime(progressMs))
            progressLayout.setDurationTimeText(" / " + formatTime(duration))
            progressLayout.setProgress(progress)
        }
        if (fromUser && playerType == PlayerType.VOD) {
            setThumbnail(progress)
        }
    }

    /**
     * Converts the bar to milliseconds, e.g. 40 of 100 over 90000 ms seeks to 36000; auto-hide,
     * cancelled when the drag began, is restarted only if playback continues.
     */
    override fun onStopTrackingTouch(seekBar: PointSeekBar) {
        val ratio = seekBar.getProgress().toFloat() / seekBar.getMax().toFloat()
        val progressMs = (duration * ratio).toInt()
        callback?.onSeekTo(progressMs)
        seeking = false
        if (callback?.isPlaying() == true) {
            scheduleAutoHide()
        }
    }

    /**
     * Non-VOD types leave the duration label as it was.
     */
    override fun updatePlayType(type: PlayerType) {
        playerType = type
        when (playerType) {
            PlayerType.VOD -> durationView.setVisibility(VISIBLE)
            else -> {}
        }
    }

    override fun setTitle(title: String?) {
        titleView.setText(title)
    }

    /**
     * Hides the lock button too, so while locked it is shown only through toggleVisibility or
     * toggleLock.
     */
    override fun hide() {
        isShowing = false
        toggleView(topLayout, false)
        toggleView(bottomLayout, false)
        toggleView(lockButton, false)
    }

    /**
     * Cancels the pending lock-button hide so it stays visible with the controls.
     */
    override fun show() {
        isShowing = true
        toggleView(topLayout, true)
        toggleView(bottomLayout, true)
        removeCallbacks(hideLockRunnable)
        lockButton.setVisibility(VISIBLE)
    }

    @SuppressLint("SetTextI18n")
    override fun onSeekBarPointClick(view: View, pos: Int) {
        // A point click only restarts the auto-hide timer.
        scheduleAutoHide()
    }

    override fun onClick(v: View) {
        // Back asks the callback to switch to window mode rather than leaving the view.
        if (v === backButton) {
            callback?.let { pc ->
                pc.onPlayerModeChanged(SuperPlayerDef.PlayerMode.WINDOW)
            }
        } else if (v === pauseButton) {
            togglePlayPause()
        } else if (v === lockButton) {
            toggleLock()
            // The callback receives the new lock value after it has been flipped.
            callback?.onLockChanged(locked)
        } else if (v === retryButton) {
            // The error layout is hidden only when a callback exists to retry.
            callback?.let { pc ->
                toggleView(errorRoot, false)
                pc.onRetry()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the detector first so taps and scrolls are recognized before the
        // swipe commit and timer handling below.
        gestureDetector?.onTouchEvent(event)
        if (!locked && event.action == MotionEvent.ACTION_UP) {
            // Commits a swipe seek on finger lift with the same clamp and fraction as the seek
            // bar, e.g. 60 of 100 over 50000 ms seeks to 30000.
            if (videoGestureHelper?.isVideoProgressModel() == true) {
                var progress = videoGestureHelper?.videoProgress ?: 0
                if (progress > seekBar.max) {
                    progress = seekBar.max
                }
                if (progress < 0) {
                    progress = 0
                }
                seekBar.setProgress(progress)
                val ratio = progress * 1.0f / seekBar.max
                val seekTime = (ratio * duration).toInt()
                callback?.onSeekTo(seekTime)
                seeking = false
            }
        }
        // A touch-down keeps the controls up for the whole touch; on lift the timer restarts only
        // while playing.
        if (event.action == MotionEvent.ACTION_DOWN) {
            cancelAutoHide()
        } else if (event.action == MotionEvent.ACTION_UP) {
            callback?.let { pc ->
                if (pc.isPlaying()) scheduleAutoHide()
                else cancelAutoHide()
            }
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true
    }

    override fun setSpriteInfo(bitmap: Bitmap?, x: Float, y: Float) {
        previewBitmap = bitmap
        thumbOffsetY = y
        thumbOffsetX = x
    }

    override fun loadThumbnailSprite(spriteInfo: SpriteInfo?) {
        // Any previous sprite is freed first; for non-VOD types the field stays null, so
        // setThumbnail does nothing.
        if (sprite != null) releaseSprite()
        if (playerType == PlayerType.VOD) {
            sprite = TXImageSprite(mContext)
            // For VOD a sprite is built even without sprite info, but then it is given null URLs.
            if (spriteInfo != null) {
                LogUploader.getInstance().uploadLogs(
                    "image_sprite", 0, 0
                )
                sprite?.setVTTUrlAndImageUrls(spriteInfo.webVttUrl, spriteInfo.imageUrls)
            } else {
                sprite?.setVTTUrlAndImageUrls(null, null)
            }
        }
    }

    override fun onStartTrackingTouch(bar: PointSeekBar) {
        seeking = true
        // Auto-hide stays off during the drag and is restarted in onStopTrackingTouch only if
        // playing.
        cancelAutoHide()
    }

    override fun release() {
        // Only the sprite is freed here.
        releaseSprite()
    }

}
