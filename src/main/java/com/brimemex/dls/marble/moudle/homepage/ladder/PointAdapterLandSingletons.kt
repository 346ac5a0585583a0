/*
 * Holds two composable lambdas as fields of a singleton object, so every caller reuses the same
 * lambda instances on each composition. progressIndicatorLambda draws a full-width, rounded,
 * bordered surface and composes rocketBadgeLambda inside it. The badge lays out a small rocket
 * icon followed by a fixed label in one centred row.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brimemex.dls.marble.R

/**
 * Singleton composable lambdas extracted from PointAdapterLand.kt
 */
internal object PointAdapterLandSingletons {
    /** Lambda #1, PointAdapterLand.kt line 168 */
    val `rocketBadgeLambda` = @Composable {
        // The row fills its parent's width and centres its children on both axes, so the icon and
        // label stay grouped in the middle of the surface.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description marks the icon as decorative for accessibility, and
            // 8.dp fixes its square size whatever the drawable's own dimensions are.
            Image(
                painter = painterResource(id = R.drawable.icon_rocket_yellow),
                contentDescription = null,
                modifier = Modifier.size(8.dp)
            )
            // The 2.dp start padding leaves a small gap between the icon and the label.
            Text(
                text = "进阶",
                modifier = Modifier.padding(start = 2.dp),
                color = Color(0xFFFF9900),
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /** Lambda #2, PointAdapterLand.kt line 162 */
    val `progressIndicatorLambda` = @Composable {
        // The surface has a 3.dp corner radius and a 0.5.dp border around its fill; it spans the
        // full width and wraps the badge's height.
        Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(3.dp),
                    color = Color(0xFFFFF5E7),
                    border = BorderStroke(0.5.dp, Color(0xFFFFE1B5))
                ) {
                    // The field is read only when this lambda is composed, so the badge is always
                    // initialised by then.
                    rocketBadgeLambda()
                }
    }

}
