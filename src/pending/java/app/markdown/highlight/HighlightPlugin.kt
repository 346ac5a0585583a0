package app.markdown.highlight

internal class HighlightPlugin private constructor() : fq0.d_2.c_2, kq0.d_2.d_3 {

  companion object {

    fun create(): up0.a_2 {
      return HighlightPlugin()
    }
  }

  override fun b(parserBuilder: fq0.d_2.b_2) {
    // One character opens and closes; the minimum of 2 matches the "==" DELIMITER.
    parserBuilder.h(CharDelimiterProcessor('=', '=', 2))
  }

  override fun c(rendererBuilder: kq0.d_2.b_2) {
    rendererBuilder.e { context ->
      HighlightNodeRenderer(context)
    }
  }
}
