package app.markdown.highlight

import org.commonmark.node.Node
import org.commonmark.renderer.text.TextContentNodeRendererContext
import org.commonmark.renderer.text.TextContentWriter

internal class HighlightNodeRenderer(renderContext: TextContentNodeRendererContext) : HighlightRenderer() {

  private val writer: TextContentWriter = renderContext.writer

  private val renderContext: TextContentNodeRendererContext = renderContext

  override fun render(node: Node) {
    // The same '/' is written before and after the children.
    writer.write('/')
    renderChildren(node)
    writer.write('/')
  }

  /**
   * Children are passed on in order until the chain ends at null.
   */
  private fun renderChildren(node: Node) {
    var child = node.firstChild
    while (child != null) {
      // Read the next sibling before rendering the child.
      val next = child.next
      renderContext.render(child)
      child = next
    }
  }
}
