/*
 * Markwon plugin that wires highlighting in three places: the parser extension that builds
 * HighlightDelimiter nodes, the span factory applied to those nodes, and the visitor that writes
 * their text.
 */
package app.markdown.highlight

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import org.commonmark.parser.Parser

class HighlightExtension : AbstractMarkwonPlugin() {

  override fun configureParser(builder: Parser.Builder) {
    builder.extensions(listOf(HighlightPlugin.create()))
  }

  override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
    builder.setFactory(HighlightDelimiter::class.java, HighlightSpanFactory())
  }

  override fun configureVisitor(builder: MarkwonVisitor.Builder) {
    builder.on(HighlightDelimiter::class.java, HighlightNodeWriter)
  }
}
