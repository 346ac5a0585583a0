/*
 * Supplies the constellation pages to the ViewPager: each page is inflated, given an animated
 * frame background chosen by its index, and overlaid with tappable star labels placed from the
 * item's coordinates. Backgrounds are kept in a cache keyed by resource id. On a miss the drawable
 * loads on an IO coroutine, and it is assigned and started on the main thread; on a hit it is
 * applied at once. Pages are plain Views, so destroyItem removes them and isViewFromObject
 * compares by identity.
 */
package com.brimemex.dls.marble.moudle.constellation.ui

import app.util.ResUtils
import app.constellation.bean.Constellation as ConstellationItem

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.drareTecNative.FlowerRelationActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConstellationAdapter(var list: List<ConstellationItem>) : androidx.viewpager.widget.PagerAdapter(){

    /**
     * Holds up to 16 drawables, enough for every frame id in the mapping, so the copies at 0/12
     * and 1/13 share one entry.
     */
    private val drawableCache = LruCache<Int, Drawable>(16)
    private val itemWidth = ResUtils.dpToPx(228f)
    private val xOffset = ResUtils.dpToPx(50f)

    /**
     * Places a label from fractions of itemWidth: xy[2] sets the width, xy[0] the center x shifted
     * right by xOffset, and xy[1] the y less 20 px. Example: xy = [0.5, 0.25, 0.4] gives width
     * 0.4×itemWidth, left edge 0.3×itemWidth + xOffset and y 0.25×itemWidth − 20. The click casts
     * context to BaseActivity and throws if it is not one.
     */
    private fun createLabel(context: Context, str: ConstellationItem.Star, xy: List<Float>): View {
        return TextView(context).apply {
            val width = (itemWidth * xy[2]).toInt()
            layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
            textSize = 11f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            x = itemWidth * xy[0] - width / 2.0f + xOffset
            y = itemWidth * xy[1] - 20
            text = str.name
            setOnClickListener {
                FlowerRelationActivity.startStarRelation(context as BaseActivity, str.id)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_constellation, container, false)
            .apply {
                // 2560 matches the constant CubePageTransformer uses for rotation and camera
                // distance.
                cameraDistance = 2560f
            }

        val nameLayout = view.findViewById<FrameLayout>(R.id.fl_layout_name)
        val frameLayout = view.findViewById<FrameLayout>(R.id.fl_layout_constellation)

        // Indices 0/12 and 1/13 share a frame because the list's ends are wraparound copies; any
        // other index falls to resource id 0.
        val drawableId = when (position) {
            0, 12 -> R.drawable.frame_pisces
            1, 13 -> R.drawable.frame_aries
            2 -> R.drawable.frame_taurus
            3 -> R.drawable.frame_gemini
            4 -> R.drawable.frame_cancer
            5 -> R.drawable.frame_leo
            6 -> R.drawable.frame_virgo
            7 -> R.drawable.frame_libra
            8 -> R.drawable.frame_scorpio
            9 -> R.drawable.frame_sagittarius
            10 -> R.drawable.frame_capricorn
            11 -> R.drawable.frame_aquarius
            else -> 0
        }
        val cachedDrawable = drawableCache[drawableId]
        if (null == cachedDrawable) {
            CoroutineScope(Dispatchers.IO).launch {
                val drawable = ResUtils.getDrawable(drawableId)
                drawableCache.put(drawableId, drawable)
                launch(Dispatchers.Main) {
                    frameLayout.background = drawable
                    ((frameLayout.background) as AnimationDrawable).start()
                }
            }
        } else {
            frameLayout.background = cachedDrawable
            (frameLayout.background as AnimationDrawable).start()
            // A cached drawable's animation is started right away and then started again 200 ms
            // later.
            frameLayout.postDelayed({
                (frameLayout.background as AnimationDrawable).start()
            }, 200)
        }

        val item = list[position]
        // Iterates over coords, so item.list must hold at least as many stars as there are coords
        // entries.
        for (i in 0 until item.coords.size) {
            nameLayout.addView(createLabel(container.context, item.list[i], item.coords[i]))
        }

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
