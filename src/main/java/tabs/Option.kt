/*
 * Mutable pair of display text and an arbitrary attached value.
 */
package tabs

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Option(var text: String = "",
              var data: Any? = null,
              )
