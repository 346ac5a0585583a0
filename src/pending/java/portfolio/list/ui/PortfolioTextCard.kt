package portfolio.list.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.aiLadder.bean.AILadderWorkResultItem

@Composable
fun PortfolioTextCard(item: AILadderWorkResultItem) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty title counts as missing and falls back to the default.
        val title = item.resultTextTitle?.takeIf { !it.isNullOrEmpty() } ?: "文生文作品"
        // An empty content string is treated as absent, so it adds no gap or paragraph.
        val content = item.resultTextContent?.takeIf { !it.isNullOrEmpty() }

        val annotated = buildAnnotatedString {
            withStyle(ParagraphStyle(lineHeight = intToDpPacked(22))) {
                withStyle(
                    SpanStyle(
                        fontSize = intToDpPacked(16),
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    withStyle(SpanStyle(color = Color(0xFF45BDF8))) {
                        append(((item.aiTypeName ?: "")) + "  ")
                    }
                    append(title)
                }
            }
            // The gap paragraph exists only when there is content, so a title-only card ends right
            // after the title.
            if (content!=null) {
                // tiny invisible line used as a gap between title and content
                withStyle(ParagraphStyle(lineHeight = intToDpPacked(5))) {
                    // The text is transparent and tiny, so only its 5-unit line height shows as
                    // space.
                    withStyle(SpanStyle(color = Color.Transparent, fontSize = intToDpPacked(3))) { append("xx") }
                }
                // A separate ParagraphStyle starts the content on its own line with a tighter line
                // height than the title.
                withStyle(ParagraphStyle(lineHeight = intToDpPacked(20))) {
                    append(content)
                }
            }
        }
        // Five lines cover the title, the gap line and the content together. A one-line title
        // leaves the content three lines before the ellipsis.
        Text(
            text = annotated,
            modifier = Modifier.fillMaxSize(),
            style = TextStyle(color = Color.Black, fontSize = intToDpPacked(14)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 5
        )
    }
}
