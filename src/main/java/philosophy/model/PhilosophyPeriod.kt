package philosophy.model

import android.text.StaticLayout

/**
 * A period of philosophy drawn beside the tour: its name, the side (type "WEST" or "EAST") and its
 * years. layout is the name laid out for drawing, set before the period is shown.
 */
class PhilosophyPeriod {
    var periodName: String? = null
    var type: String? = null
    var startYear: Float = 0f
    var endYear: Float = 0f
    lateinit var layout: StaticLayout
}
