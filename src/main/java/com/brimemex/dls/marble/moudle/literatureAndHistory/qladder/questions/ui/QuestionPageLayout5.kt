/*
 * Builds the content lambda for a constraint-layout row: a scaled icon centered by
 * CenterConstraint, followed by TopAudioText with the speech text and the finish state. Tapping
 * the icon calls onClick with Unit. Like QuestionPageLayout10, it writes contentTracker, resets
 * the scope and compares the helper hash before and after the children run to decide whether to
 * schedule onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSoundCustomIndication
import screen.ScreenDensity

@Suppress("FunctionName")
fun QuestionPageLayout5(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged :()->Unit,
    onClick:(Any)->Unit,
    ttsText:String,
    topAudioFinish: MutableState<Boolean>,
):@Composable ()->Unit{
    return {
        contentTracker.value = Unit
            val it = scope.helpersHashCode
            scope.reset()
            val refIconBg = scope.createRef()

            Image(
                painter = painterResource(id = R.drawable.icon_back_white_dark),
                contentDescription =null,
                modifier =with(scope) {
                    // At a scale of 2 the icon is 64 dp square. Size is applied before
                    // constrainAs, and the click handler wraps the constrained modifier.
                    Modifier.size((32 * ScreenDensity.scale()).dp).constrainAs(refIconBg, constrainBlock =CenterConstraint )
                }.clickWithSoundCustomIndication{onClick(Unit)}
                    .alpha(1f),
            )
            // TopAudioText is called with the scope as receiver, so it can attach its own
            // constraints inside this layout.
            with(scope) { TopAudioText(ttsText, topAudioFinish) }



            // The same check as in QuestionPageLayout10: onHelpersChanged is scheduled only when
            // the helpers changed during this pass.
            if (scope.helpersHashCode != it) {
                SideEffect (onHelpersChanged)
            }

    }

}
