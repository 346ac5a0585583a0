/*
 * Builds a vertical pillar body: a stretched body image sits on top of a looping Lottie animation
 * held in a fixed 144dp band at the bottom. Because the image is the only child with weight, it
 * takes all the height the bottom band leaves. Both children are built and added once in init, and
 * the animation starts playing there.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R

@Deprecated("Use PillarBodyView1")
class PillarBodyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        val bodyView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageDrawable(ResUtils.getDrawable(R.drawable.time_space_pillar_body))
        }
        val bodyParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight = 1f }
        addView(bodyView, bodyParams)
        val bottomView = LottieAnimationView(context).apply {
            imageAssetsFolder = "lottie_pillar_bottom"
            setAnimation("lottie_pillar_bottom.json")
        }
        val bottomParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtils.dpToPxInt(144f))
        addView(bottomView, bottomParams)
        // A repeat count of -1 makes the bottom animation loop without end. It is set before
        // playAnimation so that the very first run already loops.
        bottomView.repeatCount = -1
        bottomView.playAnimation()
        translationZ = 50f
    }
}
