/*
 * Data class holding one nullable id, null by default, kept by @Keep.
 */
package com.brimemex.dls.marble.moudle.question.backend

import androidx.annotation.Keep

@Keep
data class StartAnswerRequest(
    val id: Long? = null,
)
