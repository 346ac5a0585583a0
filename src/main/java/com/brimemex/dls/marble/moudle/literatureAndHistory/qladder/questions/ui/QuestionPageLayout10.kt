/*
 * Builds the content lambda for a constraint-layout overlay with an image and a "知道啦~" gradient
 * button placed against it. Tapping the button sets needReadState to false. Each run resets the
 * scope, creates fresh references and lets both children attach their constraints. The scope's
 * helper hash is compared before and after that work to decide whether onHelpersChanged must be
 * scheduled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ScreenText
import com.brimemex.dls.marble.compose.support.Text
import com.brimemex.dls.marble.compose.support.clickWithSoundCustomIndication
import screen.ScreenDensity

@Suppress("FunctionName")
fun QuestionPageLayout10(contentTracker: MutableState<Unit>,scope: ConstraintLayoutScope,onHelpersChanged :()->Unit,needReadState:MutableState<Boolean>
): @Composable ()->Unit{
    return  {
        // Writes contentTracker on every run, so each composition of this lambda produces a write
        // to that state for whoever observes it.
        contentTracker.value = Unit
        // Captured before reset so the check at the end compares against the helper hash left by
        // the previous pass.
        val it = scope.helpersHashCode
        // Must come before createRefs so the references are built from a cleared scope on each
        // run.
        scope.reset()
        val (refIconBg, refText) = scope.createRefs()

        Image(
            painter = painterResource(id = R.drawable.img_fill_guide),
            contentDescription =null,
            contentScale = ContentScale.Fit,
            modifier = with(scope) { Modifier.constrainAs(refIconBg, constrainBlock =IconTextConstraints ) },
        )

            Text(text = "知道啦~",
                color = Color.White,
                textAlign = TextAlign.Center,
            modifier = with(scope) {
                // Size and corner radius scale with ScreenDensity.scale(): at a scale of 1.5 the
                // button is 171 by 54 dp with a 46.5 dp radius. The image reference is handed to
                // TextRefConstraints inside an ObjectRef holder so the text can be positioned
                // relative to the image.
                Modifier.width((114 * ScreenDensity.scale()).dp).height((36 * ScreenDensity.scale()).dp)
                    .constrainAs(refText, constrainBlock =TextRefConstraints(kotlin.jvm.internal.Ref.ObjectRef<ConstrainedLayoutReference>().apply { element = refIconBg }))
            }
                .clickWithSoundCustomIndication{
                    // QuestionPageLayout2 reads needReadState while measuring, so this write makes
                    // that layout measure again.
                    needReadState.value=false
                } ,
                fontSize = ScreenText.sp(15),
                fontWeight = FontWeight.SemiBold,
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF8FE6A4),
                        Color(0xFF34C759),
                    )
                ),
                shape = RoundedCornerShape((31 * ScreenDensity.scale()).dp),
                )


            // A different hash means the children registered different helpers in this pass.
            // SideEffect defers onHelpersChanged until the composition is applied, so it does not
            // run for a composition that is discarded.
            if (scope.helpersHashCode != it) {
                SideEffect (onHelpersChanged)
            }

    }

}
