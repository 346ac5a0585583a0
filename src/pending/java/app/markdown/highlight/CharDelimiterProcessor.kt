package app.markdown.highlight

import eq0.a0_2
import hq0.a_2
import hq0.b_2

internal class CharDelimiterProcessor(
  private val openingChar: Char,
  private val closingChar: Char,
  private val minLength: Int
) : a_2 {

  override fun c(): Char = openingChar

  override fun a(): Char = closingChar

  override fun b(): Int = minLength

  /**
   * Builds a HighlightDelimiter from opener.p() to hold the nodes between opener and closer.
   */
  override fun d(opener: a0_2, closer: a0_2, delimiterUse: Int) {
    val literal = opener.p()
    val delimiter = HighlightDelimiter(literal)
    var next = opener.g()
    // The walk stops at closer or at null, so closer itself is never passed to d.
    while (next != null && next != closer) {
      // Read before d(next) so the walk continues from here whatever that call does.
      val nextNext = next.g()
      delimiter.d(next)
      next = nextNext
    }
    opener.j(delimiter)
  }

  override fun e(opener: b_2, closer: b_2): Int {

    // Both runs need at least minLength characters; exactly minLength of them are used.
    if (opener.length() >= this.minLength && closer.length() >= this.minLength) {
      return this.minLength
    }
    return 0
  }

}
