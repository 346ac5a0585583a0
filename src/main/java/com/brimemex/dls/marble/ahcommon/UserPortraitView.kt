/*
 * A square avatar, a full-size badge overlay, a corner grade icon and an optional ring frame are
 * stacked and scaled together to fit a fixed 160x180 dp design box. onMeasure works out a box that
 * keeps that aspect ratio from the incoming measure specs and passes it to layoutChildren.
 * layoutChildren rewrites each child's FrameLayout.LayoutParams in proportion to the box before
 * the FrameLayout measure pass runs. loadAvatars fills the avatar and overlay images through
 * ImageLoader and toggles the grade icon. frameVisible is read only during measuring, so changing
 * it shows up on the next layout pass.
 */
package com.brimemex.dls.marble.ahcommon

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import image3.ImageLoader
import kotlin.math.roundToInt

/**
 * 用户头像布局组件
 */

class UserPortraitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 头像视图
     */
    val avatarView: RoundImageView = RoundImageView(context)

    /**
     * 徽章视图
     */
    private val overlayView: ImageView = ImageView(context)

    /**
     * 等级标签
     */
    private val gradeView: ImageView = ImageView(context)

    /**
     * 头像框
     */
    val frame: ImageView = ImageView(context)

    /**
     * Read only by layoutChildren; setting it does not request a layout, so the frame appears or
     * hides only on the next measure.
     */
    var frameVisible = false

    /**
     * Children are added in drawing order, so the frame sits behind the avatar and the grade icon
     * is drawn last, on top; layoutChildren later casts each child's params to
     * FrameLayout.LayoutParams, which addView creates here.
     */
    init {
        this.addView(frame, -2, -2)
        frame.setImageResource(R.drawable.history_bg_round_ffffff)
        this.addView(avatarView, -2, -2)
        this.addView(overlayView, -1, -1)
        this.addView(gradeView, -2, -2)
        gradeView.setImageResource(R.drawable.history_icon_grade_big)
    }

    /**
     * The background is reset first so the stroke from an earlier circle-style call does not stay
     * behind a later square one; a blank avatar clears any pending request on the view before
     * showing a default image.
     */
    fun loadAvatars(avatar: String?, badger: String?, isVip: Boolean = false, isCircle: Boolean = false) {
        avatarView.background = null
        if (avatar.isNullOrBlank()) {
            ImageLoader.newRequest(context).clear(avatarView)
            if (!isCircle) {
                avatarView.setImageResource(R.drawable.history_icon_mine_default_avatar)
            } else {
                avatarView.setImageResource(R.drawable.history_icon_circle_default_avatar)
                // The Long color literal is narrowed with toInt, which keeps its low 32 bits as
                // the ARGB Int the drawable call takes.
                val strokeDrawable = ResUtils.createRoundRectDrawable(0xFFF2F2F2.toInt(), 6)
                avatarView.background = strokeDrawable
            }
        } else {
            val rquest = if (!isCircle) {
                ImageLoader.newRequest(context)
                    .into(avatarView)
                    .url(avatar)
                    .placeholderRes(R.drawable.history_icon_mine_default_avatar)
                    .enableFade()
            } else {
                // In the circle style the stroke background and default image are set before the
                // request starts, so they show while the URL loads; the view's radius is set to 6
                // dp converted to pixels.
                val strokeDrawable = ResUtils.createRoundRectDrawable(0xFFF2F2F2.toInt(), 6)
                avatarView.background = strokeDrawable
                avatarView.setImageResource(R.drawable.history_icon_circle_default_avatar)
                val borderWidth = ResUtils.roundDpToPx(6f)
                avatarView.setRadius(borderWidth)
                ImageLoader.newRequest(context)
                    .into(avatarView)
                    .url(avatar)
                    .roundCorners()
            }
            // Both branches build a request that is only configured, and nothing is fetched until
            // load runs here.
            rquest.setCache(true, true).load()
        }

        // A blank badge clears both the pending request and the current drawable, so a recycled
        // view does not keep an old badge.
        if (badger.isNullOrBlank()) {
            ImageLoader.newRequest(context).clear(overlayView)
            overlayView.setImageDrawable(null)
        } else {
            ImageLoader.newRequest(context)
                .into(overlayView)
                .url(badger)
                .setCache(true, true).load()
        }
        // INVISIBLE rather than GONE keeps the grade icon in layout, so its size and margins are
        // still applied when it is hidden.
        gradeView.visibility = if (isVip) VISIBLE else INVISIBLE
    }

    /**
     * Every child size is the base design size in dp scaled by width/BASE_WIDTH or
     * height/BASE_HEIGHT, with the avatar and frame centered through top/left margins and the
     * grade icon pinned to the avatar's bottom-right corner. If BASE_WIDTH is 480 and BASE_HEIGHT
     * 540, a 480x540 box gives an avatar of 330x330 at margins (75,105), a grade icon of 84x84 at
     * (321,351) and a frame of 348x348 at (66,96).
     */
    fun layoutChildren(width: Int, height: Int) {
        val overlayLayoutParams = overlayView.layoutParams as FrameLayout.LayoutParams
        val iconLayoutParams = avatarView.layoutParams as FrameLayout.LayoutParams
        val gradeLayoutParams = gradeView.layoutParams as FrameLayout.LayoutParams

        overlayLayoutParams.width = width
        overlayLayoutParams.height = height
        overlayLayoutParams.gravity = Gravity.TOP or Gravity.LEFT
        iconLayoutParams.gravity = Gravity.TOP or Gravity.LEFT
        iconLayoutParams.width = (AVATAR_WIDTH * width.toFloat() / BASE_WIDTH).roundToInt()
        iconLayoutParams.height = (AVATAR_HEIGHT * height.toFloat() / BASE_HEIGHT).roundToInt()
        // Margins rather than gravity center the avatar, because the grade icon's position below
        // is derived from these margins.
        iconLayoutParams.setMargins((width - iconLayoutParams.width) / 2, (height - iconLayoutParams.height) / 2, 0, 0)
        gradeLayoutParams.width = (BADGE_WIDTH * width.toFloat() / BASE_WIDTH).roundToInt()
        gradeLayoutParams.height = (BADGE_HEIGHT * height.toFloat() / BASE_HEIGHT).roundToInt()
        // The grade icon's left and top equal the avatar's right and bottom edges minus the icon's
        // own size, so it overlaps the avatar's lower-right corner.
        gradeLayoutParams.setMargins(iconLayoutParams.leftMargin + iconLayoutParams.width - gradeLayoutParams.width, iconLayoutParams.topMargin + iconLayoutParams.height - gradeLayoutParams.height, 0, 0)
        if (frameVisible) {
            frame.visibility = VISIBLE
            val frameLayoutParams = frame.layoutParams as FrameLayout.LayoutParams
            frameLayoutParams.width = (width.toFloat() * FRAME_WIDTH / BASE_WIDTH).roundToInt()
            frameLayoutParams.height = (height.toFloat() * FRAME_HEIGHT / BASE_HEIGHT).roundToInt()
            // The frame is centered like the avatar and is slightly larger, so it shows as a ring
            // around it.
            frameLayoutParams.setMargins((width - frameLayoutParams.width) / 2, (height - frameLayoutParams.height) / 2, 0, 0)
        } else {
            frame.visibility = GONE
        }
    }

    /**
     * A 160:180 box is chosen from the specs: a single EXACTLY or AT_MOST side drives the other
     * through the ratio, and two bounded sides use whichever is tighter. AT_MOST also caps the
     * result at the base size, and two UNSPECIFIED sides fall back to the base size. Example with
     * no padding: EXACTLY 600x540 has ratio 1.11, above 0.89, so height stays 540 and width
     * becomes 480.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val measureHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measureHeight = MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int

        if (measureWidthMode == MeasureSpec.EXACTLY || measureHeightMode == MeasureSpec.EXACTLY) {
            // 限定宽高
            if (measureWidthMode == MeasureSpec.UNSPECIFIED) {
                // 只限定高度
                height = measureHeight - paddingTop - paddingBottom
                width = (height.toFloat() * BASE_WIDTH / BASE_HEIGHT).roundToInt()
            } else if (measureHeightMode == MeasureSpec.UNSPECIFIED) {
                // 只限定宽度
                width = measureWidth - paddingLeft - paddingRight
                height = (width * BASE_HEIGHT.toFloat() / BASE_WIDTH).roundToInt()
            } else {
                // A zero side gives a 0x0 box, which also avoids dividing by a zero height in the
                // ratio test below.
                if (measureWidth == 0 || measureHeight == 0) {
                    width = 0
                    height = 0
                } else {
                    if ((measureWidth.toFloat() / measureHeight) > (BASE_WIDTH.toFloat() / BASE_HEIGHT)) {
                        // 按照高度固定比较
                        height = (measureHeight - paddingTop - paddingBottom)
                        width = (height * BASE_WIDTH.toFloat() / BASE_HEIGHT).roundToInt()
                    } else {
                        // 按照宽度固定比较
                        width = (measureWidth - paddingLeft - paddingRight)
                        height = (width * BASE_HEIGHT.toFloat() / BASE_WIDTH).roundToInt()
                    }
                }
            }
        } else {
            if (measureWidthMode == MeasureSpec.AT_MOST || measureHeightMode == MeasureSpec.AT_MOST) {
                // 期望 小于等于 宽/高要求 时的大小
                if (measureWidthMode == MeasureSpec.UNSPECIFIED) {
                    // 只限定高度
                    height = (measureHeight - paddingTop - paddingBottom).coerceAtMost(BASE_HEIGHT)
                    width = (height * BASE_WIDTH.toFloat() / BASE_HEIGHT).roundToInt()
                } else if (measureHeightMode == MeasureSpec.UNSPECIFIED) {
                    // 只限定宽度
                    width = (measureWidth - paddingLeft - paddingRight).coerceAtMost(BASE_WIDTH)
                    height = (width * BASE_HEIGHT.toFloat() / BASE_WIDTH).roundToInt()
                } else if (measureWidth == 0 || measureHeight == 0) {
                    width = 0
                    height = 0
                } else {
                    if ((measureWidth.toFloat() / measureHeight) > (BASE_WIDTH.toFloat() / BASE_HEIGHT)) {
                        // 按照高度固定比较
                        height = (measureHeight - paddingTop - paddingBottom).coerceAtMost(BASE_HEIGHT)
                        width = (height * BASE_WIDTH.toFloat() / BASE_HEIGHT).roundToInt()
                    } else {
                        // 按照宽度固定比较
                        width = (measureWidth - paddingLeft - paddingRight).coerceAtMost(BASE_WIDTH)
                        height = (width * BASE_HEIGHT.toFloat() / BASE_WIDTH).roundToInt()
                    }
                }
            } else {
                // 无限制时期望的大小
                width = BASE_WIDTH
                height = BASE_HEIGHT
            }
        }
        // The computed box only sizes the children, and it must be applied before super.onMeasure
        // so this pass measures them with the new params; the view's own size still comes from
        // FrameLayout measuring with the original specs.
        layoutChildren(width, height)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /**
         * The values are converted from dp once, when the companion object is first used, so every
         * instance shares the same pixel sizes.
         */
        val BASE_WIDTH = ResUtils.dpToPxInt(160f)
        val BASE_HEIGHT = ResUtils.dpToPxInt(180f)
        val AVATAR_WIDTH = ResUtils.dpToPxInt(110f)
        val AVATAR_HEIGHT = ResUtils.dpToPxInt(110f)
        val BADGE_WIDTH = ResUtils.dpToPxInt(28f)
        val BADGE_HEIGHT = ResUtils.dpToPxInt(28f)
        val FRAME_WIDTH = ResUtils.dpToPxInt(116f)
        val FRAME_HEIGHT = ResUtils.dpToPxInt(116f)
    }
}
