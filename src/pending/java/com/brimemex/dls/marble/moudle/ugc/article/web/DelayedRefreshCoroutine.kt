/*
 * Waits one second without blocking, then asks the activity to schedule an auto-save.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import kotlinx.coroutines.delay

public suspend fun WebArticleEditorActivity.delayedRefresh() {
    delay(1000L)
    scheduleAutoSave()
}
