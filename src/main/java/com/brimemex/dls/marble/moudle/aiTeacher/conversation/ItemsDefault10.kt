package com.brimemex.dls.marble.moudle.aiTeacher.conversation

// Maps a position to the key of the item at that position.
class ItemsDefault10(private val key: (Any?) -> Any, private val items: List<Any?>): (Int) -> Any {
  /**
   * An index outside items throws IndexOutOfBoundsException before key is called.
   */
  override fun invoke(it: Int): Any = key(items[it])
}
