package app.markdown.highlight

import org.commonmark.node.CustomNode
import org.commonmark.node.Delimited

/**
 * Node representing highlighted text. It is the parent node of the text nodes contained in the highlight
 */
internal class HighlightDelimiter(
  private val textLiteral: String
) : CustomNode(), Delimited {

  companion object {

    const val DELIMITER: String = "=="
  }

  /**
   * Opening and closing markers are the same "==" string.
   */
  override fun getOpeningDelimiter(): String = DELIMITER

  override fun getClosingDelimiter(): String = DELIMITER

  fun getText(): String = textLiteral
}
