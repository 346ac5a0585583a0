/*
 * Rating bar on top of BaseRatingBar that sets each partial view's state by comparing its integer
 * tag with the rounded-up rating. It plays the rating_bar.json animation on the views up to that
 * rating.
 */
package com.brimemex.dls.marble.moudle.stairs.view.ratingbar

import android.content.Context
import android.util.AttributeSet
import com.brimemex.dls.marble.R
import kotlin.math.ceil

class LottieRatingBar : BaseRatingBar {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Only the three-argument constructor reads partialWidth and partialHeight from the
        // BaseRatingBar styleable (indices 6 and 5), defaulting to 0.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar)
        partialWidth =
            typedArray.getDimensionPixelSize(6, 0)
        partialHeight =
            typedArray.getDimensionPixelSize(5, 0)

        typedArray.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun reset() {
        for (partialView in partialViews) {
            partialView.reset()
        }
    }

    /**
     * Each partial view's tag must be an Int. For a rating of 2.3, ceil gives 3: tag 3 gets
     * setPartialFilled(2.3), tags below 3 get setEmpty(), and tags above 3 are reset. Tags 3 and
     * lower are marked filled.
     */
    override fun setRating(rating: Float) {
        for (partialView in partialViews) {
            val index = partialView.tag as Int
            if (index > ceil(rating.toDouble())) {
                partialView.reset()
                partialView.isFilled = false
            } else if (index.toDouble() == ceil(rating.toDouble())) {
                partialView.setPartialFilled(rating)
                partialView.isFilled = true
            } else {
                partialView.setEmpty()
                partialView.isFilled = true
            }
        }
    }

    /**
     * Uses the same ceil cut-off as setRating, so a rating of 2.3 animates tags up to 3 and skips
     * the rest.
     */
    override fun playFilledAnimation(rating: Float) {
        for (partialView in partialViews) {
            val index = partialView.tag as Int
            if (index > ceil(rating.toDouble())) {
                continue
            }
            partialView.playAnimation("rating_bar.json")
        }
    }
}
