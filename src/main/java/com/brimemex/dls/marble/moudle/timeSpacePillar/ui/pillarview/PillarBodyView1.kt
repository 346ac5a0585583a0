/*
 * Inflates the pillar body layout into this view and starts its bottom Lottie animation looping
 * right away. It also keeps handles to the animation and to the two earth views so callers can
 * toggle them later. hideBottomParts and setStaticEarthVisible only change what is shown. Both
 * look views up by the ids bottom_anim, bottom_earth, anchor, body and bottom_earth_static, so the
 * inflated layout must contain all of them.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.inflateView
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R

class PillarBodyView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val bottomAnim: LottieAnimationView
    val bottomEarth: View
    val bottomEarthStatic: View

    init {
        (this@PillarBodyView1).inflateView(R.layout.pillar_body_view, true)
        bottomAnim = findViewById<LottieAnimationView>(R.id.bottom_anim).apply {
            repeatCount = -1
            imageAssetsFolder = "lottie_pillar_bottom"
            setAnimation("lottie_pillar_bottom.json")
            playAnimation()
        }
        translationZ = 50f
        bottomEarth = findViewById<View>(R.id.bottom_earth)
        bottomEarthStatic = findViewById<View>(R.id.bottom_earth_static)
    }

    /**
     * Collapses the animated bottom, the earth and the anchor, then swaps the body to its
     * alternate drawable. It does not touch bottomEarthStatic, which only setStaticEarthVisible
     * changes.
     */
    fun hideBottomParts() {
        findViewById<View>(R.id.bottom_anim).visibility = GONE
        bottomEarth.visibility = GONE
        findViewById<View>(R.id.anchor).visibility = GONE
        findViewById<ImageView>(R.id.body).setImageResource(R.drawable.time_space_pillar_body1)
    }

    fun setStaticEarthVisible(visible: Boolean) {
        bottomEarthStatic.visibility = if (visible) VISIBLE else GONE
    }


}
