// Stand-in for compose-markdown (dev.jeziellago.compose.markdowntext), which no registry here serves: only the
// MarkdownText form this app calls. The markdown is rendered by the served Markwon (with its tables plugin) into a
// TextView that takes the style's colour, font size and line height.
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val markwon = remember(context) { Markwon.builder(context).usePlugin(TablePlugin.create(context)).build() }
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = { view ->
            if (style.color.isSpecified) view.setTextColor(style.color.toArgb())
            if (style.fontSize.isSp) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, with(density) { style.fontSize.toPx() })
            }
            if (style.lineHeight.isSp) {
                TextViewCompat.setLineHeight(view, with(density) { style.lineHeight.roundToPx() })
            }
            markwon.setMarkdown(view, markdown)
        },
    )
}
