package com.brimemex.dls.marble.moudle.aiTeacher.conversation

// Maps a position to the content type of the item at that position.
class ItemsDefault3(private val contentType: (Any?) -> Any?, private val items: List<Any?>): (Int) -> Any? {
  /**
   * An index outside items throws before contentType runs; a null result is returned as is.
   */
  override fun invoke(index: Int): Any? = contentType(items[index])
}
