package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean

class DeleteChatAction(
    private val activity: AITeacherConversationActivity,
    private val bean: AiTeacherChatHistoryBean,
    private val viewModel: AITeacherConversationViewModel
) : () -> Unit {
  /**
   * loaded is set to false only after loadConversation returns, so if it throws, loaded keeps
   * its previous value.
   */
  override fun invoke() {
    AnalysisApi.trackItem("historyRecordModule", "singleRecord")
    activity.loadConversation(bean.chatId)
    viewModel.loaded.value = false
  }
}
