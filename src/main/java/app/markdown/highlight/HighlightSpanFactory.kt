package app.markdown.highlight

import android.text.style.BackgroundColorSpan
import app.util.ResUtils
import com.brimemex.dls.marble.R
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory

/**
 * The span of "==highlighted==" text: the marker colour behind it.
 */
internal class HighlightSpanFactory : SpanFactory {
  override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any =
    BackgroundColorSpan(ResUtils.getColor(R.color.yellow_mark))
}
