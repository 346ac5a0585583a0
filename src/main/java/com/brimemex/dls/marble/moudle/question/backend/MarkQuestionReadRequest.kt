/*
 * Holds one Long id, defaulting to 0; @Keep stops shrinkers removing it.
 */
package com.brimemex.dls.marble.moudle.question.backend

import androidx.annotation.Keep

@Keep
class MarkQuestionReadRequest(
    val id: Long = 0,
)
