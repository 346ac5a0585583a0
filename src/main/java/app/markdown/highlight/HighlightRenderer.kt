/*
 * Base renderer that claims HighlightDelimiter as its only node type, so subclasses render just
 * those nodes.
 */
package app.markdown.highlight

import org.commonmark.node.Node
import org.commonmark.renderer.NodeRenderer
import java.util.Collections

internal abstract class HighlightRenderer : NodeRenderer {

  override fun getNodeTypes(): Set<Class<out Node>> {
    return Collections.singleton<Class<out HighlightDelimiter>>(HighlightDelimiter::class.java)
  }
}
