package app.markdown.highlight

import org.commonmark.node.Text
import org.commonmark.parser.delimiter.DelimiterProcessor
import org.commonmark.parser.delimiter.DelimiterRun

internal class CharDelimiterProcessor(
  private val openingChar: Char,
  private val closingChar: Char,
  private val minLength: Int
) : DelimiterProcessor {

  override fun getOpeningCharacter(): Char = openingChar

  override fun getClosingCharacter(): Char = closingChar

  override fun getMinLength(): Int = minLength

  /**
   * Builds a HighlightDelimiter from the opener's literal to hold the nodes between opener and
   * closer.
   */
  override fun process(opener: Text, closer: Text, delimiterUse: Int) {
    val literal = opener.literal
    val delimiter = HighlightDelimiter(literal)
    var next = opener.next
    // The walk stops at closer or at null, so closer itself is never moved.
    while (next != null && next != closer) {
      // Read before appendChild(next) so the walk continues from here whatever that call does.
      val nextNext = next.next
      delimiter.appendChild(next)
      next = nextNext
    }
    opener.insertAfter(delimiter)
  }

  override fun getDelimiterUse(opener: DelimiterRun, closer: DelimiterRun): Int {

    // Both runs need at least minLength characters; exactly minLength of them are used.
    if (opener.length() >= this.minLength && closer.length() >= this.minLength) {
      return this.minLength
    }
    return 0
  }

}
