/*
 * Draws a white header bar, 44 dp high and full width, with a back icon pinned to the left and a
 * title centered in the bar. A back click goes to the caller's callback when one is given;
 * otherwise it goes to the back dispatcher of the activity read from the composition. A constraint
 * layout places the icon and the title separately.
 */
package com.brimemex.dls.marble.compose.common

import androidx.activity.compose.LocalActivity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    mainTitle: String = "",
    onBackClick: (() -> Unit)? = null,
) {
    // Context -> Activity
    val activity = LocalActivity.current

    // The caller's modifier comes first in the chain, so the bar's own full width, 44 dp height
    // and white background are added after it. With the 24 dp icon centered vertically, 10 dp is
    // left above and below it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(color = Color.White)
    ) {
        // The title is centered against the whole bar, not against the space to the right of the
        // icon.
        val (backIconRef: ConstrainedLayoutReference, titleRef: ConstrainedLayoutReference) = createRefs()
        // region: Back Icon
        Image(
            painter = painterResource(id = R.drawable.history_icon_back_black),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(
                    ref = backIconRef,
                    constrainBlock = {
                        centerVerticallyTo(parent)
                        start.linkTo(
                            anchor = parent.start,
                            margin = 16.dp
                        )
                    },
                )
                .clickWithSound(
                    onClick = {
                        // Without a callback, fall back to the activity's back dispatcher
                        if (null != onBackClick) {
                            // A given callback replaces the dispatcher entirely, so the activity's
                            // back handling does not run from this icon.
                            onBackClick.invoke()
                        } else if (activity is ComponentActivity) {
                            // If there is no callback and the activity is null or not a ComponentActivity, the
                            // click does nothing.
                            activity.onBackPressedDispatcher.onBackPressed()
                        }
                    }
                )
        )
        // endregion

        // region: Main Title
        Text(
            text = mainTitle,
            modifier = Modifier
                .constrainAs(
                    ref = titleRef,
                    constrainBlock = { centerTo(parent) }
                ),
            color = Color(0xFF212937),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
        // endregion
    }
}
