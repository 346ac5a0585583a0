/*
 * Waits 300 ms without blocking, then calls the activity's enableClearOrNot on the same coroutine.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import kotlinx.coroutines.delay

public suspend fun WebArticleEditorActivity.delayedClearOrNot() {
    delay(300L)
    enableClearOrNot()
}
