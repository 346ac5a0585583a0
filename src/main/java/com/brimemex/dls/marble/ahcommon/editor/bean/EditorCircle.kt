package com.brimemex.dls.marble.ahcommon.editor.bean

import java.io.Serializable

/** The circle a new post is written for; kept in the editor's start config. */
data class EditorCircle(val circleId: String, val circleName: String) : Serializable
