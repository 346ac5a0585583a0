/*
 * Returns each learning step's type as the lazy row's content type.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import lesson.LearningStep

object ItemTypeSelector : (LearningStep) -> Any? {
    override fun invoke(item: LearningStep): Any? {
        return item.type
    }
}
