/*
 * Builds the content lambda for the same image and "知道啦~" button as QuestionPageLayout10. Instead
 * of checking the helper hash, it snapshots the scope's container after every composition. The
 * first run marks the composition source as Content, and each run then resets the scope, creates
 * references and lays out both children. A SideEffect passes the scope, the start and end states
 * and the channel to QuestionPageLayout6Effect. That effect seeds start and end on the first pass
 * and sends later snapshots to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ScreenText
import com.brimemex.dls.marble.compose.support.Text
import com.brimemex.dls.marble.compose.support.clickWithSoundCustomIndication
import kotlinx.coroutines.channels.SendChannel
import screen.ScreenDensity

@Suppress("FunctionName")
fun QuestionPageLayout6(contentTracker: MutableState<Unit>,compositionSource: Ref<CompositionSource>,scope: ConstraintLayoutScope, channel: SendChannel<Any>, start: MutableState<Any?>, end: MutableState<Any?>,needReadState: MutableState<Boolean>): @Composable ()->Unit {
    return{
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that is already set is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset comes before createRefs so each run builds its references from a cleared scope.
        scope.reset()
        val (refIconBg, refText) = scope.createRefs()

        Image(
            painter = painterResource(id = R.drawable.img_fill_guide),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = with(scope) { Modifier.constrainAs(refIconBg, constrainBlock = IconTextConstraints) },
        )


        Text(
            text = "知道啦~",
            color = Color.White,



            modifier = with(scope) {
                Modifier.width((114 * ScreenDensity.scale()).dp).height((36 * ScreenDensity.scale()).dp)
                    .constrainAs(refText, constrainBlock= TextRefConstraints(kotlin.jvm.internal.Ref.ObjectRef<androidx.constraintlayout.compose.ConstrainedLayoutReference>().apply { element = refIconBg }))
            }.clickWithSoundCustomIndication {
                // QuestionPageLayout2 reads needReadState while measuring, so setting it to false
                // triggers a new measure.
                needReadState.value=false
            },
            fontSize = ScreenText.sp(15),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            brush = Brush.horizontalGradient(
                colors = listOf(
                    Color(0xFF8FE6A4),
                    Color(0xFF34C759),
                )
            ),
            shape = RoundedCornerShape((31 * ScreenDensity.scale()).dp),
        )

        // A new effect object is created on each composition and runs after the composition is
        // applied, so it sees the constraints registered in this pass.
        SideEffect(QuestionPageLayout6Effect(scope, start, end, channel))
    }
}
