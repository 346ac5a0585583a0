/*
 * Renders one download list item inside a ConstraintLayout scope: a cover, the name, the ladder
 * name, a category tag and a size line, then a block chosen by downloadStatus. Status 1 shows a
 * start button, 3 shows a stop button plus an animated progress bar fed by a DownloadManagerHelper
 * found in ShareDataConfig under the item's url, and 4 shows a completion label with redownload
 * and share actions. The click actions and the progress listener all receive the same
 * downloadStatus, and its value decides which branch the next composition draws. After each
 * composition a SideEffect hands the scope, the start and end constraint sets and the channel to a
 * ConstraintLayoutEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.download

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.onClickAction
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean
import app.download.getBytesDownloaded
import app.download.getSizeDisplay
import kotlinx.coroutines.channels.Channel

/**
 * downloadStatus is the one piece of state that changes the item's layout. The branch it selects
 * decides which refs get constrained and which actions exist.
 */
class ConstraintLayoutContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<ConstraintSet>,
  private val start: MutableState<ConstraintSet?>,
  private val end: MutableState<ConstraintSet?>,
  private val item: DownloadBean,
  private val downloadStatus: MutableIntState
) {
  @Composable
  operator fun invoke() {
    contentTracker.value = Unit
    // Only the first source is recorded. Once compositionSource holds anything other than Unknown,
    // later compositions leave it unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    scope.b0()
    with(scope) {
      // Twelve refs come from a single createRefs call and are used by position rather than by
      // name. For example, bottomRightTextRef anchors the start and stop buttons, and endRef
      // anchors the progress bar.
      val ids = createRefs()
      val startRef = ids.a()
      val leftTitleRef = ids.i()
      val leftSubtitleRef = ids.j()
      val iconTypeRef = ids.k()
      val bottomTextRef = ids.l()
      val bottomRightTextRef = ids.m()
      val startDownloadActionRef = ids.n()
      val stopDownloadActionRef = ids.o()
      val endRef = ids.p()
      val progressBarRef = ids.b()
      val progressValueRef = ids.c()
      val applyRef = ids.d()
      // The same placeholder is used while loading and on error. The 72 by 101 dp cover is cropped
      // to fill and then rounded.
      AsyncImage(
        model = item.cover,
        contentDescription = null,
        placeholder = painterResource(R.drawable.icon_default_placeholder),
        error = painterResource(R.drawable.icon_default_placeholder),
        modifier = Modifier.size(72.dp, 101.dp).constrainAs(startRef, TitleConstraints).clip(RoundedCornerShape(5.dp)),
        contentScale = ContentScale.Crop
      )
      // A null name becomes an empty string. The title is kept to one line and ellipsized, so long
      // names cannot push the rows below it.
      Text(
        item.name ?: "",
        Modifier.constrainAs(leftTitleRef, ItemConstraints(startRef)),
        color = Color(4280363319),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
      Text(
        item.ladderName ?: "",
        Modifier.constrainAs(leftSubtitleRef, SubtitleConstraints2(leftTitleRef)),
        color = Color(4285758088),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
      )
      // A category of 1 shows "讲义". Any other value shows "练习册".
      Text(
        if (item.category == 1){ "讲义" }else{ "练习册"},
        Modifier.constrainAs(iconTypeRef, IconConstraints2(leftSubtitleRef))
          .background(Color(4294309622), RoundedCornerShape(4.dp))
          .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color(4280363319),
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium
      )
      // The size line is constrained against both the title and the subtitle refs.
      Text(
        getSizeDisplay(item),
        Modifier.constrainAs(bottomTextRef, DetailConstraints(leftTitleRef,leftSubtitleRef)),
        color = Color(4290165700),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
      )
      // Values other than 1, 3 and 4, including 0, add no status controls. In those cases only the
      // cover and text rows are laid out.
      when (downloadStatus.intValue) {
        0 -> {

        }

        1 -> {
          Image(
            painterResource(R.drawable.icon_download),
            null,
            Modifier.size(38.dp).constrainAs(bottomRightTextRef, DownloadIconConstraints)
              .background(Color(4294309622), RoundedCornerShape(50))
              .onClickAction(remember(item) {
                StartDownloadAction(item, downloadStatus)
              }),
            contentScale = ContentScale.Inside
          )
        }

        // Status 1 and status 3 both constrain bottomRightTextRef. Only one branch runs per
        // composition, so the ref is never constrained twice.
        3 -> {
          Image(
            painterResource(R.drawable.icon_close_audio_book),
            null,
            Modifier.size(38.dp).constrainAs(bottomRightTextRef, TopBarConstraints)
              .background(Color(4294309622), RoundedCornerShape(50))
              .onClickAction(remember(item) {
                StopDownloadAction(item, downloadStatus)
              }),
            contentScale = ContentScale.Inside
          )
          // progress part
          val progress = remember {
            // This value is computed once when the branch is entered, and the listener updates it
            // afterwards. For example, 512000 bytes downloaded with size 1000 gives 512000 /
            // 1024000 = 0.5.
            mutableFloatStateOf(getBytesDownloaded(item) / (item.size.toFloat() * 1024))
          }
          // Each new progress value is animated over 1000 ms rather than applied at once.
          val animatedProgress = animateFloatAsState(
            progress.floatValue,
            tween(durationMillis = 1000),
            label = ""
          )
          val downloadManagerHelper =
            ShareDataConfig.getDataMap()[item.url] as DownloadManagerHelper?
          // without a running helper for this url the item falls back to status 1
          if (downloadManagerHelper != null) {
            // Every recomposition of this branch sets a fresh DownloadProgressListener on the
            // helper, wrapping the same progress and downloadStatus states.
            downloadManagerHelper.setDownloadListener(DownloadProgressListener(progress, downloadStatus))
          } else {
            // Writing downloadStatus during composition recomposes the item into the status 1
            // branch. The start button then replaces the progress bar.
            downloadStatus.intValue = 1
          }
          // The bar reads the animated value, not the raw progress, so jumps from the listener
          // appear as smooth motion. It is constrained between the title and the stop button.
          LinearProgressIndicator(
            progress = ProgressProvider(animatedProgress),
            modifier = Modifier.constrainAs(endRef, ProgressConstraints(leftTitleRef, bottomRightTextRef)).clip(RoundedCornerShape(50)),
            color = Color(4281258328),
            trackColor = Color(4294309622),
            strokeCap = StrokeCap.Companion.b(),
            gapSize = 0.dp,
            drawStopIndicator = EmptyStopIndicator
          )
          // The label uses the same animated value as the bar, so the two stay in step. The value
          // is truncated: 0.456 becomes 45 and shows "45%".
          val progressValue = (animatedProgress.value * 100).toInt()
          Text(
            progressValue.toString() + "%",
            Modifier.constrainAs(progressBarRef, DownloadProgressLabel(bottomTextRef, endRef)),
            color = Color(4281258328),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
          )
          // end progress part
        }

        4 -> {
          // "下载完成" is the anchor for the divider and the redownload text that follow it.
          Text(
            "下载完成",
            Modifier.constrainAs(startDownloadActionRef, StatusConstraints(leftTitleRef,bottomTextRef)),
            color = Color(4281258328),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
          )
          VerticalDivider(
            Modifier.size(0.5f.dp,11.dp).constrainAs(progressValueRef, ButtonConstraints(startDownloadActionRef)),
            0.5f.dp, Color(4293519849)
          )
          Text(
            "重新下载",
            Modifier.constrainAs(applyRef, ApplyConstraints(startDownloadActionRef,progressValueRef))
              .onClickAction(RedownloadAction(item, downloadStatus)),
            color = Color(4285758088),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
          )
          // The WeChat icon and the "分享" text sit in one Row, so the whole 70 by 32 dp pill is a
          // single click target for ShareAction.
          Row(
            modifier = Modifier.size(70.dp,32.dp).constrainAs(stopDownloadActionRef, ShareButtonConstraints)
              .background(Color(4292669152), RoundedCornerShape(50))
              .onClickAction(remember(item) {
                ShareAction(item)
              }),
            verticalAlignment = Alignment.CenterVertically
          ) {
            Image(
              painterResource(R.drawable.wechat),
              null,
              Modifier.padding(start = 4.dp).size(24.dp)
            )
            Text(
              "分享",
              Modifier.padding(start = 4.dp),
              color = Color(4280363319),
              fontSize = 13.sp,
              fontWeight = FontWeight.Normal
            )
          }
        }
      }
    }
    // remember(scope, channel) keeps one effect object while those two stay the same, and
    // SideEffect runs it after every successful composition. start and end are passed as state
    // holders, so the effect can read their values at the time it runs.
    SideEffect(remember(scope,channel) {
      ConstraintLayoutEffect(scope, start, end,channel)
    })
  }
}
