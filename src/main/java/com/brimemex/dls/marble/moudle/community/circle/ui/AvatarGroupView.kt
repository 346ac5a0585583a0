/*
 * Shows a horizontal row of overlapping round avatars loaded from a URL list. Lists shorter than
 * six are laid out as a static row by fillUrls. Longer lists keep five reusable holders in items,
 * four visible and one scaled to zero on the right, and a ValueAnimator cycles them. Each
 * one-second cycle shrinks and fades the leftmost avatar, slides the rest left one step and grows
 * the fifth. onAnimationEnd then moves the leftmost holder to the end, loads the next URL into it
 * and posts the next cycle 500 ms later. Detaching stops the cycle, and reattaching rebuilds it
 * through updateLayout.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import image3.ImageLoader
import math.MathUtils
import app.util.ResUtils

class AvatarGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val visibleCount = 4          // 可見區域只有 4 格
    private val minCount = 6              // 少於 6 張圖只顯示不滾動
    private val animDuration = 1000L      // 單格滾動時間(ms)
    /**
     * One avatar's full width plus the negative overlap, e.g. 20dp + 2×1dp − 8dp = 14dp; it is
     * both the slide distance per cycle and the width trimmed in onMeasure.
     */
    private var stepWidth = 0             // 每格水平位移(含重疊 overlap)

    private var avatarSize = ResUtils.roundDpToPx(20f)
    private var borderWidth = ResUtils.roundDpToPx(1f)
    private var overlap = ResUtils.roundDpToPx(-8f) // 向左拉 8dp
    private var defaultAvatar: Drawable = ResUtils.getDrawable(R.drawable.default_other_user_profile)
    private var circleBackground: Drawable? = ResUtils.getDrawable(R.drawable.shape_circle_white)

    // 內部資料池（你 setUrls(urls) 時會填充）
    private var urls: ArrayList<String> = ArrayList()

    /**
     * Holders of the stacked children, kept in the same order as the child views, with index 0 as
     * the leftmost.
     */
    private var items: ArrayList<ImageHolder> = ArrayList()
    private var topItem: ImageHolder? = null      // 正在離開上方的頭像
    private var bottomItem: ImageHolder? = null   // 正在從底部進入的新頭像
    private var animator: ValueAnimator? = null

    private var isStacked = false                    // 是否進行堆疊動畫
    private var topIndex = 0                         // urls 目前頂部那張的 index（下一張要補的來源）


    init {
        orientation = HORIZONTAL
        // Attributes are read by raw index into the AvatarGroupView styleable, so the indices
        // follow that array's order; any attribute not set keeps the dp default above.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarGroupView)
        avatarSize = typedArray.getDimensionPixelSize(3, avatarSize)
        borderWidth = typedArray.getDimensionPixelSize(2, borderWidth)
        overlap = typedArray.getDimensionPixelSize(0, overlap)
        defaultAvatar = typedArray.getDrawable(1) ?: defaultAvatar
        typedArray.recycle()
        // 計算每步位移
        stepWidth = avatarSize + 2 * borderWidth + overlap
    }

    // 縮放 + 透明度
    private fun applyScale(view: ImageView, scale: Float) {
        // Alpha follows the scale. The pivot sits on the left edge at the vertical centre (half of
        // avatarSize plus one border), so a shrinking avatar collapses toward its left side.
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = scale
        view.pivotX = 0f
        view.pivotY = avatarSize / 2f + borderWidth
    }

    private fun addImage(url: String?, hasOverlap: Boolean): ImageView {
        val imageView = createImageView(hasOverlap)
        loadAvatar(url, imageView)
        addView(imageView)
        return imageView
    }

    fun stopAnimation() {
        animator?.cancel()
        // removeCallbacks comes after cancel, so it also drops the start that the end listener
        // posts when a started animator is cancelled and delivers onAnimationEnd.
        removeCallbacks(animationStarter)
    }

    private fun scheduleAnimation() {
        // Each cycle starts 500 ms after it is scheduled, which leaves a pause between slides.
        postDelayed(animationStarter, 500)
    }

    private val animationStarter = Runnable {
        animator?.start()
    }

    override fun onAttachedToWindow() {
        // Only a view that was stacked before detaching is rebuilt, which restarts the cycle that
        // onDetachedFromWindow stopped.
        if (isStacked && urls.isNotEmpty() && animator != null) {
            updateLayout()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 堆疊時扣掉一格位移的寬度
        if (isStacked) {
            // Five stacked children make the row one avatar plus four steps wide. Dropping one
            // step leaves exactly four visible slots, e.g. 22 + 4×14 − 14 = 64dp, and the
            // zero-scaled fifth sits past that edge.
            setMeasuredDimension(measuredWidth - stepWidth, measuredHeight)
        }
    }

    private fun setupAnimator() {
        // The animator is created once and reused across updateLayout calls, so its listeners are
        // added only once.
        if (animator != null) {
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // With no URLs, the holders stay as they are and no further cycle is
                    // scheduled.
                    if (urls.isNullOrEmpty()) {
                        return
                    }
                    // 結束 → 把最左側那格移到最右側，並把它的頭像換成下一張
                    bottomItem = items.firstOrNull()
                    // 先移除最左側（最底）那格
                    removeView(bottomItem?.image)
                    items.removeAt(0)

                    // 把它放到最右側（觀念上接在第 4 個 item 的右邊）
                    bottomItem?.let {
                        // The recycled holder goes last, matching where addView puts its view
                        // below, so items and the child order stay aligned.
                        items.add(it)
                    }
                    // 重新排列 transform 與 margin，不重設 position
                    layoutItems(false)
                    // 找到現在新的 top 與新的 bottom
                    topItem = items.firstOrNull()       // 現在最左側那張
                    bottomItem?.let {
                        // topIndex counts the sources used so far, and wrapping it by urls.size
                        // picks the next one. With 6 URLs, the first end loads urls[5] and the
                        // next loads urls[0].
                        topIndex++         // 下一張要補的來源 index++
                        it.position = topIndex % urls.size
                    }
                    // 載入新來源的頭像
                    val nextSrc = urls.getOrNull(if (bottomItem != null) bottomItem!!.position else 0) ?: ""
                    // The recycled view was set to scale zero by layoutItems and stays hidden
                    // until the next cycle grows it as bottomItem.
                    loadAvatar(nextSrc, bottomItem?.image!!)
                    // 確保 view 有被 add （上面 removeView 後要加回去）
                    addView(bottomItem?.image)
                    scheduleAnimation()
                }
            })
            addUpdateListener {
                // t runs from 0 to 1 over animDuration.
                val t = it.animatedValue as Float
                topItem?.let {
                    val view = it.image
                    view?.let {
                        // 1 → 0
                        applyScale(view, 1f - t)
                    }
                }
                bottomItem?.let {
                    val view = bottomItem?.image
                    view?.let {
                        // 0 → 1
                        applyScale(view, t)
                    }
                }
                // 除第一格外都向左移一格
                for ((index, item) in items.withIndex()) {
                    val view = item.image
                    if (index == 0) {
                        // 保持 translationX = 0（但它的 alpha/scale 已在 topItem/bottomItem 處理）
                    } else {
                        // Shifting items 1 to 4 by one step slides the fifth into the fourth slot.
                        // layoutItems later resets translationX to 0, once the leftmost view is
                        // removed and the row reflows into the same place.
                        view.translationX = -t * stepWidth
                    }
                }
            }
        }
    }

    private fun createImageView(hasOverlap: Boolean): ImageView {
        val imageView = RoundImageView(context).apply {
            setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            // Padding by borderWidth on each side leaves the circular background visible as a ring
            // around the avatar.
            val size = avatarSize + 2 * borderWidth
            layoutParams = LinearLayout.LayoutParams(size, size).apply {
                if (hasOverlap) {
                    // Only views after the first get the negative start margin, which pulls each
                    // one over its left neighbour.
                    marginStart = overlap
                }
            }
            setRadius(avatarSize / MathUtils.roundToInt(2f))
            background = circleBackground
        }
        return imageView
    }

    private fun setLeftMargin(imageView: ImageView, leftMargin: Int) {
        if (imageView.layoutParams is ViewGroup.MarginLayoutParams) {
            (imageView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = leftMargin
        }
    }

    private fun loadAvatar(url: String?, imageView: ImageView) {
        ImageLoader.newRequest(context)
            .setCache(true, true)
            .placeholder(defaultAvatar)
            .into(imageView)
            .url(url)
            .load()
    }

    fun fillUrls(list: List<String>?) {
        // Builds a static row in which the first view has no overlap margin and every later one
        // overlaps its left neighbour; items is not touched here.
        isStacked = false
        stopAnimation()
        urls.clear()
        list?.let {
            urls.addAll(it)
        }
        removeAllViews()
        list?.forEachIndexed { index, url ->
            addImage(url, index != 0)
        }
    }

    fun setUrls(list: List<String>?) {
        // A null list only empties urls, and the current children and animation stay as they were.
        urls.clear()
        if (list != null) {
            // Fewer than minCount URLs means no scrolling, e.g. five URLs show five still avatars.
            if (list.size < minCount) {
                isStacked = false
                stopAnimation()
                fillUrls(list)
            } else {
                urls.addAll(list)
                updateLayout()
            }
        }
    }

    private fun updateLayout() {
        stopAnimation()
        if (urls.size < minCount) {
            isStacked = false
            // toList copies urls, because fillUrls clears urls before adding its argument.
            fillUrls(urls.toList())
        } else {
            isStacked = true
            removeAllViews()
            // Holders from an earlier layout are reattached first, so a rebuild after reattaching
            // reuses their views.
            for (item in items) {
                addView(item.image)
            }
            // Tops items up to visibleCount + 1 holders and loads urls[i] into each new one; e.g.
            // a first call with eight URLs creates holders for urls[0] to urls[4].
            if (items.size < visibleCount + 1) {
                for (i in items.size until visibleCount + 1) {
                    val imageView = addImage(urls.getOrNull(i), i != 0)
                    items.add(ImageHolder(i, imageView))
                }
            }
            // resetItems runs before the animator starts, so topItem and bottomItem are set before
            // the first update frame.
            resetItems()
            setupAnimator()
            scheduleAnimation()
        }
    }

    private fun loadAllImages() {
        if (urls.isNullOrEmpty()) { return }
        for ((index, item) in items.withIndex()) {
            val view = item.image
            // Each holder shows the URL at its own index, which restarts the sequence from
            // urls[0].
            loadAvatar(urls.getOrNull(index), view)
        }
    }

    private fun resetItems() {
        layoutItems()
        loadAllImages()
        // 建立索引（最初顯示的是 urls[0..3]）
        topIndex = items.size - 1
        topItem = items.firstOrNull()
        bottomItem = items.lastOrNull()
    }

    /**
     * 重新排列目前 children 的 translationX / alpha / scale 與 margin
     * resetPosition=false 代表「不重排 position 標籤」，僅改 transform（用於 onAnimationEnd）
     */
    private fun layoutItems(resetPosition: Boolean = true) {
        for ((index, item) in items.withIndex()) {
            if (resetPosition) {
                // Position labels are renumbered to list indices only when resetPosition is true.
                item.position = index
            }
            val view = item.image
            view.translationX = 0f
            // The first four holders are shown at full size, and the fifth is hidden at scale
            // zero.
            if (index < visibleCount) {
                applyScale(view, 1f)
            } else {
                applyScale(view, 0f)
            }
            if (index == 0) {
                // The leftmost view has no overlap margin, so the row starts flush with the view's
                // edge.
                setLeftMargin(view, 0)
            } else {
                setLeftMargin(view, overlap)
            }
        }
    }
}
