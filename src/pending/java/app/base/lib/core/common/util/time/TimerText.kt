package app.base.lib.core.common.util.time

import java.util.Locale

/** This many seconds as a countdown text "mm:ss", e.g. 75 gives "01:15". */
fun Int.toTimerText(): String = String.format(Locale.getDefault(), "%02d:%02d", this / 60, this % 60)
