package app.markdown.highlight

import eq0.g_2
import eq0.h_2

/**
 * Node representing highlighted text. It is the parent node of the text nodes contained in the highlight
 */
internal class HighlightDelimiter(
  private val textLiteral: String
) : g_2(), h_2 {

  companion object {

    const val DELIMITER: String = "=="
  }

  /**
   * Opening and closing markers are the same "==" string.
   */
  override fun a(): String = DELIMITER

  override fun b(): String = DELIMITER

  fun getText(): String = textLiteral
}
