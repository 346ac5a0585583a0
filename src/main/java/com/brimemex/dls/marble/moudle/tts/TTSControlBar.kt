/*
 * Draws a TTS control bar that slides sideways between a full position and a slid-out position
 * that leaves only the left container and an edge margin in view, and reports vertical drags so a
 * parent can move it on Y. Button taps go to a ClickCallback and are also logged through
 * AnalysisApi. The flags isLoading, isCollapsed, isPlaying and playMode are changed by the public
 * setters and slide methods, and each change calls refreshVisibility, which works out from all
 * four together which expand icon, Lottie animation or loading bar is visible. Touch handling is
 * split: onInterceptTouchEvent decides when a gesture becomes a drag, and onTouchEvent turns it
 * into offsets for moveCallBack.
 */
package com.brimemex.dls.marble.moudle.tts

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.binding.TtsControlbarBinding
import app.util.DisplayUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import kotlin.math.abs

class TTSControlBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private val DEFAULT_EDGE_DP = 8
    }
    var moveCallBack: MoveCallback? = null

    /**
     * onMove gets the signed Y distance from the touch-down point, already shrunk by the touch
     * slop, not the change since the last event; a positive value means the finger moved down.
     */
    interface MoveCallback {
        /**
         * 控制bar跟随手指进行Y轴的移动
         */
        fun onMove(distance: Float)
    }
    /**
     * While true, refreshVisibility shows only the loading bar in the left area, whatever the
     * other flags are.
     */
    private var isLoading = false
    /**
     * True when translationX is 0; false after slideOut, when the bar is shifted right by the
     * drawer width.
     */
    private var isCollapsed = true
    /**
     * Set only by showPlayIcon and showPauseIcon; it decides whether the Lottie animation runs and
     * which label the play button logs.
     */
    private var isPlaying = false
    // 0: 音乐, 1: 文章
    private var playMode: Int = 0
    var clickCallBack: ClickCallback? = null
    /**
     * The last slide animator, kept so a new slide can cancel one still running and so isAnimating
     * can report it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Y of the active pointer when it went down; drag offsets are measured from here.
     */
    private var downY: Float = 0f
    private var lastY: Float = 0f
    private var activePointerId = 0
    private var isDragging = false
    /**
     * Minimum movement in pixels before a gesture counts as a drag; it is also taken off the
     * offset so the bar does not jump by the slop when dragging starts.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Gap kept beyond the left container when slid out, so the part left in view is the left
     * container's width plus this margin.
     */
    private val edgeMarginPx = DisplayUtils.dpToPx(DEFAULT_EDGE_DP.toFloat())
    val bind: TtsControlbarBinding
    init {
        bind = TtsControlbarBinding.inflate(LayoutInflater.from(context), this, true)
        // In the collapsed state a tap on the left container calls onPlay, otherwise onPause; only
        // the onPlay path is logged.
        bind.leftContainer.setOnClickListener {
            if(!isCollapsed) {
                clickCallBack?.onPause()
            } else {
                clickCallBack?.onPlay()
                AnalysisApi.clickPageItem("allPage", "TTS", "result")
            }
        }
        bind.prevImage.setOnClickListener {
            AnalysisApi.clickPageItem("allPage", "TTS", "previous")
            clickCallBack?.onPrevious()
        }
        bind.playImage.setOnClickListener{
            clickCallBack?.onToggleBar()
            // The label is read after onToggleBar returns, so it reflects isPlaying as it stands
            // then, which the callback may already have changed through showPlayIcon or
            // showPauseIcon.
            AnalysisApi.clickPageItem("allPage", "TTS", if(isPlaying) "suspend" else "show")
        }
        bind.nextImage.setOnClickListener {
            clickCallBack?.onNext()
            AnalysisApi.clickPageItem("allPage", "TTS", "next")
        }
        bind.playModeImage.setOnClickListener {
            clickCallBack?.onPlayModeClick()
            AnalysisApi.clickPageItem("allPage", "TTS", "playMod")
        }
        bind.playListImage.setOnClickListener {
            clickCallBack?.onListClick()
            AnalysisApi.clickPageItem("allPage", "TTS", "list")
        }
        bind.deleteImage.setOnClickListener {
            clickCallBack?.onDelete()
            AnalysisApi.clickPageItem("allPage", "TTS", "close")
        }
        bind.musicAnimation.imageAssetsFolder = "lottie_tts_music"
        bind.musicAnimation.setAnimation("lottie_tts_music.json")
        bind.articleAnimation.imageAssetsFolder = "lottie_tts_article"
        bind.articleAnimation.setAnimation("lottie_tts_article.json")
        clipChildren = false
    }

    /**
     * 0: 列表循环, 1: 单曲循环, 2: 随机
     */
    fun setPlayMode(mode: Int) {
        // Values other than 0, 1 and 2 leave the current icon unchanged.
        when(mode) {
            0 -> bind.playModeImage.setImageResource(R.drawable.tts_playmode_loop)
            1 -> bind.playModeImage.setImageResource(R.drawable.tts_playmode_repeat)
            2 -> bind.playModeImage.setImageResource(R.drawable.tts_playmode_random)
        }
    }

    fun setMusicMode(type: Int) {
        // playMode is stored before refreshVisibility so the expand icon and animation match the
        // new type; a value other than 0 or 1 updates playMode but changes no button visibility.
        playMode = type
        refreshVisibility()
        when(type) {
            0 -> {
                // Mode 0 shows the previous and play-mode buttons; mode 1 hides them with GONE, so
                // they also give up their layout space.
                bind.prevImage.visibility = View.VISIBLE
                bind.playModeImage.visibility = View.VISIBLE
            }
            1 -> {
                bind.prevImage.visibility = View.GONE
                bind.playModeImage.visibility = View.GONE
            }
        }
    }

    /**
     * 设置进度条进度
     */
    fun setProgress(progress: Float) {
        bind.progressView.setProgress(progress)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-applies the slid-out offset after a size change, because the drawer width depends on
        // measured widths; a 1000px bar with a 200px left container and a 24px edge margin gets
        // translationX 776. The value is clamped at 0 so a container wider than the bar never
        // shifts it left.
        translationX = if (!isCollapsed) 0.coerceAtLeast(measuredWidth - bind.leftContainer.measuredWidth - edgeMarginPx).toFloat() else 0f
    }

    /**
     * Returns true only once the active pointer has moved more than touchSlop vertically from
     * downY, so taps and small moves still reach the child buttons and a real drag is handed to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val actionIndex: Int = ev.actionIndex
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                activePointerId = ev.getPointerId(0)
                lastY = ev.y
                downY = ev.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = ev.getPointerId(actionIndex)
                lastY = ev.getY(activePointerId)
                downY = ev.getY(activePointerId)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When the tracked pointer lifts, tracking passes to the other of the first two
                // pointers and both reference points are reset to it, so the drag does not jump.
                if (ev.getPointerId(actionIndex) == this.activePointerId) {
                    val newPointerIndex = if (actionIndex == 0) 1 else 0
                    activePointerId = ev.getPointerId(newPointerIndex)
                    downY = ev.getY(newPointerIndex)
                    lastY = ev.getY(newPointerIndex)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                // The tracked pointer is not in this event, so the gesture is not intercepted.
                if (pointerIndex < 0)
                    return false
                val y = ev.getY(pointerIndex)
                // Once set, isDragging stays true for the rest of the gesture; only the next
                // ACTION_DOWN clears it.
                if (!isDragging) {
                    val yDiff = abs(y - downY)
                    if (yDiff > touchSlop) {
                        isDragging = true
                        lastY = y
                    }
                }
            }
        }
        return isDragging
    }

    /**
     * Consumes every event it receives, including touches that land on the bar itself rather than
     * on a child.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val actionIndex: Int = event.actionIndex
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                lastY = event.y
                downY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = event.getPointerId(actionIndex)
                lastY = event.getY(activePointerId)
                downY = event.getY(activePointerId)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(actionIndex) == this.activePointerId) {
                    val newPointerIndex = if (actionIndex == 0) 1 else 0
                    activePointerId = event.getPointerId(newPointerIndex)
                    downY = event.getY(newPointerIndex)
                    lastY = event.getY(newPointerIndex)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                val y = event.getY(pointerIndex)
                if (pointerIndex < 0)
                    return false
                // The offset is the distance from downY moved toward zero by touchSlop: with downY
                // 100 and touchSlop 16, y 130 gives 14, and y 90 gives 0 (6 clamped to 0), so
                // movement inside the slop produces no onMove.
                val yDiff = y - downY
                val offset: Float
                if (yDiff > 0) {
                    offset = 0f.coerceAtLeast(yDiff - touchSlop)
                } else {
                    offset = 0f.coerceAtMost(yDiff + touchSlop)
                }
                if (offset != 0f)
                    moveCallBack?.onMove(offset)
            }
        }
        return true
    }

    /**
     * Does nothing unless collapsed. Animates translationX from 0 to the drawer width over 300ms,
     * or in one step when animated is false; the drawer width is recomputed on every frame, so a
     * layout change during the animation is followed.
     */
    fun slideOut(animated: Boolean) {
        if (!isCollapsed)
            return
        animator?.cancel()
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val float = animation.animatedValue as Float
                val drawerWidth = 0.coerceAtLeast(measuredWidth - bind.leftContainer.measuredWidth - edgeMarginPx)
                translationX = drawerWidth * float
            }
            duration = if (animated) 300L else 0L
            start()
            // The state flag and visibility change as soon as the animation starts, not when it
            // ends, so callers see the new state at once.
            isCollapsed = false
            refreshVisibility()
            animator = this
        }
    }

    /**
     * Mirror of slideOut: runs only when slid out and animates translationX back down to 0.
     */
    fun slideIn(animated: Boolean) {
        if (isCollapsed)
            return
        animator?.cancel()
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation ->
                val float = animation.animatedValue as Float
                val drawerWidth = 0.coerceAtLeast(measuredWidth - bind.leftContainer.measuredWidth - edgeMarginPx)
                translationX = drawerWidth * float
            }
            duration = if (animated) 300L else 0L
            start()
            isCollapsed = true
            refreshVisibility()
            animator = this
        }
    }

    /**
     * Loading comes first, then collapsed versus slid out. Collapsed shows the static expand icon
     * for the current playMode and hides both animations; slid out hides that icon and shows only
     * the animation for playMode, running it while playing and otherwise stopping it at frame 0.
     * The other mode's animation is cancelled so the two never run together.
     */
    private fun refreshVisibility() {
        if (isLoading) {
            bind.playModeExpandImage.visibility = View.INVISIBLE
            bind.musicAnimation.visibility = View.INVISIBLE
            bind.articleAnimation.visibility = View.INVISIBLE
            bind.loadingBar.visibility = View.VISIBLE
        } else {
            bind.loadingBar.visibility = View.INVISIBLE
            if (isCollapsed) {
                bind.playModeExpandImage.visibility = View.VISIBLE
                when (playMode) {
                    0 -> {
                        bind.playModeExpandImage.setImageResource(R.drawable.tts_controlbar_expand_music)
                    }
                    1 -> {
                        bind.playModeExpandImage.setImageResource(R.drawable.tts_controlbar_expand_article)
                    }
                }
                bind.musicAnimation.visibility = View.INVISIBLE
                bind.articleAnimation.visibility = View.INVISIBLE
            } else {
                bind.playModeExpandImage.visibility = View.INVISIBLE
                when (playMode) {
                    0 -> {
                        bind.articleAnimation.visibility = View.INVISIBLE
                        bind.articleAnimation.cancelAnimation()
                        bind.musicAnimation.visibility = View.VISIBLE
                        if (isPlaying) {
                            // Checking isAnimating keeps each refresh from restarting the
                            // animation at its first frame.
                            if (!bind.musicAnimation.isAnimating)
                                bind.musicAnimation.playAnimation()
                        } else {
                            bind.musicAnimation.cancelAnimation()
                            bind.musicAnimation.frame = 0
                        }
                    }
                    1 -> {
                        bind.musicAnimation.visibility = View.INVISIBLE
                        bind.musicAnimation.cancelAnimation()
                        bind.articleAnimation.visibility = View.VISIBLE
                        if (isPlaying) {
                            if (!bind.articleAnimation.isAnimating)
                                bind.articleAnimation.playAnimation()
                        } else {
                            bind.articleAnimation.cancelAnimation()
                            bind.articleAnimation.frame = 0
                        }
                    }
                }
            }
        }
    }
    /**
     * True only while the last slide animator is running; false before any slide.
     */
    fun isAnimating(): Boolean {
        return animator?.isRunning == true
    }

    fun showPlayIcon() {
        bind.playImage.setImageResource(R.drawable.tts_play)
        isPlaying = false
        refreshVisibility()
    }

    fun showPauseIcon() {
        bind.playImage.setImageResource(R.drawable.tts_pause)
        isPlaying = true
        refreshVisibility()
    }

    fun showLoading() {
        isLoading = true
        refreshVisibility()
    }

    fun hideLoading() {
        isLoading = false
        refreshVisibility()
    }

    interface ClickCallback {
        fun onPlay()
        fun onPause()
        fun onPrevious()
        fun onNext()
        fun onPlayModeClick()
        fun onListClick()
        fun onToggleBar()
        fun onDelete()
    }
}
