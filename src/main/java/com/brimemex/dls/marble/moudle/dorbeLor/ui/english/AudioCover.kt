/*
 * Draws an audio playback screen styled as a record player. It shows a full-screen background, a
 * disc with a cover image that spins while playing, a needle that swings onto and off the disc,
 * and a status label. Playback state comes from loadingState on LearningProcessViewModel, cover
 * URLs from pointInfoLive, and the choice of cover from retryCountLive. Every element except the
 * background and label is sized by getScreenScale(), and most are placed relative to the disc
 * reference cd.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.english

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.tagText
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import kotlinx.coroutines.delay

@Composable
fun AudioCover(viewModel: LearningProcessViewModel = viewModel()) {
    // observeAsState yields null until the LiveData emits, so learnInfo and currentSubtitle are
    // read with null in mind below.
    val learnInfo by viewModel.pointInfoLive.observeAsState()
    val isPlaying by viewModel.loadingState
    val currentSubtitle by viewModel.retryCountLive.observeAsState()

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {

        Image(
            painter = painterResource(R.drawable.back_teen_ladder_english_audio_cover),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // cd is the anchor for the cover, the centre hole, the needle and the label, so it must be
        // created before them.
        val cd = createRef()
        Image(
            painter = painterResource(R.drawable.back_teen_ladder_english_audio_cover_cd),
            contentDescription = null,
            modifier = Modifier
                .size((253 * getScreenScale()).dp)
                .constrainAs(cd) {
                    centerTo(parent)
                }
        )

        // Held in remember, so the angle survives recomposition and is not reset on pause; the
        // disc resumes from where it stopped.
        var coverRotation by remember { mutableFloatStateOf(0f) }

        // CD 旋转效果
        LaunchedEffect(isPlaying) {
            // The effect restarts whenever isPlaying changes, which cancels the running loop; when
            // the new value is false the loop exits at once. At 1 degree per 16 ms, a full turn
            // takes about 5.8 s.
            while (isPlaying) {
                delay(16) // ~60fps
                coverRotation += 1f
            }
        }

        // Only an exact 0 selects the video cover; a null value (nothing emitted yet) or any other
        // number selects the englishVideo cover.
        val coverUrl = if (currentSubtitle != 0) {
            learnInfo?.englishVideo?.cover
        } else {
            learnInfo?.video?.cover
        }

        AsyncImage(
            model = coverUrl,
            contentDescription = null,
            modifier = Modifier
                .size((108 * getScreenScale()).dp)
                .constrainAs(createRef()) {
                    centerTo(cd)
                }
                .clip(RoundedCornerShape(50))
                .graphicsLayer {
                    rotationZ = coverRotation
                },
            placeholder = painterResource(R.drawable.pic_placeholder_teen_ladder_english_audio_cover),
            error = painterResource(R.drawable.pic_placeholder_teen_ladder_english_audio_cover),
            contentScale = ContentScale.Crop
        )
        // Drawn after the cover, so this small dark ringed circle sits on top of it at the disc
        // centre as the spindle hole.
        Box(
            Modifier
                .size((22 * getScreenScale()).dp)
                .constrainAs(createRef()) {
                    centerTo(cd)
                }
                .background(Color(0xFF0B172B), shape = RoundedCornerShape(50))
                .border((4 * getScreenScale()).dp, Color(0xFF121212), RoundedCornerShape(50))
        )

        // 0 degrees rests the needle on the disc, and -30 lifts it away. A change partway through
        // animates from the current angle over 500 ms.
        val needleRotation by animateFloatAsState(
            targetValue = if (isPlaying) 0F else -30F,
            animationSpec = tween(500),
            label = "needleRotate"
        )

        Image(
            painter = painterResource(R.drawable.back_teen_ladder_english_audio_cover_cd_needle),
            contentDescription = null,
            modifier = Modifier
                .width((146 * getScreenScale()).dp)
                .height((162 * getScreenScale()).dp)
                .constrainAs(createRef()) {
                    // The needle's start edge sits 186 scaled dp into the 253-wide disc, and its
                    // bottom sits 112 scaled dp above the disc's bottom, so it overlaps the disc's
                    // right side.
                    start.linkTo(cd.start, (186 * getScreenScale()).dp)
                    bottom.linkTo(cd.bottom, (112 * getScreenScale()).dp)
                }
                .graphicsLayer {
                    // The pivot is near the top-right corner (89.6% across, 8% down), so -30
                    // swings the needle counterclockwise about that point.
                    transformOrigin = TransformOrigin(0.896f, 0.08f)
                    rotationZ = needleRotation
                }
        )
        // The label sits 20 scaled dp below the disc; its text and icon both switch with
        // isPlaying.
        tagText(
            article = if (isPlaying) "音频播放中..." else "音频已暂停",
            modifier = Modifier.constrainAs(createRef()) {
                centerHorizontallyTo(parent)
                top.linkTo(cd.bottom, (20 * getScreenScale()).dp)
            },
            leadingIcon = {
                Image(
                    painter = painterResource(if (isPlaying) R.drawable.icon_audio_playing else R.drawable.icon_audio_pausing),
                    contentDescription = null,
                    modifier = Modifier.size((10 * getScreenScale()).dp)
                )
            },
            bottomBarHeight = intToDpPacked(10),
            bottomBarWidth = intToDpPacked(12),
            textSize = intToDpPacked(12),
            textColor = Color(0x61FFFFFF),
            textWeight = FontWeight.Medium
        )
    }

}
