/*
 * Shows an avatar badge hovering over a shadow. The avatar, its frame image and a red dot sit in
 * topViews, which bobs up and down while the shadow below shrinks and grows in step. Sizes come
 * from scale and StairLayoutConfig. Every layout pass restarts both animations, and detaching
 * stops them and remembers whether to resume on reattach. bindUser loads the avatar and may switch
 * the frame to a VIP version, and the red dot is shown or hidden through its alpha.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import app.stairs.UserProfile
import app.util.ResUtils
import image3.ImageLoader

class RobotView(context: Context, private val scale: Float) : ViewGroup(context) {
    private val shadeView = ImageView(context)

    /**
     * The dot is created on first access, which happens in init when it is added to topViews. END
     * gravity with 2 dp margins puts the 14 dp dot in the top right corner.
     */
    private val redDotView: ImageView by lazy {
        ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ResUtils.roundDpToPx(14f), ResUtils.roundDpToPx(14f)).apply {
                gravity = Gravity.END
                setMargins(0, ResUtils.roundDpToPx(2f), ResUtils.roundDpToPx(2f), 0)
            }
            background = ResUtils.getDrawable(R.drawable.background_red_dot)
        }
    }

    private val avatarView = RoundImageView(context)

    private val headBgView = ImageView(context)


    val topViews = FrameLayout(context)

    /**
     * Moves topViews down by up to 8 dp multiplied by scale, so the bob distance grows with the
     * view.
     */
    private val bounceAnimator = ObjectAnimator.ofFloat(topViews, "translationY", 0f, ResUtils.dpToPx(8f) * scale)
    /**
     * The path supplies scaleX as its x and scaleY as its y, so both move together from 1 to 0.8
     * along one straight line.
     */
    private val scaleAnimator = ObjectAnimator.ofFloat(shadeView, "scaleX", "scaleY", Path().apply {
        moveTo(1f, 1f)
        lineTo(.8f, .8f)
    })

    init {
        shadeView.setImageResource(R.drawable.icon_stair_shade)
        addView(shadeView)
        headBgView.setImageResource(R.drawable.icon_stairs_head_bg)
        addView(topViews)
        topViews.addView(headBgView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The height starts at 0 here; onMeasure later remeasures the avatar as a square of its
        // measured width.
        topViews.addView(avatarView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0).apply {
            topMargin = ResUtils.dpToPxInt(4f)
            leftMargin = ResUtils.dpToPxInt(5f)
            rightMargin = ResUtils.dpToPxInt(5f)
        })
        topViews.addView(redDotView)
        // The dot starts invisible but keeps its place in the layout, since only its alpha
        // changes.
        hideRedDot()

        avatarView.setImageResource(R.drawable.icon_stairs_head_default)

        bounceAnimator.repeatCount = ObjectAnimator.INFINITE
        bounceAnimator.repeatMode = ObjectAnimator.REVERSE
        bounceAnimator.duration = 500
        scaleAnimator.repeatMode = ObjectAnimator.REVERSE
        scaleAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleAnimator.duration = 500
    }

    fun bindUser(user: UserProfile?) {
        ImageLoader.newRequest(context).into(avatarView).placeholder(R.drawable.icon_stairs_head_default).load(user?.avatar).start()
        // Only the VIP case changes the frame image; any other user leaves the current frame image
        // in place.
        if (user?.vip?.vip == true) {
            headBgView.setImageResource(R.drawable.icon_stairs_head_bg_vip)
        }
    }

    fun hideRedDot() {
        redDotView.alpha = 0f
    }

    fun startAnimations() {
        bounceAnimator.start()
        scaleAnimator.start()
    }

    /**
     * Set on detach when the bounce had been started, so onAttachedToWindow knows to resume both
     * animations.
     */
    private var animatingOnDetach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animatingOnDetach) {
            animatingOnDetach = false
            startAnimations()
        }
    }

    override fun onDetachedFromWindow() {
        // The state is read before cancelling because cancel clears isStarted.
        animatingOnDetach = bounceAnimator.isStarted
        bounceAnimator.cancel()
        scaleAnimator.cancel()
        super.onDetachedFromWindow()
    }

    fun showRedDot() {
        redDotView.alpha = 1f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Each layout pass restarts the animations from their beginning, and the first layout pass
        // is also what starts them.
        if (bounceAnimator.isRunning) {
            bounceAnimator.cancel()
            scaleAnimator.cancel()
        }
        // topViews sits at the top, centered horizontally.
        topViews.layout(
            (measuredWidth - topViews.measuredWidth) / 2, 0,
            measuredWidth / 2 + topViews.measuredWidth / 2, topViews.measuredHeight
        )
        // The shadow is centered horizontally and rests on the bottom edge.
        shadeView.layout(
            (measuredWidth - shadeView.measuredWidth) / 2, measuredHeight - shadeView.measuredHeight,
            measuredWidth / 2 + shadeView.measuredWidth / 2, measuredHeight
        )
        startAnimations()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is fixed from scale and ignores the parent's specs.
        setMeasuredDimension((scale * StairLayoutConfig.LABEL_TOP).toInt(), (scale * StairLayoutConfig.COMBINED_HEIGHT).toInt())
        // A zero height spec is UNSPECIFIED, so the shadow takes its height from its drawable.
        shadeView.measure(MeasureSpec.makeMeasureSpec((scale * StairLayoutConfig.HEIGHT_B).toInt(), MeasureSpec.EXACTLY), 0)
        topViews.measure(
            MeasureSpec.makeMeasureSpec((scale * StairLayoutConfig.LABEL_TOP).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((scale * StairLayoutConfig.HEIGHT_A).toInt(), MeasureSpec.EXACTLY)
        )
        // topViews.measure gave the avatar the frame width minus its 10 dp side margins and a zero
        // height. Measuring again with that width for both sides makes it square, and FrameLayout
        // lays it out at this size. Half that side is then passed to setRadius.
        avatarView.measure(
            MeasureSpec.makeMeasureSpec(avatarView.measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(avatarView.measuredWidth, MeasureSpec.EXACTLY)
        )
        avatarView.setRadius(avatarView.measuredWidth / 2)
    }
}
