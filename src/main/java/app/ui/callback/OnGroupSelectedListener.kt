package app.ui.callback

import app.article.TimelineRow

/** Told when a regime on the country timeline is tapped. */
fun interface OnGroupSelectedListener {
    fun onGroupSelected(regime: TimelineRow.Regime2?)
}
