// Stand-in for compose-markdown (dev.jeziellago.compose.markdowntext), which no registry serves: only the
// members this app calls. The markdown is rendered by Markwon into a TextView hosted in Compose.
package dev.jeziellago.compose.markdowntext

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon

/** Shows [markdown] rendered, in [style]'s colour, font size and line height. */
@Composable
fun MarkdownText(markdown: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val markwon = remember(context) { Markwon.create(context) }
    AndroidView(factory = { TextView(it) }, modifier = modifier, update = { view ->
        if (style.color.isSpecified) view.setTextColor(style.color.toArgb())
        if (style.fontSize.isSpecified) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, with(density) { style.fontSize.toPx() })
        if (style.lineHeight.isSpecified) view.setLineHeight(with(density) { style.lineHeight.roundToPx() })
        markwon.setMarkdown(view, markdown)
    })
}
