/*
 * Builds an audio book detail screen by declaring every child and its constraints inside a
 * supplied ConstraintLayout scope. The layers are a full-screen background, a back button, a
 * header image, a cover with title and play and episode counts, a translucent rounded panel
 * holding a caption list, a program-list header with a play button, and a scrolling episode list.
 * Each invocation marks the tracked content state, resets the scope, recreates references and
 * re-declares all constraints. It then compares the scope's helper hash before and after, so the
 * owner is told when helpers changed. The file-level suppression is what lets this code call scope
 * members such as helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.doubleToSpSize
import com.brimemex.dls.marble.compose.support.scaleStateInitialValue
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import kotlinx.coroutines.delay

/**
 * Holds the scope, the shared state holders and the fragment for one screen. invoke must run
 * during composition as the content of the ConstraintLayout that owns scope and contentTracker,
 * because it writes to both.
 */
private class ContentRootConstraintLayoutBlock(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: NewsAudioBookFragment,
    private val audioBookResult: State<AudioBookResult?>,
    private val audioPlayVM: MutableState<AudioPlayViewModel?>,
    private val currentIndex: State<Int?>,
    private val hasProcessedInitialPosition: MutableState<Boolean>
) {
    /**
     * The order matters. The tracker write and the hash capture come before reset, and every
     * constraint is declared after it, so the hash check at the end compares the previous helpers
     * with the ones this pass produced.
     */
    @Composable
    operator fun invoke() {
        // 通知测量策略内容已重新组合
        contentTracker.value = Unit
        // 记录辅助约束的哈希，用于判断组合后是否发生变化
        val presetsLayoutSize = scope.helpersHashCode
        // 清空历史布局描述
        scope.reset()
        // Runs inside the scope so createRefs, createRef and constrainAs all register with the
        // same scope that was just reset.
        with(scope) {
            // Fresh references are created on every pass. Because the scope was reset, constraints
            // declared earlier do not carry over.
            val (
                backgroundImageLayout,
                topImageLayout,
                middleBackgroundLayout,
                coverLayout,
                titleLayout,
                playImageLayout,
                playTextLayout,
                dividerLayout,
                jiLayout,
                thumbnailLayout,
                lineLayout,
                captionListLayout,
                indexImageLayout,
                indexTextLayout,
                playButtonLayout,
                subtitleTextLayout
            ) = createRefs()

            // Drawn first, so it sits behind everything else. It has no constrainAs, so it stays
            // at the parent's top-start and fills the parent through fillMaxSize.
            Image(
                painter = painterResource(id = R.drawable.back_teen_ladder_news),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The icon size scales with scaleStateInitialValue, for example 1.5 gives 48 dp. Each
            // tap builds a new BackPressHandler for the fragment and invokes it.
            Image(
                painter = painterResource(id = R.drawable.icon_back_white_dark),
                contentDescription = null,
                modifier = Modifier
                    .size((32 * scaleStateInitialValue).dp)
                    .constrainAs(backgroundImageLayout) {
                        top.linkTo(parent.top, margin = 12.dp)
                        start.linkTo(parent.start, margin = 12.dp)
                    }
                    .clickWithSound { BackPressHandler(fragment)() },
            )
            // Linking both start and end to the parent with fillToConstraints stretches the header
            // to the full parent width, while its height comes from the image itself.
            Image(
                painter = painterResource(id = R.drawable.back_news_audio_book_top),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(topImageLayout) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            )
            // This invisible spacer runs from the header's bottom to the parent's bottom at full
            // width. The cover and the panel below are positioned against its top.
            Spacer(modifier = Modifier
                .constrainAs(middleBackgroundLayout) {
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    linkTo(
                        top = topImageLayout.bottom,
                        bottom = parent.bottom,
                        start = parent.start,
                        end = parent.end,
                    )
                })

            // The cover is a fixed 56 by 75 dp box that does not scale, while its border width and
            // corner radius do. When no result is loaded, the model is null.
            AsyncImage(
                model = audioBookResult.value?.cover,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(coverLayout) {
                        top.linkTo(middleBackgroundLayout.top, margin = 12.dp)
                        start.linkTo(middleBackgroundLayout.start, margin = 12.dp)
                        width = Dimension.value(56.dp)
                        height = Dimension.value(75.dp)
                    }
                    .border(
                        (scaleStateInitialValue * 1f).dp,
                        Color.White,
                        RoundedCornerShape((scaleStateInitialValue * 3f).dp)
                    )
                    .clip(RoundedCornerShape((scaleStateInitialValue * 3f).dp)),
                contentScale = ContentScale.Crop,
            )
            // 标题
            Text(
                text = audioBookResult.value?.title ?: "",
                modifier = Modifier
                    .constrainAs(titleLayout) {
                        // Top-aligned with the cover, so the title and the play-count row bracket
                        // the cover's height.
                        top.linkTo(coverLayout.top)
                        start.linkTo(coverLayout.end, margin = 12.dp)
                    },
                color = Color(0xFF333333),
                fontSize = 14.doubleToSpSize(),
                fontWeight = FontWeight.Bold
            )
            // This refers to playTextLayout, which is declared further down. That works because
            // all references already exist, and the icon is centred vertically on that text.
            Image(
                painter = painterResource(id = R.drawable.icon_news_audio_book_play_times),
                contentDescription = null,
                modifier = Modifier
                    .size((10 * scaleStateInitialValue).dp)
                    .constrainAs(playImageLayout) {
                        top.linkTo(playTextLayout.top)
                        bottom.linkTo(playTextLayout.bottom)
                        start.linkTo(titleLayout.start)
                    },
            )
            // When the result or its playTimes is null, the count passed to formatCount falls back
            // to 0.
            Text(
                text = "播放${TextFormatUtils.formatCount(audioBookResult.value?.playTimes ?: 0, 10000, "万")}次",
                modifier = Modifier
                    .constrainAs(playTextLayout) {
                        // The row hangs from the cover's bottom, opposite the title at the cover's
                        // top.
                        bottom.linkTo(coverLayout.bottom)
                        start.linkTo(playImageLayout.end, margin = 4.dp)
                    },
                color = Color(0xFFF98415),
                fontSize = 10.doubleToSpSize(),
                fontWeight = FontWeight.Normal
            )
            // A 1 by 9 dp separator, both sides scaled, centred on the play-count text and spaced
            // 8 dp after it.
            Divider(
                modifier = Modifier
                    .size(width = (1f * scaleStateInitialValue).dp, height = (scaleStateInitialValue * 9f).dp)
                    .constrainAs(dividerLayout) {
                        top.linkTo(playTextLayout.top)
                        bottom.linkTo(playTextLayout.bottom)
                        start.linkTo(playTextLayout.end, margin = 8.dp)
                    },
                thickness = (1f * scaleStateInitialValue).dp,
                color = Color(0xFFB8DFF0)
            )
            // 集数文本
            Text(
                text = "共${audioBookResult.value?.totalItems ?: ""}集",
                modifier = Modifier
                    .constrainAs(jiLayout) {
                        // This follows the divider. When totalItems is missing, the text shows
                        // nothing between the two characters.
                        start.linkTo(dividerLayout.end, margin = 8.dp)
                        top.linkTo(playTextLayout.top)
                        bottom.linkTo(playTextLayout.bottom)
                    },
                color = Color(0xFFF98415),
                fontSize = 10.doubleToSpSize(),
                fontWeight = FontWeight.Normal
            )
            // 列表区域背景
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier.constrainAs(thumbnailLayout) {
                    // The panel starts 100 dp below the spacer's top and reaches the parent's
                    // bottom at full width. Several later children are inset from it.
                    linkTo(
                        top = middleBackgroundLayout.top,
                        bottom = parent.bottom,
                        start = parent.start,
                        end = parent.end,
                        topMargin = 100.dp
                    )
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }.background(Color(0x33000000), RoundedCornerShape((scaleStateInitialValue * 18f).dp))
            )
            Divider(
                modifier = Modifier
                    .constrainAs(lineLayout) {
                        // The rule sits 40 dp below the panel's top with 12 dp side insets. The
                        // caption list above it and the list header below it both hang off this
                        // line.
                        top.linkTo(thumbnailLayout.top, margin = 40.dp)
                        start.linkTo(thumbnailLayout.start, margin = 12.dp)
                        end.linkTo(thumbnailLayout.end, margin = 12.dp)
                        width = Dimension.fillToConstraints
                    },
                thickness = (1f * scaleStateInitialValue).dp,
                color = Color(0x14FFFFFF)
            )
            LazyColumn(modifier = Modifier
                .constrainAs(captionListLayout) {
                    // The caption list occupies the band between the panel's top and the rule, 8
                    // dp in from each side.
                    linkTo(
                        top = thumbnailLayout.top,
                        bottom = lineLayout.top,
                        start = thumbnailLayout.start,
                        end = thumbnailLayout.end,
                        startMargin = 8.dp,
                        endMargin = 8.dp
                    )
                    width = Dimension.fillToConstraints
                    // preferredWrapContent lets the list take its content height while the top and
                    // bottom links still bound it.
                    height = Dimension.preferredWrapContent
                }) {
                // The State object is passed rather than its value, and the resulting block is
                // applied to this LazyColumn's list scope.
                AudioBookLazyContent(this@ContentRootConstraintLayoutBlock.audioBookResult)(this)
            }
            Image(
                painter = painterResource(id = R.drawable.icon_news_audio_book_list),
                contentDescription = null,
                modifier = Modifier
                    .size((14 * scaleStateInitialValue).dp)
                    .constrainAs(indexImageLayout) {
                        // Positioned 8 dp below the rule and aligned with the rule's left inset.
                        top.linkTo(lineLayout.top, margin = 8.dp)
                        start.linkTo(thumbnailLayout.start, margin = 12.dp)
                    }
            )
            Text(
                text = "节目列表",
                modifier = Modifier.constrainAs(indexTextLayout) {
                    start.linkTo(indexImageLayout.end, margin = 8.dp)
                    top.linkTo(indexImageLayout.top)
                    bottom.linkTo(indexImageLayout.bottom)
                },
                color = Color(0xDEFFFFFF),
                fontSize = 11.doubleToSpSize(),
                fontWeight = FontWeight.Bold
            )

            // RoundedCornerShape(50) is a 50 percent radius, so the 60 by 21 dp button has fully
            // rounded ends. Its bottom lines up with the list icon's bottom.
            Row(
                modifier = Modifier
                    .size((60 * scaleStateInitialValue).dp, (21 * scaleStateInitialValue).dp)
                    .constrainAs(playButtonLayout) {
                        bottom.linkTo(indexImageLayout.bottom)
                        end.linkTo(thumbnailLayout.end, margin = 12.dp)
                    }
                    .background(Color(0x33FFFFFF), RoundedCornerShape(50))
                    .clickWithSound { PlayButtonClickHandler(fragment, audioBookResult, audioPlayVM)() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "开始播放",
                    color = Color(0xDEFFFFFF),
                    fontSize = 9.doubleToSpSize(),
                    fontWeight = FontWeight.Bold
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_news_audio_play_play),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = (scaleStateInitialValue * 3f).dp)
                        .size((scaleStateInitialValue * 9f).dp)
                )
            }

            // When updatedItems is null, only the surrounding text remains.
            Text(
                text = "已更新${audioBookResult.value?.updatedItems ?: ""}期",
                modifier = Modifier.constrainAs(subtitleTextLayout) {
                    top.linkTo(indexImageLayout.bottom, margin = 6.dp)
                    start.linkTo(indexImageLayout.start)
                },
                color = Color(0xDEFFFFFF),
                fontSize = 10.doubleToSpSize(),
                fontWeight = FontWeight.Bold
            )
            // Remembered at this position in the composition, so the scroll position survives
            // recomposition and the effect below can drive it.
            val listState = rememberLazyListState()
            // The destructured set above already uses sixteen references, so this list gets its
            // reference separately.
            val audioListLayout = createRef()
            LazyColumn(
                modifier = Modifier
                    .constrainAs(audioListLayout) {
                        // The list fills from 4 dp under the subtitle down to the panel's bottom,
                        // and horizontally between the rule's inset ends.
                        linkTo(
                            top = subtitleTextLayout.bottom,
                            bottom = thumbnailLayout.bottom,
                            start = lineLayout.start,
                            end = lineLayout.end,
                            topMargin = 4.dp
                        )
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clip(RoundedCornerShape(bottomEnd = (18f * scaleStateInitialValue).dp))
                    .padding(bottom = (8 * scaleStateInitialValue).dp),
                state = listState
            ) {
                // The view model holder and fragment are handed over so each row reads the current
                // view model itself.
                AudioBookItems(audioPlayVM, fragment)(this)
            }
            // The effect relaunches whenever the index changes, but the flag limits it to one
            // scroll. With null it returns and the flag stays false. With 5 it waits, scrolls to
            // item 5 and sets the flag. A later 7 returns at once. If the effect is cancelled
            // during the delay, the flag stays false and a later index can still scroll.
            LaunchedEffect(currentIndex.value) {
                val index = currentIndex.value
                if (index == null || hasProcessedInitialPosition.value) return@LaunchedEffect
                delay(100)
                listState.animateScrollToItem(index)
                hasProcessedInitialPosition.value = true
            }
        }
        // If declaring the children changed the helper hash, onHelpersChanged is scheduled through
        // SideEffect so it runs after this composition is applied, not during it.
        if (scope.helpersHashCode != presetsLayoutSize) {
            SideEffect(onHelpersChanged)
        }
    }
}
