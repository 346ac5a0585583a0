/*
 * Composes a news audio card inside a constraint layout: a cropped cover image, a title
 * constrained against that image and, for the item currently playing, a badge row. Each
 * composition writes contentTracker, the state that ConstraintLayoutMeasurePolicy reads, and the
 * first composition also marks the composition source as Content. References are reset and
 * recreated on every pass. One remembered HazeState links the cover, which acts as the haze
 * source, to the badge, which draws the haze effect. A SideEffect then runs the constraint effect
 * after each successful composition.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.pxToDp
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.channels.Channel
import newsaudio.NewsAudioItem

internal class NewsAudioPlayConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<Unit>,
    private val end: MutableState<Unit>,
    private val item: NewsAudioItem,
    private val audioBookResult: State<AudioBookResult?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the state that the measure policy reads during measure, which ties this content's
        // recomposition to remeasurement.
        contentTracker.value = Unit
        // Only a source that is still Unknown is changed to Content, so any value set earlier is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs, so references are handed out from the start on
        // each composition and do not build up across recompositions.
        scope.reset()
        // Destructuring takes exactly three refs, one each for the image, the title and the
        // playing badge.
        val (image, text, playing) = scope.createRefs()
        // HazeState is remembered so that the source and the effect share one instance across
        // recompositions.
        val hazeState = remember { HazeState() }

        with(scope) {
            // The cover registers with hazeState as the source that the badge's hazeEffect reads,
            // and its null contentDescription marks it as decorative.
            AsyncImage(
                model = item.cover,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(image, remember { AlbumTitleConstraints })
                    .hazeSource(hazeState),
                contentScale = ContentScale.Crop
            )
            // A null title becomes the empty string, and text longer than two lines ends in an
            // ellipsis. The constraint block is remembered with image as its key, so it is rebuilt
            // only when that ref changes.
            Text(
                text = item.title ?: "",
                modifier = Modifier.constrainAs(text, remember(image) { AlbumSubtitleConstraints(image) }),
                color = Color.White,
                fontSize = 11.intToDpPacked(),
                fontWeight = FontWeight.Medium,
                lineHeight = 16.intToDpPacked(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Badge shown only on the item that is currently playing
            if (audioBookResult.value?.id == item.id) {
                // A null result gives a null id, which matches only an item whose id is also null.
                // Sizes of 18 and 4 are multiplied by pxToDp() before being converted to dp, and
                // HazeEffectConfigurer is remembered once with no key.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((18 * pxToDp()).dp)
                        .constrainAs(playing, remember(image) { AudioCardConstraintBlock(image) })
                        .hazeEffect(hazeState, block = remember { HazeEffectConfigurer })
                        .background(Color(0x80000000)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon size of 14 is scaled by pxToDp() in the same way as the row height.
                    Image(
                        painter = painterResource(id = R.drawable.icon_news_audio_play_playing),
                        contentDescription = null,
                        modifier = Modifier.size((14 * pxToDp()).dp)
                    )
                    Text(
                        text = "在听",
                        modifier = Modifier.padding(start = (4 * pxToDp()).dp),
                        color = Color(0xFFFFDF38),
                        fontSize = 9.intToDpPacked(),
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
        // The effect is remembered with only scope and channel as keys, so start and end are
        // captured when it is first built, and a change to them alone does not rebuild it.
        SideEffect(remember(scope, channel) { NewsAudioPlayFragmentConstraintEffect(scope, start, end, channel) })
    }
}
