/*
 * Draws one album cell: a cropped cover image centred in the parent, with a bold white title of up
 * to two lines laid over the cover's lower edge. The track whose id equals the current audiobook
 * result's id also gets a blurred badge on a half-transparent black background, holding a playing
 * icon and a label. The cover is registered as the haze source and the badge reads the same
 * remembered HazeState, so the badge blurs what the cover draws.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.certificate.AudioTrack2
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.sp
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource

@Composable
fun ConstraintLayoutScope.ConstraintLayoutContent(item: AudioTrack2, audioBookResult: State<AudioBookResult?>) {
    val (coverPic, title, subTitle) = createRefs()

    // Remembered per cell so that the source and effect modifiers below share one state across
    // recompositions.
    val hazeState = remember { HazeState() }
    AsyncImage(
        model = item.cover,
        contentDescription = null,
        modifier = Modifier
            .constrainAs(coverPic) { centerTo(parent) }
            .hazeSource(hazeState),
        contentScale = ContentScale.Crop,
    )
    Text(
        text = item.title ?: "",
        modifier = Modifier.constrainAs(title) {
            // The title's bottom sits 11 scaled dp above the cover's bottom, for example 22dp when
            // getScreenScale() returns 2. Linking its start and end to the cover keeps it centred
            // within the cover's width.
            bottom.linkTo(coverPic.bottom, Dp(11 * getScreenScale()))
            start.linkTo(coverPic.start)
            end.linkTo(coverPic.end)
        },
        color = Color.White,
        fontSize = sp(11),
        fontWeight = FontWeight.Bold,
        lineHeight = sp(16),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )

    // Mark the item that is currently playing
    if (audioBookResult.value?.id == item.id) {
        // Reading audioBookResult.value inside the cell makes it recompose when the playing result
        // changes. If the state holds null, the check passes only for an item whose id is also
        // null.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dp(18 * getScreenScale()))
                .constrainAs(subTitle) {
                    // The badge's top is tied to the cover's bottom, so the badge begins where the
                    // cover ends. It spans the full width at 18 scaled dp high.
                    top.linkTo(coverPic.bottom)
                    centerHorizontallyTo(parent)
                }
                .hazeEffect(state = hazeState) { blurEnabled = true }
                .background(Color(0x80000000)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.width(Dp(14 * getScreenScale())),
                painter = painterResource(R.drawable.icon_news_audio_play_playing),
                contentDescription = null
            )
            // The label is indented 4 scaled dp from the icon and drawn at 9 sp in an opaque
            // colour.
            Text(
                modifier = Modifier.padding(start = Dp(4 * getScreenScale())),
                text = "在听",
                color = Color(0xffffdf38),
                fontSize = sp(9),
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
