/*
 * Marks the medal whose id matches this.medal's id as current and returns the same objects; a null
 * medals list gives an empty list.
 */
package com.brimemex.dls.marble.moudle.question.entity

fun ResponseLadderMedal.getConvert2MedalList(): List<LadderMedal> {
    return medals?.map { medal ->
        if (medal.id == this.medal?.id) {
            medal.currentMedal = true
        }
        medal
    } ?: emptyList()
}
