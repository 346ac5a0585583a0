/*
 * Renders each work of the given AiLadderWorkResultDateItem as a card inside a FlowRow, about two
 * cards per row. A card shows a text card, a media card, or waiting text, chosen from the work's
 * completion status and AI type. A red reminder dot is overlaid while the work's reminder flag is
 * set. Tapping a card whose status is SUCCESS first logs an analytics event with the activity's
 * ladder id, then tries to open the work's link. If the link does not open, an upgrade-prompt
 * toast appears; otherwise the reminder flag is cleared on the item and in local state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openLinkUrl
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.bean.CompleteStatusEnum
import ai.model.AiLadderWorkResultDateItem
import portfolio.list.ui.PortfolioListMediaCard
import portfolio.list.ui.PortfolioTextCard
import portfolio.list.ui.PortfolioWaitingText

@Suppress("unused")
class WorksFlowRowContent(
    private val data: AiLadderWorkResultDateItem,
    private val activity: AILadderPortfolioListActivity,
    private val topImage: TextStyle
) {

    /**
     * An extension on FlowRowScope, so it must be called from inside a FlowRow content block.
     */
    @Composable
    fun FlowRowScope.renderWorks() {
        // A null works list renders nothing.
        data.works?.forEach { item ->
            val remindFlag = remember(item) {
                mutableStateOf(item.remindFlag)
            }
            Box(
                Modifier
                    .fillMaxWidth(0.499f)
                    .padding(7f.dp * screenScale)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(18f.dp * screenScale)
                    )
                    .soundClickable(
                        enabled = item.completeStatus != null &&
                                item.completeStatus == CompleteStatusEnum.SUCCESS.type,
                        onClick = {
                            activity.params.ladderId.toString().run {
                                AnalysisApi.trackItem("", "portfolio", "ladderID", this)
                            }
                            when {
                                // A null linkUrl yields null, which also fails the true check, so
                                // a missing link shows the same toast as one that did not open.
                                item.linkUrl?.openLinkUrl() != true -> {
                                    AHToastUtils.showPlainToast("当前版本不支持,请升级新版本")
                                }

                                else -> {
                                    // Clearing both keeps them consistent. The item field carries
                                    // the cleared flag into the next rebuild of the remembered
                                    // state, and the state value removes the dot at once.
                                    item.remindFlag = false
                                    remindFlag.value = false
                                }
                            }
                        }
                    )
                    .padding(9f.dp * screenScale)
                    .height(91f.dp * screenScale),
                contentAlignment = Alignment.Center,
            ) {
                when {
                    // Every status other than GENERATING renders the work itself, and so does a
                    // missing status. Only GENERATING shows waiting text.
                    item.completeStatus == null
                            || item.completeStatus != CompleteStatusEnum.GENERATING.type -> {
                        // Types not listed below fall to the empty branch, leaving the card blank
                        // apart from the optional reminder dot.
                        when (AiTypeEnum.fromInt(item.aiType)) {
                            AiTypeEnum.TEXT -> {
                                PortfolioTextCard(item)
                            }

                            AiTypeEnum.IMAGE,
                            AiTypeEnum.DIGITAL_HUMAN_IMAGE,
                            AiTypeEnum.MUSIC,
                            AiTypeEnum.VIDEO,
                            AiTypeEnum.IMAGE_TO_VIDEO,
                            AiTypeEnum.DIGITAL_HUMAN_VIDEO,
                            AiTypeEnum.AGENT_IMAGE,
                            AiTypeEnum.AGENT_CHAT -> {
                                PortfolioListMediaCard(
                                    item,
                                    AiTypeEnum.fromInt(item.aiType),
                                    topImage,
                                )
                            }

                            else -> {}
                        }
                    }

                    else -> {
                        // A null waitingText is shown as an empty string.
                        PortfolioWaitingText(
                            topImage,
                            item.waitingText ?: ""
                        )
                    }
                }
                // Compared with true so that a false or null flag both hide the dot.
                if (remindFlag.value == true) {
                    // Reminder dot at the card's top-end corner
                    Box(
                        modifier = Modifier
                            .offset(x = 8f.dp * screenScale, y = (-8f).dp * screenScale)
                            .size(10f.dp * screenScale)
                            .align(Alignment.TopEnd)
                            .background(
                                color = Color.White,
                                shape = CircleShape,
                            )
                            .padding(1f.dp * screenScale)
                            .background(
                                color = Color(0xFFFF2C44),
                                shape = CircleShape
                            )
                    )
                }
            }

        }
    }

}
