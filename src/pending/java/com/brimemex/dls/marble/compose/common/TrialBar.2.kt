package com.brimemex.dls.marble.compose.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R

/**
 * Both icons are 16.5dp tall, so showing one in place of the other leaves the bar height
 * unchanged.
 */
object TrialBar {
    /**
     * Declared as AnimatedVisibilityScope extensions so they can be passed directly as
     * AnimatedVisibility content.
     */
    val trialShortIconLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Image(
                painter = painterResource(id = R.drawable.icon_trial_short),
                contentDescription = null,
                modifier = Modifier.size(16.5.dp),
            )
        }
    val trialLongIconLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Image(
                painter = painterResource(id = R.drawable.icon_trial_long),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
                    .size(width = 90.dp, height = 16.5.dp),
            )
        }

}
