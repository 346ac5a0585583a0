package portfolio.list.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.aiLadder.bean.AILadderWorkResultItem
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum

@Composable
fun PortfolioListMediaCard(
    item: AILadderWorkResultItem,
    portfolioType: AiTypeEnum,
    titleStyle: TextStyle
) {
    val scale = getScreenScale()
    // Agent results get a decorative background and a letterboxed image instead of a cropped one.
    val isAgentType = AiTypeEnum.fromInt(item.aiType) in listOf(AiTypeEnum.AGENT_IMAGE, AiTypeEnum.AGENT_CHAT)
    val imageUrl = when (AiTypeEnum.fromInt(item.aiType)) {
        // Each type reads its cover from a different field. A missing cover or an unlisted type
        // gives an empty model, so the image never receives a null.
        AiTypeEnum.IMAGE, AiTypeEnum.DIGITAL_HUMAN_IMAGE, AiTypeEnum.AGENT_IMAGE, AiTypeEnum.AGENT_CHAT -> item.resultImageUrl ?: ""
        AiTypeEnum.VIDEO, AiTypeEnum.IMAGE_TO_VIDEO, AiTypeEnum.DIGITAL_HUMAN_VIDEO -> item.videoCover ?: ""
        AiTypeEnum.MUSIC -> item.songCover ?: ""
        else -> ""
    }
    // This is keyed on the list's portfolioType, not the item's own aiType, so every card in one
    // list shows the same icon state.
    val hasPlayIcon = remember { setOf(AiTypeEnum.VIDEO, AiTypeEnum.MUSIC, AiTypeEnum.IMAGE_TO_VIDEO, AiTypeEnum.DIGITAL_HUMAN_VIDEO) }
    val subTitle = when (AiTypeEnum.fromInt(item.aiType)) {
        // Agent cards show the agent name, music shows lyrics, and everything else shows the
        // prompt. A null field becomes an empty subtitle.
        AiTypeEnum.AGENT_IMAGE, AiTypeEnum.AGENT_CHAT -> item.agentName ?: ""
        AiTypeEnum.MUSIC -> item.lyrics ?: ""
        else -> item.prompt ?: ""
    }
    val annotated = buildAnnotatedString {
        // The type label is blue and followed by two spaces. A null label still leaves those two
        // spaces before the subtitle.
        withStyle(SpanStyle(color = Color(0xFF45BDF8))) { append((item.aiTypeName ?: "") + "  ") }
        append(subTitle)
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every size scales with the screen. At scale 1.0 this is a 91dp square with an 11dp gap,
        // and at 1.2 it is about 109.2dp.
        Box(
            modifier = Modifier
                .padding(end = (11 * scale).dp)
                .size((91 * scale).dp)
                .clip(RoundedCornerShape((9 * scale).dp)),
            contentAlignment = Alignment.Center
        ) {
            // Box stacks children in order, so this background must come before AsyncImage to sit
            // behind it.
            if (isAgentType) {
                Image(
                    painter = painterResource(id = R.drawable.bg_ai_agent),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            AsyncImage(
                model = imageUrl,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.icon_default_placeholder_small),
                error = painterResource(id = R.drawable.icon_default_placeholder_small),
                contentScale = if (isAgentType) ContentScale.Fit else ContentScale.Crop
            )
            if (portfolioType in hasPlayIcon) {
                Image(
                    painter = painterResource(id = R.drawable.icon_ai_ladder_play),
                    contentDescription = "播放",
                    modifier = Modifier.size((36 * scale).dp)
                )
            }
        }
        // The label and subtitle share a limit of three lines, and anything longer is ellipsized.
        Text(
            text = annotated,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = titleStyle
        )
    }
}
