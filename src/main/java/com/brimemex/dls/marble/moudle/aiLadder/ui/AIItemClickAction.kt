/*
 * Shows a full-screen dialog with an AIPoint's learning goal and tags when invoked as a click
 * callback, and ignores clicks that arrive within one second of the last accepted one. Because the
 * class implements () -> Unit, an instance can be passed straight to any click parameter, and
 * invoke forwards to onClick. The shared Ref.LongRef stores the time of the last accepted click,
 * so all handlers built with the same ref throttle together. Tapping the dialog's background
 * layout dismisses it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import kotlin.jvm.internal.Ref
import ai.model.AIPoint

/**
 * lastClickTime is written by this class, so the caller owns it and decides which handlers share
 * one throttle window.
 */
class AIItemClickAction(
    private val lastClickTime: Ref.LongRef,
    private val activity: Activity,
    private val point: AIPoint
) : () -> Unit {

    private fun onClick() {
        val onTime = System.currentTimeMillis()
        // The window is measured from the last accepted click, not the last attempt: with 10000
        // stored, a click at 10600 gives 600 < 1000 and returns without updating, while one at
        // 11000 gives 1000, which is not < 1000, so it goes through.
        if (onTime - lastClickTime.element < 1000) {
            return
        }
        // The time is stored before the activity type is checked, so a click on a
        // non-FragmentActivity still starts a new window even though nothing is shown.
        lastClickTime.element = onTime

        activity.let {
            // The dialog is shown through supportFragmentManager, which only FragmentActivity has;
            // any other Activity gets no dialog and no error.
            if (activity is FragmentActivity) {
                // The system bars are hidden on the dialog's own window because it does not
                // inherit the activity's full-screen state.
                ComposeKernelDialog(content = { dialog ->
                    dialog.requireDialog().window?.hideSystemBars()
                    val onDismiss = { dialog.dismiss() }
                    val bodyShape = Modifier.fillMaxSize().clickWithSound(onClick = onDismiss)

                    ConstraintLayout(bodyShape) {
                        val (popup, goal, body, target) = createRefs()
                        // The packed chain keeps the popup image and the got-it image stacked as
                        // one vertically centered group instead of spreading them apart.
                        createVerticalChain(popup, body, chainStyle = ChainStyle.Packed)
                        val popupBackground = painterResource(R.drawable.back_ai_ladder_point_popup)
                        Image(
                            painter = popupBackground,
                            contentDescription = null,
                            modifier = Modifier.size((499 * screenScale()).dp, (273 * screenScale()).dp).constrainAs(popup){
                                top.linkTo(parent.top)
                            }
                        )

                        val gotIt = painterResource(R.drawable.icon_ai_ladder_got_it)
                        Image(
                            painter = gotIt,
                            contentDescription = null,
                            modifier = Modifier.padding(top = (7 * screenScale()).dp).size((124 * screenScale()).dp, (36 * screenScale()).dp).constrainAs(body){
                                bottom.linkTo(parent.bottom)
                            }
                        )
                        // The TTS button is pinned just past the popup's end edge.
                        AutoPlayTtsButton(
                            modifier = Modifier.size((27 * screenScale()).dp).constrainAs(goal){
                                 start.linkTo(popup.end)
                            },
                            text = "学习目标：${point.learningGoal ?: ""}${if (point.tags.isNullOrEmpty()) "" else "。操作目标："}${point.tags?.joinToString("、") ?: ""}"
                        )

                        // 父布局（添加滚动能力）
                        Column (
                            modifier = Modifier
                                .constrainAs(target) {
                                    // The column is overlaid on the popup image from its top-start
                                    // corner, and its content scrolls vertically.
                                    top.linkTo(popup.top)
                                    start.linkTo(popup.start)
                                }
                                .verticalScroll(rememberScrollState())
                        ) {

                            val studyGoal = painterResource(R.drawable.icon_ai_ladder_study_goal)
                            Image(
                                painter = studyGoal,
                                contentDescription = null,
                                modifier = Modifier.padding(top = (10 * screenScale()).dp)
                                    .size((101 * screenScale()).dp, (22 * screenScale()).dp)
                            )

                            Text(
                                text = point.learningGoal ?: "",
                                modifier = Modifier.padding(top = (9 * screenScale()).dp)
                                    .fillMaxWidth(),
                                color = Color.White,
                                fontSize = scaledSp(18),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Left,
                                lineHeight = scaledSp(25)
                            )

                            // The tags header and text appear only for non-null, non-empty tags,
                            // matching the condition used for the spoken text.
                            if (!point.tags.isNullOrEmpty()) {
                                Image(
                                    painter = painterResource(R.drawable.icon_ai_ladder_handle_target),
                                    contentDescription = null,
                                    modifier = Modifier.padding(top = (15 * screenScale()).dp)
                                        .size((101 * screenScale()).dp, (22 * screenScale()).dp)
                                )

                                // The tags are joined with 、 exactly as in the spoken text, so
                                // what is shown matches what is read aloud.
                                Text(
                                    text = point.tags?.joinToString("、") ?: "",
                                    modifier = Modifier.padding(top = (9 * screenScale()).dp)
                                        .fillMaxWidth(),
                                    color = Color.White,
                                    fontSize = scaledSp(18),
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Left,
                                    lineHeight = scaledSp(25)
                                )
                            }

                        }
                    }
                }).show(activity.supportFragmentManager, null)
            }
        }
    }

    /**
     * invoke is the function-type entry point that click parameters call.
     */
    override fun invoke() = onClick()
}
