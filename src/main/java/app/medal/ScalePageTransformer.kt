package app.medal

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScalePageTransformer : ViewPager.PageTransformer {
	private val maxScale: Float = 1f
	private val minScale: Float = 0.9f

	override fun transformPage(
		page: View,
		position: Float
	) {
		var position = position
		if (position < -1) {  // [-Infinity,-1)
			// This page is way off-screen to the left.
			position = -1f
		} else if (position > 1) { // (1,+Infinity]
			// This page is way off-screen to the right.
			position = 1f
		}

		// After clamping, scale = 0.9 + 0.1 × (1 − |position|). A centred page gets 1.0, ±0.5
		// gives 0.95 and off-screen pages get 0.9.
		val tempScale = (if (position < 0) 1 + position else 1 - position)
		val slope = (maxScale - minScale) / 1

		val scaleValue = (minScale + tempScale * slope)
		page.scaleY = scaleValue
	}
}
