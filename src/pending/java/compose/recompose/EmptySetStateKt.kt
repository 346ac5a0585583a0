/*
 * Declares one shared top-level value built by i0_2.g from a factory returning null.
 */
package compose.recompose

import androidx.compose.runtime.i0_2
import androidx.compose.runtime.p3_2

val emptySetState: p3_2<Set<NodeCollection>?> = i0_2.g { null }
