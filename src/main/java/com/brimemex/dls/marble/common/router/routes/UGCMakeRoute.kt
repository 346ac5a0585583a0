package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.ahcommon.editor.EditorStart

/**
 * The id is always empty; starting opens the default (ordinary) release editor, as the publish entries do.
 */
class UGCMakeRoute : Route {
    override val id: String = ""

    override fun start(starter: ActivityContext) {
        EditorStart.getInstance().startDefaultRelease(starter.context, EditorStart.ReleaseType.ORDINARY)
    }
}
