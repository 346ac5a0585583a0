/*
 * Builds the fill-colour result screen as ConstraintLayout content. Each call to invoke records
 * that the content ran, resets the shared ConstraintLayoutScope and creates eleven references. It
 * then emits the background, back button, card, button row, author block, title, badge, divider,
 * label, artwork frame and artwork, each constrained through a remembered constraint object. The
 * card and button row form a vertical chain, and the avatar, names, badge, divider, label, frame
 * and artwork use earlier references as anchors, so those references must exist before the
 * modifiers that use them. After composition a SideEffect hands the scope, the start and end
 * constraint-set states and the ConstraintSet channel to RootPageEffect, and the file-level
 * suppressions let this code reach ConstraintLayout declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ScreensScale
import com.brimemex.dls.marble.compose.support.TagText
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.AnchorToConstraints
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.AvatarViewFactory
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.BackButtonConstraints
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.BackPressHandler
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.CenterBottomConstraints
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.DividerConstraints
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.FrameConstraints
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.NextStepAction
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.ParentBottomConstraint
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.ParentTopConstraint
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.RedrawDialogAction
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.SavePictureAction
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.StartAndEndConstraint
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.TopAndEndConstraint
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.TopSpacingConstraints
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity.TwoRefConstraint
import kotlinx.coroutines.channels.Channel
import app.question2.QuestionResult

/**
 * 填色环节结果页约束布局内容
 */
class RootPageConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val context: Context,
    private val result: QuestionResult,
    private val activity: QLadderFillColorResultActivity
) {
    /**
     * Being an operator invoke, an instance can be called like a composable lambda. Each call
     * rebuilds the whole page from the constructor's state, so nothing here is cached between runs
     * except what remember keeps.
     */
    @Composable
    operator fun invoke() {
        // Writes the tracker on every run so that anything reading contentTracker can see that the
        // content recomposed. Whether writing the same Unit again counts as a change depends on
        // the equality policy the state was created with.
        contentTracker.value = Unit
        // Sets the source to Content only while it is still Unknown, so a source recorded earlier
        // is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The reset has to come before createRefs, because it clears what the scope recorded on
        // the previous run. Without it, references, chains and helpers would be built on top of
        // the last composition's instead of from scratch.
        scope.reset()
        with(scope) {
            // createRefs returns a bundle that is read through componentN. Eleven of its
            // references are taken, one per constrained child, and asking for them in the same
            // order on every run keeps each child tied to the same reference.
            val createRefs = createRefs()
            val component1: ConstrainedLayoutReference = createRefs.component1()
            val component2: ConstrainedLayoutReference = createRefs.component2()
            val component3: ConstrainedLayoutReference = createRefs.component3()
            val component4: ConstrainedLayoutReference = createRefs.component4()
            val component5: ConstrainedLayoutReference = createRefs.component5()
            val component6: ConstrainedLayoutReference = createRefs.component6()
            val component7: ConstrainedLayoutReference = createRefs.component7()
            val component8: ConstrainedLayoutReference = createRefs.component8()
            val component9: ConstrainedLayoutReference = createRefs.component9()
            val component10: ConstrainedLayoutReference = createRefs.component10()
            // component11 belongs to the artwork, which is placed through the frame's reference
            // component10 rather than directly against the card.
            val component11: ConstrainedLayoutReference = createRefs.component11()

            // 背景(全屏)
            Image(
                painter = painterResource(R.drawable.img_qladder_test_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // 返回按钮
            Image(
                painter = painterResource(R.drawable.icon_back_white_dark),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp * ScreensScale)
                    .constrainAs(component1, remember { BackButtonConstraints })
                    .clickWithSound(action = remember(context) { BackPressHandler(context) })
                    .zIndex(1f)
            )

            // 背景卡
            createVerticalChain(component2, component3)
            // The card and the button row are the two members of the vertical chain created just
            // above. The card is 554 by 253 dp times ScreensScale, so with ScreensScale at 0.5 it
            // would be 277 by 126.5 dp.
            Image(
                painter = painterResource(R.drawable.back_fill_color_result),
                contentDescription = null,
                modifier = Modifier
                    .size(554.dp * ScreensScale, 253.dp * ScreensScale)
                    .constrainAs(component2, remember { ParentTopConstraint })
            )

            // 按钮行
            Row(modifier = Modifier.constrainAs(component3, remember { ParentBottomConstraint })) {
                // Redraw button. Its action is remembered with result and activity as keys, so a
                // new RedrawDialogAction is built only when one of them changes, not on every
                // recomposition.
                TagText(
                    modifier = Modifier
                        .size(84.dp * ScreensScale, 36.dp * ScreensScale)
                        .clickWithSound(action = remember(result, activity) { RedrawDialogAction(result, activity) }),
                    brush = Brush.verticalGradient(
                        0f to Color(0xFFECFFF0),
                        1f to Color(0xFFC0F2CC),
                    ),
                    text = "重画",
                    color = Color(0xFF34C759),
                    fontSize = 15.scaledSp,
                    fontWeight = FontWeight.SemiBold
                )

                // Save button: a 145 by 36 dp pill, padded 16 dp from the redraw button.
                // RoundedCornerShape(50) rounds each corner by half of the shorter side, so the 36
                // dp height gives fully round ends. The icon and text are centred both ways inside
                // it.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp * ScreensScale)
                        .size(145.dp * ScreensScale, 36.dp * ScreensScale)
                        .background(
                            Brush.verticalGradient(
                                0f to Color(0xFFECFFF0),
                                1f to Color(0xFFC0F2CC),
                            ),
                            RoundedCornerShape(50)
                        )
                        .clickWithSound(action = remember(activity, result) { SavePictureAction(activity, result) }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The download icon is 14 dp scaled, the same size as the arrow on the
                    // continue button, so both icons line up with the 15 sp text.
                    Image(
                        painter = painterResource(R.drawable.icon_download_green),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp * ScreensScale)
                    )
                    // The 2 dp start padding is the only gap between the download icon and this
                    // label.
                    Text(
                        text = "保存到手机",
                        modifier = Modifier.padding(start = 2.dp * ScreensScale),
                        color = Color(0xFF34C759),
                        fontSize = 15.scaledSp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                // The continue button differs from the other two by its darker green gradient and
                // white text. Its NextStepAction is keyed on result alone, so it is rebuilt only
                // when the result changes.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp * ScreensScale)
                        .size(130.dp * ScreensScale, 36.dp * ScreensScale)
                        .background(
                            Brush.verticalGradient(
                                0f to Color(0xFF8FE6A4),
                                1f to Color(0xFF34C759),
                            ),
                            RoundedCornerShape(50)
                        )
                        .clickWithSound(action = remember(result) { NextStepAction(result) }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label comes before the arrow here, the reverse of the save button, so
                    // the arrow carries the padding instead.
                    Text(
                        text = "继续学习",
                        color = Color.White,
                        fontSize = 15.scaledSp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The arrow's 2 dp start padding separates it from the preceding label inside
                    // the centred row.
                    Image(
                        painter = painterResource(R.drawable.arrow_right_step_result),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 2.dp * ScreensScale)
                            .size(14.dp * ScreensScale)
                    )
                }
            }

            // 头像
            AndroidView(
                factory = remember(result) { AvatarViewFactory(result) },
                modifier = Modifier
                    .size(46.dp * ScreensScale)
                    .constrainAs(component4, remember(component2) { StartAndEndConstraint(component2) })
            )

            // 副标题
            Text(
                text = result.user?.authorName ?: "",
                modifier = Modifier.constrainAs(component5, remember(component4) { TopAndEndConstraint(component4) }),
                color = Color.White,
                fontSize = 16.scaledSp,
                fontWeight = FontWeight.Normal
            )

            // Above this, the author name falls back to an empty string when result.user or its
            // authorName is null, so the Text is always given a value. This title is constrained
            // against both the card and the avatar, so both references are remember keys, and a
            // change in either rebuilds the TwoRefConstraint.
            Text(
                text = "在文史天梯的「绘画作品」",
                modifier = Modifier.constrainAs(
                    component6, remember(component2, component4) {
                        // The order of the arguments, card first and avatar second, is the order
                        // in which TwoRefConstraint receives them.
                        TwoRefConstraint(component2, component4)
                    }
                ),
                color = Color.White,
                fontSize = 19.scaledSp,
                fontWeight = FontWeight.SemiBold
            )

            // Badge image, 99 by 95 dp scaled, anchored to the card through
            // CenterBottomConstraints and remembered per card reference.
            Image(
                painter = painterResource(R.drawable.ic_step_tiger),
                contentDescription = null,
                modifier = Modifier
                    .size(99.dp * ScreensScale, 95.dp * ScreensScale)
                    .constrainAs(component7, remember(component2) { CenterBottomConstraints(component2) })
            )

            // Width and thickness are both 2 dp scaled, so the line fills its box, and clipping
            // with a 50 percent corner shape rounds its 11 dp ends.
            VerticalDivider(
                modifier = Modifier
                    .size(2.dp * ScreensScale, 11.dp * ScreensScale)
                    .constrainAs(component8, remember(component2) { DividerConstraints(component2) })
                    .clip(RoundedCornerShape(50)),
                thickness = 2.dp * ScreensScale,
                color = Color.White
            )

            // This label takes the divider's reference, not the card's, so it follows wherever the
            // divider is placed. Below it, the frame uses a transparent painter, so only its grey
            // background and 13 dp white border show. That leaves 277 − 2 × 13 = 251 dp inside the
            // border for the 206 dp artwork. The artwork's model is the first question's imageUrl,
            // which is null when questions is null or empty or the URL itself is null.
            Text(
                text = "绘画作品",
                modifier = Modifier.constrainAs(component9, remember(component8) { TopSpacingConstraints(component8) }),
                color = Color.White,
                fontSize = 11.scaledSp,
                fontWeight = FontWeight.SemiBold
            )

            // 作品边框
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .size(277.dp * ScreensScale)
                    .constrainAs(component10, remember(component2) { FrameConstraints(component2) })
                    .background(Color(0xFFEDEDED), RoundedCornerShape(18.dp * ScreensScale))
                    .border(13.dp * ScreensScale, Color.White, RoundedCornerShape(18.dp * ScreensScale))
            )

            // 作品图片
            AsyncImage(
                model = result.questions?.firstOrNull()?.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(206.dp * ScreensScale)
                    .constrainAs(component11, remember(component10) { AnchorToConstraints(component10) })
                    .background(Color.White, RoundedCornerShape(5.dp * ScreensScale))
                    .clip(RoundedCornerShape(5.dp * ScreensScale))
            )
        }

        // 组合完成后的副作用处理
        SideEffect(remember(scope, channel) { RootPageEffect(scope, start, end, channel) })
    }

}
