/*
 * Full-screen zoomable panorama built from three stacked SubsamplingScaleImageViews that pan and
 * zoom together. As the small image is zoomed in it fades out, and the big image fades in as the
 * big image itself is zoomed. Each scale or center change of the small image moves the user's
 * avatar to an anchor picked from the bound KnowledgeStairsView's current section. In idle mode a
 * tap on the big image closes the panorama. enterActiveMode replaces that with a back button and
 * lets fadeIn enable back-press handling.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.Animator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import app.binding.LadderPanoramaBinding
import app.binding.LadderPanoramaUserBinding
import app.stairs.LadderDetail
import app.stairs.sectionIndex
import app.util.PrefsUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.brimemex.dls.marble.R
import image3.ImageLoader

class LadderPanoramaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: LadderPanoramaBinding
    /**
     * Inflated without attaching. attachUser adds the root itself, and the first access, from
     * either updatePosition or bindInfo, creates it.
     */
    private val userBindingLazy = lazy {
        LadderPanoramaUserBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private val userBinding: LadderPanoramaUserBinding
        get() = userBindingLazy.value

    /**
     * Avatar anchors in a design space 1125 units wide. toScreenPosition maps them onto the small
     * image, and updatePosition picks one anchor for every three sections.
     */
    private val anchorPositions = listOf(
        136 to 1648,   // page 0
        297 to 1512,   // page 1
        457 to 1395,   // page 2
        572 to 1269,   // page 3
        750 to 1018,   // page 4
        804 to 704,    // page 5
        900 to 422,    // page 6
        964 to 198     // page 7
    )

    private var info: LadderDetail? = null
    private var stairsView: KnowledgeStairsView? = null
    private var mode = MODE_IDLE
    private var pageIndex: Int = 0
    private var scale: Float = 1.0f

    var onSplashModeFadeOut: (() -> Unit)? = null
    var onGuideGotItClick: (() -> Unit)? = null

    /**
     * Starts disabled. fadeIn enables it only in active mode, and the end of fadeOut disables it
     * again.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            fadeOut()
        }
    }

    companion object {
        const val TAG = "LadderPanoramaView"
        const val GUIDE_SHOWN_KEY = "hasShownGuide"
        const val MODE_IDLE = 0
        const val MODE_ACTIVE = 1
    }

    init {
        // 初始化图片视图
        binding = LadderPanoramaBinding.inflate(LayoutInflater.from(context), this)
        binding.mountainView.setImage(ImageSource.resource(R.drawable.image_ladder_panorama_mountain))
        val maxScale = 2.6604445f
        binding.mountainView.maxScale = maxScale
        binding.mountainView.setDoubleTapZoomScale(maxScale)

        binding.smallView.setImage(ImageSource.resource(R.drawable.image_ladder_panorama_small))
        binding.smallView.maxScale = maxScale
        binding.smallView.setDoubleTapZoomScale(maxScale)
        binding.smallView.setOnStateChangedListener(object :
            SubsamplingScaleImageView.OnStateChangedListener {
            override fun onScaleChanged(newScale: Float, origin: Int) {
                // The small image fades out over the first quarter of its zoom range. With
                // minScale 1 and maxScale 2.66, maxSmall is 0.415, so scale 1.2 gives alpha 1 -
                // 0.48 = 0.52, and any scale from about 1.415 up gives 0.
                val maxSmall = (binding.smallView.maxScale - binding.smallView.minScale) / 4f
                val smallAlpha = ((newScale - binding.smallView.minScale) / maxSmall).coerceAtMost(1f)
                binding.smallView.alpha = 1f - smallAlpha
                updatePosition()
            }

            override fun onCenterChanged(newCenter: PointF?, origin: Int) {
                updatePosition()
            }
        })
        binding.smallView.alpha = 1f

        binding.bigView.setImage(ImageSource.resource(R.drawable.image_ladder_panorama_big))
        binding.bigView.maxScale = 1f
        binding.bigView.setDoubleTapZoomScale(1f)
        binding.bigView.setOnStateChangedListener(object :
            SubsamplingScaleImageView.OnStateChangedListener {
            override fun onScaleChanged(newScale: Float, origin: Int) {
                val maxBig = (binding.bigView.maxScale - binding.bigView.minScale) / 4f
                val bigAlpha = ((newScale - binding.bigView.minScale) / maxBig).coerceAtMost(1f)
                binding.bigView.alpha = bigAlpha
            }

            override fun onCenterChanged(newCenter: PointF?, origin: Int) = Unit
        })
        binding.bigView.alpha = 0f

        // In idle mode a tap on the big image fades the panorama out and notifies the owner;
        // enterActiveMode removes this handler.
        binding.bigView.setOnClickListener {
            fadeOut()
            onSplashModeFadeOut?.invoke()
        }

        // 显示引导视图（如果第一次显示）
        if (PrefsUtils.getBoolean(TAG, GUIDE_SHOWN_KEY, false).not()) {
            binding.llGuide.visibility = View.VISIBLE
        } else {
            binding.llGuide.visibility = View.GONE
        }
        binding.txtGotIt.setOnClickListener {
            binding.lottieAnim.cancelAnimation()
            binding.llGuide.visibility = View.GONE
            PrefsUtils.putBoolean(TAG, GUIDE_SHOWN_KEY, true) // 记录已显示
            onGuideGotItClick?.invoke()
        }

        // 注册返回键回调
        if (context is ComponentActivity) {
            val onBackPressedDispatcher: OnBackPressedDispatcher = context.onBackPressedDispatcher
            onBackPressedDispatcher.addCallback(backPressCallback)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the callback registered only once and makes it the most
        // recent registration, which the dispatcher asks first.
        backPressCallback.remove()
        if (context is ComponentActivity) {
            (context as ComponentActivity).onBackPressedDispatcher.addCallback(backPressCallback)
        }
    }

    override fun onDetachedFromWindow() {
        backPressCallback.remove()
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While the guide is visible it receives every event, so the images never move.
        if (binding.llGuide.isShown) {
            binding.llGuide.dispatchTouchEvent(ev)
            return true
        } else if (binding.imgBack.isShown) {
            // A copy is shifted into the back button's own coordinates so the original event
            // reaches the images unchanged. The event is not consumed here, so the images still
            // pan when the button is touched.
            val down = MotionEvent.obtain(ev)
            binding.imgBack.dispatchTouchEvent(
                down?.apply {
                    offsetLocation(-binding.imgBack.x, -binding.imgBack.y)
                }
            )
            down.recycle()
        }

        // All three images get every event, which keeps their zoom and pan in step. The result is
        // true if any of them consumed the event.
        val b = binding.bigView.dispatchTouchEvent(ev)
        val s = binding.smallView.dispatchTouchEvent(ev)
        val m = binding.mountainView.dispatchTouchEvent(ev)

        return b || s || m
    }

    fun attachUser() {
        if (userBinding.root.parent == null) {
            // The parent check stops the same root from being added twice. Index 5 sets its
            // drawing order among the children, so the layout needs at least five children.
            addView(userBinding.root, 5)
        }

        updatePosition()
    }

    fun bindInfo(info: LadderDetail, stairsView: KnowledgeStairsView) {

        this.info = info
        this.stairsView = stairsView

        val user = info.user
        image3.ImageLoader.newRequest(context)
            .into(userBinding.avatar)
            .placeholderRes(R.drawable.icon_stairs_head_default)
            .url(user?.avatar).enableFade().load()

    }

    fun fadeIn() {
        this.visibility = View.VISIBLE
        this.alpha = 0f
        // Passing null clears the listener that fadeOut left on the shared ViewPropertyAnimator.
        // Without this, that listener would reset and hide the view when this fade-in ends.
        this.animate().alpha(1f).setDuration(350).setListener(null).start()
        if (isActive()) backPressCallback.isEnabled = true
    }

    fun fadeOut() {
        animate().alpha(0f).setDuration(350).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                resetViews()
                // 确保在主线程执行
                this@LadderPanoramaView.post {
                    visibility = View.GONE
                    backPressCallback.isEnabled = false // 禁用返回键回调
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }).start()
    }

    fun isActive(): Boolean {
        return mode == MODE_ACTIVE
    }

    fun toScreenPosition(pos: Pair<Int, Int>): Pair<Int, Int> {

        // Converts design units to source pixels, assuming the small image spans the view width at
        // minScale. Example: width 1080 and minScale 0.5 give scale 0.52, so x 136 becomes about
        // 261 source pixels. That point is then placed relative to the view center using the
        // current center and zoom. smallView.center must be non-null.
        scale = 1125 * binding.smallView.minScale / measuredWidth

        val px = measuredWidth / 2.0f + ((pos.first / scale) - binding.smallView.center!!.x) * (binding.smallView.scale)
        val py =
            measuredHeight / 2.0f + ((pos.second / scale) - binding.smallView.center!!.y) * (binding.smallView.scale)
        return px.toInt() to py.toInt()
    }

    fun updatePosition() {
        // Three sections map to one page. Section index 10 gives page 3, and 25 gives 8, which is
        // capped to 7. A missing index gives 0. Without info or stairsView the previous page is
        // kept.
        info?.let { stairsView?.let { sv -> pageIndex = ((it.sectionIndex(sv.getCurSectionId()) ?: 0) / 3).coerceAtMost(anchorPositions.lastIndex) } }
        val pos = toScreenPosition(anchorPositions[pageIndex])
        // Places the avatar's bottom center on the anchor. This depends on layoutParams holding a
        // fixed width and height.
        userBinding.root.x = pos.first - userBinding.root.layoutParams.width / 2f
        userBinding.root.y = pos.second - userBinding.root.layoutParams.height * 1f
    }

    fun resetViews() {
        binding.mountainView.resetScaleAndCenter()
        binding.smallView.resetScaleAndCenter()
        binding.smallView.alpha = 1f
        binding.bigView.resetScaleAndCenter()
        binding.bigView.alpha = 0f
    }

    fun enterActiveMode() {
        mode = MODE_ACTIVE
        binding.imgTip.visibility = View.GONE
        binding.imgBack.visibility = View.VISIBLE
        binding.imgBack.setOnClickListener { fadeOut() }
        binding.bigView.setOnClickListener(null)
    }
}
