/*
 * CommonMark extension for both parsing and plain-text rendering of highlights; instances come
 * only from create().
 */
package app.markdown.highlight

import org.commonmark.Extension
import org.commonmark.parser.Parser
import org.commonmark.renderer.text.TextContentRenderer

internal class HighlightPlugin private constructor() : Parser.ParserExtension, TextContentRenderer.TextContentRendererExtension {

  companion object {

    fun create(): Extension {
      return HighlightPlugin()
    }
  }

  override fun extend(parserBuilder: Parser.Builder) {
    // Runs of '=' open and close a highlight; with minimum length 2, "==x==" becomes a
    // HighlightDelimiter holding x.
    parserBuilder.customDelimiterProcessor(CharDelimiterProcessor('=', '=', 2))
  }

  override fun extend(rendererBuilder: TextContentRenderer.Builder) {
    rendererBuilder.nodeRendererFactory { context ->
      HighlightNodeRenderer(context)
    }
  }
}
