package app.ui.callback

import app.article.TimelineEvent

/** Told when an event on the country timeline is tapped. */
fun interface OnEventClickListener {
    fun onEventClick(event: TimelineEvent)
}
