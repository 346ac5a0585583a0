package app.markdown.highlight

import fq0.d_2
import app.spans.a_2
import app.spans.k_2
import app.spans.m_2
import rj0.c_2

class HighlightExtension : a_2() {

  override fun c(builder: d_2.b_2) {
    builder.j(listOf(HighlightPlugin.create()))
  }

  override fun d(builder: k_2.a_2) {
    // Both registrations are keyed by HighlightDelimiter, so both apply to the same node type.
    builder.d(HighlightDelimiter::class.java, c_2())
  }

  override fun g(builder: m_2.b_2) {
    builder.a(HighlightDelimiter::class.java, HighlightNodeWriter)
  }
}
