/*
 * Draws one download list entry inside a ConstraintLayout scope, as a composable function object.
 * The cover, name, secondary name, category tag and size are always drawn; the area on the right
 * depends on the integer download status. Status 1 adds a start button. Status 3 adds a stop
 * button plus an animated progress bar and percentage, fed by a helper found by the item's URL.
 * Status 4 adds a completed label, a redownload action and a share button, and 0 or any other
 * value adds nothing. The start, stop and redownload actions and the progress listener all receive
 * the same MutableIntState, so any write to it changes which branch the next recomposition draws.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean
import app.download.getBytesDownloaded
import app.download.getSizeDisplay

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: DownloadBean,
    private val downloadStatus: MutableIntState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the tracker state on every invocation, which ties this content to whatever reads
        // that state in the enclosing layout.
        contentTracker.value = Unit
        // The helper hash must be read before reset() clears the scope, so the value after
        // composing can be compared against it.
        val helpers = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // All twelve references are created on every pass, but several are attached only in
            // some status branches, for example caption only for 1 and 3 and topBar only for 4.
            val (itemRoot, title, subtitle, icon, detail, caption, topBar, bottomBar, progressIndicatorRef, text, text1, text2) = scope.createRefs()
            AsyncImage(
                model = item.getCover(),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp, 101.dp)
                    .constrainAs(itemRoot, TitleConstraints::applyConstraints)
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.icon_default_placeholder),
                error = painterResource(id = R.drawable.icon_default_placeholder)
            )
            Text(
                text = item.getName() ?: "",
                modifier = Modifier.constrainAs(title, ItemConstraints(itemRoot)),
                color = Color(0xFF212937),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = item.getLadderName() ?: "",
                modifier = Modifier.constrainAs(subtitle, SubtitleConstraints2(title)),
                color = Color(0xFF737A88),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            // Category 1 gets the first label and any other category value, including unexpected
            // ones, gets the second.
            val label =
                if (item.getCategory() == 1) "讲义" else "练习册"
            Text(
                text = label,
                modifier = Modifier
                    .constrainAs(icon, IconConstraints2(subtitle))
                    .background(Color(0xFFF5F6F6), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(0xFF212937),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = item.getSizeDisplay(),
                modifier = Modifier.constrainAs(detail, DetailConstraints(title, subtitle)),
                color = Color(0xFFB6BBC4),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            // Reading intValue here subscribes this composition to the status, so a write from a
            // click action or the progress listener recomposes into another branch.
            when(downloadStatus.intValue){
                0 -> {}

                1 -> {
                    Image(
                        painter = painterResource(R.drawable.icon_download),
                        contentDescription = null,
                        modifier = Modifier
                            .size(38.dp)
                            .constrainAs(caption, CaptionConstraints::applyConstraints)
                            .background(color = Color(0xFFF5F6F6), shape = RoundedCornerShape(50))
                            .clickWithSound(StartDownloadAction( item, downloadStatus)),
                        contentScale = ContentScale.Inside
                    )
                }

                3 -> {
                    Image(
                        painter = painterResource(R.drawable.icon_close_audio_book),
                        contentDescription = null,
                        modifier = Modifier
                            .size(38.dp)
                            .constrainAs(caption, TopBarConstraints)
                            .background(color = Color(0xFFF5F6F6), shape = RoundedCornerShape(50))
                            .clickWithSound(StopDownloadAction(item,downloadStatus)),
                        contentScale = ContentScale.Inside
                    )

                    // Without a key, remember computes the starting fraction once, when this
                    // branch first enters composition; later changes arrive only through the
                    // listener writing progressState. For example, 1048576 bytes downloaded with
                    // getSize() returning 2048 gives 1048576 / 2097152 = 0.5.
                    val progressState = remember {
                        mutableFloatStateOf(item.getBytesDownloaded() / (item.getSize() *1024f))
                    }
                    // Each new target is reached over a 1000 ms tween, so the bar and the
                    // percentage text both follow the animated value rather than the raw one.
                    val progress by animateFloatAsState(
                        targetValue = progressState.floatValue,
                        animationSpec = tween(1000),
                        label = ""
                    )
                    // The safe-typed cast still throws if the map holds a non-null value of
                    // another type; a missing entry yields null.
                    val helper = ShareDataConfig.dataMap[item.getUrl()] as DownloadManagerHelper?
                    if (helper != null) {
                        // The listener is reassigned on every recomposition of this branch, so the
                        // helper always reports into the current progressState.
                        helper.progressListener = DownloadProgressListener(progressState,downloadStatus)
                    }else{
                       // With no helper for this URL, the status is written during composition,
                       // and the entry recomposes showing the start button.
                       downloadStatus.intValue = 1
                    }
                    LinearProgressIndicator(
                        progress = {
                            progress
                        },
                        modifier = Modifier
                            .constrainAs(progressIndicatorRef, ProgressConstraints(title, caption))
                            .clip(RoundedCornerShape(50)),
                        color = Color(0xFF2ED158),
                        trackColor = Color(0xFFF5F6F6),
                        strokeCap = StrokeCap.Round,
                        gapSize = 0.dp,
                        drawStopIndicator = {}
                    )
                    // toInt() truncates, so an animated value of 0.456 shows as 45%.
                    Text(
                        text = "${(progress * 100).toInt()}%",
                        modifier = Modifier.constrainAs(text, ProgressProvider(detail,progressIndicatorRef)),
                        color = Color(0xFF2ED158),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

                // The label, the divider and the redownload text form a horizontal chain: the
                // divider and the text each use ContentConstraints or DividerConstraints relative
                // to the label.
                4 -> {
                    Text(
                        text = "下载完成",
                        modifier = Modifier.constrainAs(topBar, CompletedTextConstraints(title, detail)),
                        color = Color(0xFF2ED158),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )

                    VerticalDivider(
                        modifier = Modifier
                            .size(0.5.dp, 11.dp)
                            .constrainAs(text1, DividerConstraints(topBar)),
                        thickness = 0.5.dp,
                        color = Color(0xFFE9E9E9)
                    )
                    Text(
                        text = "重新下载",
                        modifier = Modifier
                            .constrainAs(text2, ContentConstraints(topBar, text1))
                            .clickWithSound(RedownloadAction(item,downloadStatus)),
                        color = Color(0xFF737A88),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )

                    // This fixed 70 by 32 dp pill holds an icon and text with 4 dp start padding
                    // each, and one click on it triggers ShareAction for the item.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .size(70.dp, 32.dp)
                            .constrainAs(bottomBar, ShareButtonConstraints)
                            .background(color = Color(0xFFDCEEE0), shape = RoundedCornerShape(50))
                            .clickWithSound(ShareAction(item))
                    ) {
                        Image(
                            painter = painterResource(R.drawable.wechat),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(24.dp),
                        )
                        Text(
                            text = "分享",
                            modifier = Modifier.padding(start = 4.dp),
                            color = Color(0xFF212937),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        )

                    }
                }

                else -> {}
            }
        }

        // A different hash means this pass added or removed helpers. SideEffect then calls
        // onHelpersChanged only after the composition is applied, not during it.
        if (scope.helpersHashCode != helpers) {
            SideEffect(onHelpersChanged)
        }
    }
}
