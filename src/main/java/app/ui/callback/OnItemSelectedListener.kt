package app.ui.callback

import app.article.TimelineRow

/** Told when a king on the country timeline is tapped. */
fun interface OnItemSelectedListener {
    fun onItemSelected(king: TimelineRow.Regime2.King?)
}
