/*
 * Draws the AI assessment scan screen: a pulsing background, a honeycomb of ability cells built
 * from a QuizReport, and banners and animations chosen by comparing scanIndex with the view
 * model's start and end constants. ScanLayout measures its own box, turns that size into a scale
 * factor in dp per design unit, and passes it to showHiveItems, which multiplies every design-unit
 * constant by it. The hive stays empty until the first layout pass stores a positive factor. In
 * the end phase the head cell becomes a tappable animation that invokes endCallback.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import assessment.ColumnInfo
import assessment.QuizReport
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.AiAssessmentViewModel
import kotlin.random.Random

/**
 * Reference canvas in design units; the measured box is compared with this 620 by 433 aspect to
 * pick the scale factor.
 */
private const val DESIGN_WIDTH = 620f
private const val DESIGN_HEIGHT = 433f

/** 头图的直接占位 */
private const val HEAD_SIZE = 56f

/** 六边形坐标网格的间距 */
private const val HEX_SPACING = 63f

/** 蜂窝单元的高度 */
private const val HEX_HEIGHT = 49f

/** 蜂窝单元的宽度 */
private const val CELL_SIZE = 56f
/**
 * Items reuse the cell width, so each cell is drawn 56 by 49 design units before scaling.
 */
private const val ITEM_WIDTH = CELL_SIZE

/**
 * Coordinates handed to BeeHiveLayout as nodeMap: entry 0 is always the head, and entry n goes
 * with the n-th nestData label, so at most nine labels get a cell.
 */
private val HIVE_POSITIONS = listOf(
    // 第一组
    IntPair(-1, 0),
    // 第二组
    IntPair(0, 0), IntPair(0, 1), IntPair(0, 2), IntPair(0, 3), IntPair(0, 4),
    IntPair(0, 5),
    IntPair(2, 1), IntPair(4, 3), IntPair(6, 5)
)

/**
 * A null scanIndex shows neither banner, while the hive treats it as the start phase.
 */
@Composable
fun ScanLayout(data: QuizReport?, scanIndex: Int?, endCallback: () -> Unit) {
    // The display metrics supply the pixels-per-dp factor, so the scale comes out in dp rather
    // than pixels.
    val density = LocalContext.current.resources.displayMetrics
    // Scale factor in dp per design unit. It stays 0 until the first layout callback writes it,
    // and that write triggers a recomposition with the measured value.
    var progress by remember { mutableFloatStateOf(0f) }

    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")
    // The background pulses from full alpha down to 0.1 over 1000 ms and back, forever.
    val shineAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000), repeatMode = RepeatMode.Reverse
        ),
        label = "shine_alpha"
    )

    val isStart = scanIndex == AiAssessmentViewModel.SCAN_START_INDEX
    val isEnd = scanIndex == AiAssessmentViewModel.SCAN_END_INDEX

    Box(
        modifier = Modifier.fillMaxSize().onGloballyPositioned { coordinates ->
            val size = coordinates.size
            val maxWidth = size.width
            val maxHeight = size.height

            // Choosing by aspect always yields the larger of the two ratios, so the design covers
            // the box. Example: 2000 by 866 px at density 2 is wider than 620:433, so progress =
            // 2000 / 620 / 2 ≈ 1.61, where the height ratio would give 1.0.
            val isWidthFit: Boolean = maxWidth.toFloat() / maxHeight > DESIGN_WIDTH / DESIGN_HEIGHT
            if (isWidthFit) {
                progress = (maxWidth.toFloat() / DESIGN_WIDTH / density.density)
            } else {
                progress = (maxHeight.toFloat() / DESIGN_HEIGHT / density.density)
            }
        }
    ) {
        Image(
            painter = painterResource(R.drawable.bg_ai_scan),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().graphicsLayer { alpha = shineAlpha },
            contentScale = ContentScale.Crop
        )

        if (data != null) {
            // The scale is passed in the parameter named density.
            showHiveItems(progress, data,
                scanIndex ?: AiAssessmentViewModel.SCAN_START_INDEX, endCallback)
        }

        // The scanning Lottie loops at the bottom only during the start phase.
        if (isStart) {
            LottieLoopForever(
                assetFileName = "ai_scan.json", modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dp_10)).fillMaxWidth().align(androidx.compose.ui.Alignment.BottomCenter)
            )
        }


        // Start-phase banner: the robot icon sits at the start edge and the text image is shifted
        // 17 dp right and 10 dp down beside it. The text is capped at 20 dp high with a 5.8 aspect
        // ratio.
        AnimatedVisibility(
            modifier = Modifier.fillMaxWidth().align(androidx.compose.ui.Alignment.TopCenter),
            visible = isStart,
            enter = androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.fadeOut()
        ) {
            Box(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_40)).wrapContentSize()
                    .align(androidx.compose.ui.Alignment.TopCenter)
            ) {
                Image(
                    painter = painterResource(R.drawable.img_ai_scan_text),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.dp_17),
                        top = dimensionResource(R.dimen.dp_10)
                    ).sizeIn(maxHeight = dimensionResource(R.dimen.dp_20)).aspectRatio(5.8f),
                    contentScale = ContentScale.Crop
                )

                Image(
                    painter = painterResource(R.drawable.icon_ai_robot),
                    contentDescription = null,
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.dp_33), dimensionResource(R.dimen.dp_33)
                    ).align(androidx.compose.ui.Alignment.CenterStart),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // End-phase banner with the same arrangement, using the finger prompt text at an 8.1
        // aspect ratio.
        AnimatedVisibility(
            modifier = Modifier.fillMaxWidth().align(androidx.compose.ui.Alignment.TopCenter),
            visible = isEnd,
            enter = androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.fadeOut()
        ) {
            Box(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_40)).wrapContentSize()
                    .align(androidx.compose.ui.Alignment.TopCenter)
            ) {
                Image(
                    painter = painterResource(R.drawable.img_ai_finger_text),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.dp_17),
                        top = dimensionResource(R.dimen.dp_10)
                    ).sizeIn(maxHeight = dimensionResource(R.dimen.dp_20)).aspectRatio(8.1f),
                    contentScale = ContentScale.Crop
                )

                Image(
                    painter = painterResource(R.drawable.icon_ai_robot),
                    contentDescription = null,
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.dp_33), dimensionResource(R.dimen.dp_33)
                    ).align(androidx.compose.ui.Alignment.CenterStart),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * The density parameter holds the scale factor from ScanLayout, not the screen density.
 */
@Composable
private fun showHiveItems(
    density: Float, data: QuizReport, scanIndex: Int, endCallback: () -> Unit
) {
    // The head coordinate is added even when nestData is null or empty, so the head cell is always
    // present.
    val positions = mutableListOf(HIVE_POSITIONS[0]) // 需要一直都有的第一个头部
    var count = 0
    // Each nestData entry adds the next coordinate until the table runs out. Example: four entries
    // give five positions, the head plus (0,0) through (0,3); twelve entries stop at ten.
    data.nestData?.forEach {
        count++
        if (count < HIVE_POSITIONS.size) {
            positions.add(HIVE_POSITIONS[count])
        }
    }

    // The list is built first, but nothing is emitted while the scale is not yet positive, which
    // covers the first frame before layout.
    if (density <= 0) return

    // Children are emitted head first, then one box per item, in the same order as the nodeMap
    // entries.
    BeeHiveLayout(
        size = (HEX_SPACING * density).dp,
        nodeMap = positions,
        modifier = Modifier.fillMaxSize()
    ) {

        val itemWidthDp = (ITEM_WIDTH * density).dp
        val itemHeightDp = (HEX_HEIGHT * density).dp

        Box(
            modifier = Modifier.wrapContentSize()
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Min)
        ) {
            // In the end phase the head is a looping finger animation; tapping it calls
            // endCallback, with no ripple since both the interaction source and the indication are
            // null. Other phases show a static head image.
            if (scanIndex == AiAssessmentViewModel.SCAN_END_INDEX) {
                LottieLoopForever(
                    assetFileName = "ai_finger.json",
                    modifier = Modifier.size((HEAD_SIZE * density).dp)
                        .clickable(interactionSource = null, indication = null) { endCallback.invoke() }
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.icon_ai_assessment_head),
                    contentDescription = null,
                    modifier = Modifier.size((HEAD_SIZE * density).dp),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Each item gets its own infinite transition, remembered by its call position within the
        // loop. A random start delay of up to 2999 ms staggers the pulses.
        for (index in 1 until positions.size) {
            val infiniteTransition = rememberInfiniteTransition(label = "item_shine")
            val shineAlpha by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0.3f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000, delayMillis = Random.nextInt(3000)),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "shine_alpha"
            )
            // Items 1, 3 and 5 map to nestData entries 0, 2 and 4.
            val isRed = index == 1 || index == 3 || index == 5
            Box(
                modifier = Modifier.wrapContentSize()
                    .graphicsLayer {
                        // At start every item pulses; afterwards red items stay fully opaque and
                        // only the others keep pulsing.
                        this.alpha = if (scanIndex == AiAssessmentViewModel.SCAN_START_INDEX || !isRed) shineAlpha else 1f
                    }) {

                Image(
                    painter = painterResource(
                        if (scanIndex != AiAssessmentViewModel.SCAN_START_INDEX && isRed) {
                            R.drawable.icon_ai_assess_item_red
                        } else {
                            R.drawable.icon_ai_assess_item_orange
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(itemWidthDp, itemHeightDp),
                    contentScale = ContentScale.Crop
                )

                // index - 1 stays within nestData, because positions gained exactly one entry per
                // nestData element.
                var key = data.nestData?.get(index - 1) ?: ""
                key = ColumnInfo.parseAbilityName(key)

                // The label is centred over the cell in white, sized from the sp_14 dimension and
                // set in the bundled bold font.
                Text(
                    key, modifier = Modifier.wrapContentSize().align(androidx.compose.ui.Alignment.Center), color = Color.White, fontSize = dimensionResource(
                        R.dimen.sp_14
                    ).value.sp, fontFamily = FontFamily(Font(R.font.fzbiaoya_b, FontWeight.Bold))
                )
            }
        }
    }
}
