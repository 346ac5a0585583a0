package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.compose.support.textButton
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherUserInfo
import androidx.compose.ui.unit.Dp

class AITeacherPersonalInfoActivity {

    @Composable
    private fun SingleSelect(
        question: AiTeacherUserInfo.QuestionListBean,
        selectedTitle: MutableState<String>
    ) {
        FlowRow {
            question.options?.forEach { option ->
                textButton(
                    modifier = Modifier
                        .width(Dp((if (question.userInfoType == 4) 264 else 97) * getScreenScale()))
                        .height(Dp(41 * getScreenScale()))
                        .soundClick(onClick = {
                            selectOption(this@AITeacherPersonalInfoActivity, option, question, selectedTitle)
                        }),
                    backgroundColor = Color(if (selectedTitle.value == option.title) 0xFF34C759 else 0xFFE4F6FF),
                    text = option.title ?: "",
                    fontWeight = if (selectedTitle.value == option.title) FontWeight.SemiBold else FontWeight.Normal,
                    color = if (selectedTitle.value == option.title) Color.White else Color(0xE0000000),
                    fontSize = intToDpPacked(18)
                )
            }
        }
    }

    private fun selectOption(
        activity: AITeacherPersonalInfoActivity,
        option: AiTeacherUserInfo.QuestionListBean.OptionsBean,
        question: AiTeacherUserInfo.QuestionListBean,
        selectedTitle: MutableState<String>
    ) {
        // Logged on every tap, even a repeat tap on the option already chosen.
        AnalysisApi.trackItem(activity.text, "optionsSelection", "optionsName", option.title)
        // This state drives the redraw; the isSelect flags below are not read by SingleSelect.
        selectedTitle.value = option.title
        // Only the tapped option stays marked as selected
        question.options?.forEach {
            it.isSelect = false
        }
        option.isSelect = true
    }
}
