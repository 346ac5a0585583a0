package app.markdown.highlight

import eq0.v_2
import app.spans.m_2

internal object HighlightNodeWriter : m_2.c_2<v_2> {
  override fun a(visitor: m_2, node: v_2) {
    renderHighlight(visitor, node as HighlightDelimiter)
  }

  private fun renderHighlight(visitor: m_2, syntaxHighlight: HighlightDelimiter) {
    // Taken before the first no-break space, so the offset given to r comes before both spaces.
    val length = visitor.length()
    visitor.builder().append('\u00a0')
    visitor.k(syntaxHighlight)
    visitor.builder().append('\u00a0')
    visitor.r(syntaxHighlight, length)
  }
}
