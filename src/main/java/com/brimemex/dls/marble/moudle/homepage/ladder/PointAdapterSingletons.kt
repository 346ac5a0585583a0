/*
 * Keeps a pair of composable lambdas in a singleton object so callers can pass the same lambda
 * instance on each composition instead of creating a new one. progressIndicatorLambda wraps
 * rocketBadgeLambda in a full-width rounded surface with a thin border. The badge centres a rocket
 * icon and a fixed label in a single row.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
 * Singleton composable lambdas extracted from PointAdapter.kt
 */
internal object PointAdapterSingletons {
    /** Lambda #1, PointAdapter.kt line 96 */
    val `rocketBadgeLambda` = @Composable {
        // The row takes the full width and centres its content both ways, so the icon and text sit
        // together in the middle.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Width and height are set separately to 10.dp each, which gives a square icon; the
            // null description keeps it out of accessibility announcements.
            Image(
                painter = painterResource(id = R.drawable.icon_rocket_yellow),
                contentDescription = null,
                modifier = Modifier
                    .width(10.dp)
                    .height(10.dp)
            )
            // The medium-weight 11.sp label sits 2.dp after the icon because of its start padding.
            Text(
                text = "进阶",
                modifier = Modifier.padding(start = 2.dp),
                color = Color(0xFFFF9900),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /** Lambda #2, PointAdapter.kt line 90 */
    val `progressIndicatorLambda` = @Composable {
        // Corners use a 4.dp radius, and the 0.5.dp border is drawn in a colour separate from the
        // fill.
        Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(4.dp),
                    color = Color(0xFFFFF5E7),
                    border = BorderStroke(0.5.dp, Color(0xFFFFE1B5))
                ) {
                    // The badge is invoked inside the surface's content slot, so its row fills the
                    // surface width and stays centred within it.
                    rocketBadgeLambda()
                }
    }

}
