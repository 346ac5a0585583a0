@file:JvmName("UnitsKt")

package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** This design size as a Compose [Dp]. */
fun Int.toDp(): Dp = this.dp

fun toDp(value: Float): Dp = value.dp
