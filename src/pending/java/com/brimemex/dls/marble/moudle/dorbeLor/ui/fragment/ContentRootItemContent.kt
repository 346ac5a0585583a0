/*
 * Renders one cell of a lazy grid of audio tracks, chosen by index. A track whose id equals "其它"
 * becomes a plain white text label. Any other track becomes a rounded, translucent card whose
 * height follows its width through a fixed aspect ratio: a 91 dp wide card is about 111 dp tall.
 * Its border is visible only when the current AudioBookResult id matches the track id. Because
 * audioBookResultState.value is read during composition, the border redraws when that state
 * changes. Tapping the card plays a sound and asks the fragment to build a player for the track's
 * first book.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import audio.AudioTrack
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.sp
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

/**
 * 内容根项目内容渲染器
 * 用于渲染专辑卡片内容，包括背景、边框和文本
 */
class ContentRootItemContent(
    private val items: List<AudioTrack>,
    private val fragment: NewsAudioPlayFragment,
    private val audioBookResultState: State<AudioBookResult?>
) {

    /**
     * 渲染内容根项目
     */
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // Rendering depends only on index, which the private composable resolves against items; an
        // index outside the list throws.
        ContentRootItemContent(index)
    }

    @Composable
    private fun ContentRootItemContent(index: Int) {
        // 获取当前专辑信息
        val item = items[index]

        // "其它"分组只显示标签
        if (item.getId() == "其它") {
            val fontWeight = FontWeight.c.o()
            val textColor = Color.White
            val fontSize = 11.sp()

            // 渲染"其它"标签
            Text(
                text = "其它",
                modifier = Modifier.padding(vertical = Dp(4 * getScreenScale())),
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        } else {
            // 宽高比为0.8198198的卡片，当前播放的专辑显示高亮边框
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.8198198f, false)
                    // 半透明背景，带圆角
                    .background(
                        Color(872415231),
                        RoundedCornerShape(Dp(7 * getScreenScale()))
                    )
                    // 添加边框效果
                    .border(
                        width = Dp(1 * getScreenScale()),
                        // 根据选中状态设置边框颜色
                        color = if (audioBookResultState.value?.getId() == item.getId()) Color(
                            2583691263L
                        ) else Color.Transparent,
                        // 圆角形状
                        shape = RoundedCornerShape(Dp(7 * getScreenScale()))
                    )
                    // 裁剪内容为圆角形状
                    .clip(RoundedCornerShape(Dp(7 * getScreenScale())))
                    // 添加点击效果
                    .clickWithSound {
                        // Runs on each tap: it passes the track's first book and that book's
                        // position among the track's books, along with fixed values of 0 for
                        // playUrlI and -1 for playPoint.
                        fragment.buildPlayer(
                            audioBook = item.getFirstBook(),
                            playUrlI = 0,
                            joinPosIndex = item.getAudioBooks().indexOf(item.getFirstBook()),
                            playPoint = -1,
                        )
                    }
            ) {
            }
        }
    }
}
