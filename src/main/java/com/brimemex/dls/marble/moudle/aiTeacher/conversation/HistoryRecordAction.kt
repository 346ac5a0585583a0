/*
 * Click action for one history entry: it logs an analytics item, asks activity to load the chat
 * for bean.chatId, then sets viewModel.loaded to false.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean

class HistoryRecordAction(
    @JvmField val activity: AITeacherConversationActivity,
    @JvmField val bean: AiTeacherChatHistoryBean,
    @JvmField val viewModel: AITeacherConversationViewModel,
) : () -> Unit {

    fun openRecord() {
        AnalysisApi.trackItem("historyRecordModule", "singleRecord")
        activity.loadConversation(bean.chatId)
        // Runs after the load call. ConstraintLayoutContent uses loaded to show both the history
        // mask and the history panel, so clearing it closes them.
        viewModel.loaded.value = false
    }

    override fun invoke() {
        openRecord()
    }
}
