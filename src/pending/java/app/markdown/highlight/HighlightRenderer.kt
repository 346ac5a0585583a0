package app.markdown.highlight

import eq0.v_2
import app.filter.spi.a_2
import java.util.Collections

internal abstract class HighlightRenderer : a_2 {

  override fun F(): Set<Class<out v_2?>?> {
    // Only HighlightDelimiter is listed, in a one-element immutable set.
    return Collections.singleton<Class<out HighlightDelimiter>>(HighlightDelimiter::class.java)
  }
}
