package span

import android.text.style.AbsoluteSizeSpan
import kotlin.math.roundToInt

/** Text size in pixels, given as a float (a converted sp or dp size). */
class SizeSpan(sizePx: Float) : AbsoluteSizeSpan(sizePx.roundToInt())
