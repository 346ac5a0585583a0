/*
 * A Parcelable value holding an optional voiceId, reading example text, ladder and knowledge point
 * ids, and a processName code.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntentParam(
    val voiceId: String?,
    val readingExample:String,
    val ladderID: Long,
    val knowledgePointID: Long,
    val processName:Int,
) : Parcelable
