/*
 * Shows one channel entry as an icon with a name, plus "new", red-dot and 3D markers, and opens
 * the channel's link when tapped. setChannel stores the item, picks an icon source, refreshes the
 * markers and installs a click handler that captures that item. The markers come from
 * BadgeManager's string badges, keyed by the channel URL. A tap first removes that badge and then
 * calls updateBadge again, so the markers change right away. getChannelIfAttached lets callers
 * collect the bound channel only while ExposureTracker reports this view as exposed.
 */
package com.brimemex.dls.marble.moudle.homepage.channels

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ChannelEntranceBinding
import app.util.ViewUtils
import app.util5.dpToPx
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.badge.BadgeManager
import com.brimemex.dls.marble.common.badge.bean.BadgeStringBean
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelNativeItem
import channel.entrance.ChannelEntranceManager
import image3.ImageLoader

class ChannelEntranceView : FrameLayout {
    var mChannel: ChannelNativeItem? = null

    val bind: ChannelEntranceBinding

    /**
     * Icon edge length, 40dp converted to pixels; it is applied as both width and height in the
     * constructor.
     */
    val imageSize = 40f.dpToPx()

    /**
     * The 12dp value is applied as a pixel text size, so the label scales with screen density but
     * not with the user's font-scale setting.
     */
    val textSize = 12f.dpToPx()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        bind = ChannelEntranceBinding.inflate(LayoutInflater.from(context), this@ChannelEntranceView)

        ViewUtils.setViewSize(bind.itemCategory, imageSize.toInt(), imageSize.toInt())
        bind.mainName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        // Lets child views draw outside this view's bounds instead of being clipped at its edges.
        clipChildren = false
    }

    var clickListener: ((ChannelNativeItem) -> Unit)? = null

    fun getChannelIfAttached(): ChannelNativeItem? {
        // Returns null when no channel has been set or when the tracker says the view is not
        // exposed; both must hold to get the item.
        return if (mChannel != null && ExposureTracker.isExposed(this)) mChannel else null
    }

    /**
     * A defaultIcon of 0 means "none", so the circle shape is used as the placeholder instead; the
     * circle shape is always the error image.
     */
    private fun loadIcon(path: String, defaultIcon: Int) {
        ImageLoader.newRequest(context)
            .url(path)
            .placeholderRes(if (defaultIcon == 0) R.drawable.shape_circle_divider_color_2 else defaultIcon)
            .errorRes(R.drawable.shape_circle_divider_color_2)
            .into(bind.itemCategory).load()
    }

    fun setChannel(item: ChannelNativeItem) {
        mChannel = item
        bind.mainName.text = item.name

        // Icon sources in priority order: animated URL, then static icon URL, then bundled raw
        // animation, then defaultIcon, then the circle shape.
        if (item.animatedIconPath.isNullOrEmpty()) {
            if (item.iconPath.isNullOrEmpty()) {
                if (item.rawRes == 0) {
                    if (item.defaultIcon != 0) {
                        bind.itemCategory.setImageResource(item.defaultIcon)
                    } else {
                        bind.itemCategory.setImageResource(R.drawable.shape_circle_divider_color_2)
                    }
                } else {
                    bind.itemCategory.setAnimation(item.rawRes)
                    // A raw-resource animation loops without end.
                    bind.itemCategory.repeatCount = ValueAnimator.INFINITE
                    bind.itemCategory.playAnimation()
                }
            } else {
                loadIcon(item.iconPath!!, item.defaultIcon)
            }
        } else {
            // Installs a failure listener that does nothing for the URL animation load.
            bind.itemCategory.setFailureListener { }
            try {
                // The default icon is set before the URL animation is requested.
                bind.itemCategory.setImageResource(item.defaultIcon)
                bind.itemCategory.setAnimationFromUrl(item.animatedIconPath)
            } catch (e: Exception) {
                // Only exceptions thrown synchronously by the two calls above reach here; the
                // static iconPath is then loaded if it is non-null, otherwise the icon is left as
                // is.
                e.printStackTrace()
                item.iconPath?.let { loadIcon(it, item.defaultIcon) }
            }
        }
        updateBadge(item)

        // Each setChannel call replaces the click handler, and the new handler captures this item,
        // not mChannel.
        setOnClickListener { view ->
            clickListener?.invoke(item)

            //处理badge
            BadgeManager.obtainInstance().removeStringBadge(item.url)

            // Falls back to ChannelEntranceManager only when the scheme handler returns false for
            // the channel URL.
            if (!SchemeHandler.getInstance()
                    .handleLink(item.url, true, 23)
            ) {
                ChannelEntranceManager.onDeprecatedJump(view!!)
            }
            // Runs after the badge removal above, so the markers are hidden once the badge entry
            // is gone.
            updateBadge(item)
        }
    }


    /**
     * An entry keyed by the channel URL shows the "new" tag when isShowNew is true, otherwise the
     * red dot. No entry hides both. Both use INVISIBLE, so they keep their layout space. The 3D
     * tag appears only when superscript is exactly "3d"; otherwise it is GONE.
     */
    fun updateBadge(channel: ChannelNativeItem) {
        if (BadgeManager.obtainInstance().stringBadges.containsKey(channel.url)) {
            val bean = BadgeManager.obtainInstance().stringBadges[channel.url] as BadgeStringBean?
            if (bean?.isShowNew!!) {
                bind.itemCategoryNewTag.visibility = View.VISIBLE
                bind.itemCategoryRedDot.visibility = View.INVISIBLE
            } else {
                bind.itemCategoryRedDot.visibility = View.VISIBLE
                bind.itemCategoryNewTag.visibility = View.INVISIBLE
            }
        } else {
            bind.itemCategoryNewTag.visibility = View.INVISIBLE
            bind.itemCategoryRedDot.visibility = View.INVISIBLE
        }

        if (channel.superscript == "3d") {
            bind.itemCategory3DTag.visibility = View.VISIBLE
        } else {
            bind.itemCategory3DTag.visibility = View.GONE
        }
    }
}
