/*
 * Builds the content of a ConstraintLayout that holds one back-arrow image. Each composition first
 * writes the shared tracker state and notes the scope's helper hash. It then resets the scope and
 * places the image with a fresh reference. When the hash differs after the image is added, it
 * schedules onHelpersChanged as a side effect. The reset must come before the image so that its
 * reference is created in the cleared scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.soundClick
import androidx.compose.foundation.layout.size

class ConstraintContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: QLadderStepResultActivity,
) {

    @Composable
    fun invoke() {
        // Writing the tracker marks the content as recomposed.
        contentTracker.value = Unit
        // Read before the Image is added, so the check after it can tell whether this pass changed
        // scope.helpersHashCode.
        val helperCount = scope.helpersHashCode
        // The reset clears what earlier passes built in the scope, so the reference made just
        // below is created in a cleared scope.
        scope.reset()
        Image(
            painterResource(id = R.drawable.icon_back_white_dark), null,
            modifier = with(scope) { Modifier.size(32.dp * getScreenScale()).constrainAs(scope.createRef(), ConstrainFooterLambda) }.soundClick {
                // A click on the image closes the activity, acting as a back button.
                activity.finish()
            },
        )
        if (scope.helpersHashCode != helperCount) {
            // SideEffect runs the callback after this composition is applied, and only on passes
            // where the hash changed.
            SideEffect(onHelpersChanged)
        }
    }
}
