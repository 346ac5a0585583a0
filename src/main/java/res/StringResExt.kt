@file:JvmName("StringResExt")

package res

import app.util.ResUtils

/** The app's string of this resource id. */
fun Int.getString(): String = ResUtils.getString(this)

/** The app's string of this resource id, formatted with [formatArgs]. */
fun Int.getFormattedString(vararg formatArgs: Any?): String = ResUtils.getFormattedString(this, *formatArgs)
