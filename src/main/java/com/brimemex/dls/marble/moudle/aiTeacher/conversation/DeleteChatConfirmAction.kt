/*
 * Click handler for one chat history entry: it tracks a single-record item with AnalysisApi, has
 * the activity load that entry's conversation by chat id, then sets the view model's loaded flag
 * to false.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean

class DeleteChatConfirmAction(
		private val activity: AITeacherConversationActivity,
		private val bean: AiTeacherChatHistoryBean,
		private val viewModel: AITeacherConversationViewModel
) : () -> Unit {
	override fun invoke() {
		AnalysisApi.trackItem("historyRecordModule", "singleRecord")
		activity.loadConversation(bean.chatId)
		viewModel.loaded.value = false
	}
}
