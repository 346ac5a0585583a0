/*
 * Builds the floating entrance icon and records where it was dragged. Both use ObroZoConfig
 * margins measured from the parent's bottom-start corner.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.util.ResUtils
import app.widget2.ObroZoConfig
import app.widget2.ViewDragger
import com.brimemex.dls.marble.R

/**
 * Rebuilds a fresh ObroZoConfig on each call, so the icon is placed from whatever margins
 * the config holds at that moment.
 */
object ObroZoLayout {
    fun createView(ctx: Context): View {
        val config = ObroZoConfig()
        return AppCompatImageView(ctx).apply {
            // The fixed 50dp size is also the target height that updatePosition later subtracts.
            layoutParams = FrameLayout.LayoutParams(ResUtils.dpToPxInt(50F), ResUtils.dpToPxInt(50F)).apply {
                gravity = Gravity.BOTTOM
                marginStart = config.marginStart
                bottomMargin = config.marginBottom
            }
            setImageResource(R.drawable.channel_float_entrance_icon)
        }
    }

    fun updatePosition(target: View, insets: ViewDragger.DragLimit) {
        val config = ObroZoConfig()
        (target.parent as? ViewGroup)?.let {
            config.marginStart = target.x.toInt()
            // This is the gap below the icon minus the drag limit's bottom inset. For example,
            // parent height 1000, y 800, height 150 and inset 20 give 30.
            config.marginBottom = it.height - target.y.toInt() - target.height - insets.bottom
        }
    }
}
