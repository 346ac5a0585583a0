package app.markdown.highlight

import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Node

internal object HighlightNodeWriter : MarkwonVisitor.NodeVisitor<Node> {
  override fun visit(visitor: MarkwonVisitor, node: Node) {
    renderHighlight(visitor, node as HighlightDelimiter)
  }

  private fun renderHighlight(visitor: MarkwonVisitor, syntaxHighlight: HighlightDelimiter) {
    // Taken before the first no-break space, so the span starts before both spaces.
    val length = visitor.length()
    visitor.builder().append('\u00a0')
    visitor.visitChildren(syntaxHighlight)
    visitor.builder().append('\u00a0')
    visitor.setSpansForNodeOptional(syntaxHighlight, length)
  }
}
