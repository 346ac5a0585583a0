package com.brimemex.dls.marble.moudle.aiTeacher.conversation

// Default content type: none.
object ItemsDefault1: (Any?) -> Nothing? {
  /**
   * Ignores its argument, so every item gets the same null content type.
   */
  override fun invoke(item: Any?): Nothing? = null
}
