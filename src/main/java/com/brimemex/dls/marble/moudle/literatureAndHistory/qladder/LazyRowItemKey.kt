/*
 * Maps a list index to the key of the LearningStep at that index; an out-of-range index throws.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import lesson.LearningStep

class LazyRowItemKey(
    private val key: (LearningStep) -> Any,
    private val items: List<LearningStep>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
