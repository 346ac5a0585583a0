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
import androidx.constraintlayout.compose.Dimension
import app.download.getBytesDownloaded
import app.download.getSizeDisplay
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

/**
 * One row of the materials list: cover, name, ladder, kind (handout or workbook) and size, and by
 * [downloadStatus] the download button (1), the progress with a stop button (3), or the finished
 * state with re-download and share (4). Status 0 shows no action.
 */
@Composable
fun ConstraintLayoutScope.ItemRootDocument(item: DownloadBean, downloadStatus: MutableIntState) {
    val (cover, title, subtitle, kind, size, action, progressBar, percent) = createRefs()
    val (doneText, divider, redownload, share) = createRefs()
    AsyncImage(
        model = item.cover,
        contentDescription = null,
        modifier = Modifier
            .size(72.dp, 101.dp)
            .constrainAs(cover) {
                start.linkTo(parent.start, margin = 12.dp)
                centerVerticallyTo(parent)
            }
            .clip(RoundedCornerShape(5.dp)),
        contentScale = ContentScale.Crop,
        placeholder = painterResource(id = R.drawable.icon_default_placeholder),
        error = painterResource(id = R.drawable.icon_default_placeholder)
    )
    Text(
        text = item.name ?: "",
        modifier = Modifier.constrainAs(title) {
            top.linkTo(cover.top)
            start.linkTo(cover.end, margin = 12.dp)
            end.linkTo(parent.end, margin = 12.dp)
            width = Dimension.fillToConstraints
        },
        color = Color(0xFF212937),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    Text(
        text = item.ladderName ?: "",
        modifier = Modifier.constrainAs(subtitle) {
            top.linkTo(title.bottom, margin = 4.dp)
            start.linkTo(title.start)
        },
        color = Color(0xFF737A88),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )
    // Category 1 is a handout; any other value is a workbook.
    Text(
        text = if (item.category == 1) "讲义" else "练习册",
        modifier = Modifier
            .constrainAs(kind) {
                top.linkTo(subtitle.bottom, margin = 6.dp)
                start.linkTo(subtitle.start)
            }
            .background(Color(0xFFF5F6F6), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color(0xFF212937),
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium
    )
    Text(
        text = item.getSizeDisplay(),
        modifier = Modifier.constrainAs(size) {
            bottom.linkTo(cover.bottom)
            start.linkTo(title.start)
        },
        color = Color(0xFFB6BBC4),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
    when (downloadStatus.intValue) {
        1 -> Image(
            painter = painterResource(R.drawable.icon_download),
            contentDescription = null,
            modifier = Modifier
                .size(38.dp)
                .constrainAs(action) {
                    end.linkTo(parent.end, margin = 12.dp)
                    bottom.linkTo(cover.bottom)
                }
                .background(color = Color(0xFFF5F6F6), shape = RoundedCornerShape(50))
                .clickWithSound(StartDownloadAction(item, downloadStatus)),
            contentScale = ContentScale.Inside
        )

        3 -> {
            Image(
                painter = painterResource(R.drawable.icon_close_audio_book),
                contentDescription = null,
                modifier = Modifier
                    .size(38.dp)
                    .constrainAs(action) {
                        end.linkTo(parent.end, margin = 12.dp)
                        bottom.linkTo(cover.bottom)
                    }
                    .background(color = Color(0xFFF5F6F6), shape = RoundedCornerShape(50))
                    .clickWithSound(StopDownloadAction(item, downloadStatus)),
                contentScale = ContentScale.Inside
            )
            // Seeded from the bytes downloaded so far (size is in KB); the helper's listener
            // moves it on.
            val progressState = remember {
                mutableFloatStateOf(item.getBytesDownloaded() / (item.size * 1024f))
            }
            val progress by animateFloatAsState(
                targetValue = progressState.floatValue,
                animationSpec = tween(1000),
                label = ""
            )
            val helper = ShareDataConfig.dataMap[item.url] as DownloadManagerHelper?
            if (helper != null) {
                helper.progressListener = DownloadProgressListener(progressState, downloadStatus)
            } else {
                // No download runs for this url any more: back to the download button.
                downloadStatus.intValue = 1
            }
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .constrainAs(progressBar) {
                        start.linkTo(title.start)
                        end.linkTo(action.start, margin = 12.dp)
                        centerVerticallyTo(action)
                        width = Dimension.fillToConstraints
                    }
                    .clip(RoundedCornerShape(50)),
                color = Color(0xFF2ED158),
                trackColor = Color(0xFFF5F6F6),
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
            Text(
                text = "${(progress * 100).toInt()}%",
                modifier = Modifier.constrainAs(percent) {
                    start.linkTo(size.end, margin = 8.dp)
                    bottom.linkTo(size.bottom)
                },
                color = Color(0xFF2ED158),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }

        4 -> {
            Text(
                text = "下载完成",
                modifier = Modifier.constrainAs(doneText) {
                    start.linkTo(size.end, margin = 8.dp)
                    bottom.linkTo(size.bottom)
                },
                color = Color(0xFF2ED158),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            VerticalDivider(
                modifier = Modifier
                    .size(0.5.dp, 11.dp)
                    .constrainAs(divider) {
                        start.linkTo(doneText.end, margin = 8.dp)
                        centerVerticallyTo(doneText)
                    },
                thickness = 0.5.dp,
                color = Color(0xFFE9E9E9)
            )
            Text(
                text = "重新下载",
                modifier = Modifier
                    .constrainAs(redownload) {
                        start.linkTo(divider.end, margin = 8.dp)
                        centerVerticallyTo(doneText)
                    }
                    .clickWithSound(RedownloadAction(item, downloadStatus)),
                color = Color(0xFF737A88),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .size(70.dp, 32.dp)
                    .constrainAs(share) {
                        end.linkTo(parent.end, margin = 12.dp)
                        bottom.linkTo(cover.bottom)
                    }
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
