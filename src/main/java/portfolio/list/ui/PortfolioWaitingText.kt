package portfolio.list.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The text a portfolio card shows while its work is still being generated, in the list's title style.
 */
@Composable
fun PortfolioWaitingText(style: TextStyle, text: String) {
    Text(text = text, style = style, textAlign = TextAlign.Center)
}
