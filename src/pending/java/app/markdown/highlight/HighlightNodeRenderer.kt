package app.markdown.highlight

import eq0.v_2
import kq0.b_2
import kq0.e_2

internal class HighlightNodeRenderer(renderContext: b_2) : HighlightRenderer() {

  private val writer: e_2 = renderContext.writer

  private val renderContext: b_2 = renderContext

  override fun a(node: v_2) {
    // The same '/' goes to writer.f before and after the children.
    writer.f('/')
    renderChildren(node)
    writer.f('/')
  }

  /**
   * Children are passed on in order until the chain ends at null.
   */
  private fun renderChildren(node: v_2) {
    var child = node.e()
    while (child != null) {
      // Read the next sibling before rendering the child.
      val next = child.g()
      renderContext.a(child)
      child = next
    }
  }
}
