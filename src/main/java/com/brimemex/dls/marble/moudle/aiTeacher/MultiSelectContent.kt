/*
 * Renders one question's options as fixed-size toggle buttons inside a flow row, and keeps the
 * chosen option titles in a shared snapshot list. A tap logs analytics, adds the option's title to
 * that list or removes it, and flips the option's own selection flag. Each button's fill, text
 * color and weight are read from the list, so Compose redraws the buttons whenever the list
 * changes.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.soundClickWithOptions
import com.brimemex.dls.marble.compose.support.textButton
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherUserInfo

class MultiSelectContent (
    private val bean: AiTeacherUserInfo.QuestionListBean,
    private val activity: AITeacherPersonalInfoActivity,
    private val selected: SnapshotStateList<String>,
) {

    companion object {
        /**
         * Selection is keyed by title, so two options that share a title add or remove the same
         * single entry in the list.
         */
        fun toggleOption(
            activity: AITeacherPersonalInfoActivity,
            option: AiTeacherUserInfo.QuestionListBean.OptionsBean,
            selected: SnapshotStateList<String>,
        ) {
            AnalysisApi.trackItem(activity.text, "optionsSelection", "optionsName", option.title)
            if (selected.contains(option.title)) {
                selected.remove(option.title)
            } else {
                selected.add(option.title)
            }
            // The bean's flag is flipped alongside the list, but the buttons' appearance is read
            // only from the list, not from this flag.
            option.isIsSelect = !option.isIsSelect
        }
    }

    @Composable
    fun drawOptions(flowRowScope: FlowRowScope) {
        bean.options?.forEach { opt ->
            val wt = if (bean.userInfoType == 4) 264.dp else 97.dp
            val optionsModifier = Modifier
                .width(wt * screenScale)
                .height(41.dp * screenScale)
            textButton(
                modifier = soundClickWithOptions(optionsModifier) {
                    toggleOption(activity, opt, selected)
                },
                color = if (!selected.contains(opt.title))
                    Color(0xffe4f6ff)
                else Color(0xff34c759),

                text = opt.title ?: "",
                textColor = if (!selected.contains(opt.title))
                    Color(0xe0000000)
                else Color.White,
                textSize = 18.intToDpPacked(),
                textWeight = if (!selected.contains(opt.title))
                    FontWeight.Normal
                else FontWeight.Bold
            )
        }
    }
}
