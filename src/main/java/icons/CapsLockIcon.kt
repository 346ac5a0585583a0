/*
 * Lazily builds a 24 by 24 dp vector icon of an upward chevron above a horizontal bar. The first
 * call stores the result in a file-level variable, and later calls return that same ImageVector.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons

/**
 * Stays null until the first call to capsLockIcon stores the built vector.
 */
private var cachedIcon: ImageVector? = null

public fun Icons.Sharp.capsLockIcon(): ImageVector {
    val existing = cachedIcon
    if (existing != null) return existing
    // The viewport equals the default size, so one path unit is one dp at the default size.
    val icon = ImageVector.Builder(
        name = "Sharp.KeyboardCapslock",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // This is the closed outline of the chevron. The two relative moves reach the apex at
            // (12, 5.59) and the left arm's end at (6, 11.59); the right arm ends at (18, 11.59).
            moveTo(12.0f, 8.41f)
            lineTo(16.59f, 13.0f)
            lineTo(18.0f, 11.59f)
            lineToRelative(-6.0f, -6.0f)
            lineToRelative(-6.0f, 6.0f)
            lineTo(7.41f, 13.0f)
            lineTo(12.0f, 8.41f)
            close()
            // A second subpath draws a 12 by 2 rectangle from x 6 to 18 between y 16 and 18.
            moveTo(6.0f, 18.0f)
            horizontalLineToRelative(12.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineTo(6.0f)
            verticalLineToRelative(2.0f)
            close()
        }
    }.build()
    cachedIcon = icon
    return icon
}
