/*
 * Acts as a suspend effect body that reads the shared reader through its ObjectRef at call time
 * and, once its play state is 2, marks the section as read in preferences and notifies the caller.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.learning.LadderSectionInfo
import app.util.PrefsUtils
import kotlin.jvm.internal.Ref

class ReaderCheckAction(
  private val reader: Ref.ObjectRef<MutableState<QuestionAudios>>,
  private val info: LadderSectionInfo,
  private val onClick: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // When the reader's play state is 2, store the read flag and report step 2
    if (reader.element.value.playState.value == 2) {
      val key = questionFileKey
      PrefsUtils.putBoolean(key, info.readKey, true)
      onClick.invoke(2)
    }
  }
}
