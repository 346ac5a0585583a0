/*
 * Serves as a suspend effect body that dereferences the shared reader holder when invoked and
 * starts its automatic reading through autoRead.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ReaderCollector(
  private val reader: Ref.ObjectRef<MutableState<QuestionAudios>>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    reader.element.value.autoRead()
  }
}
