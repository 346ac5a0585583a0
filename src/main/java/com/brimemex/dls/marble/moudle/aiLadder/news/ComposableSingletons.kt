/*
 * Holds two Compose lambdas that are created once as properties of a singleton object, so every
 * use shares the same instances. backgroundLambda draws a stretched report image inside a rounded
 * card with a light fill and a vertical gradient border. shareLambda draws a translucent dark pill
 * containing a share icon followed by a short label. Each dp size is multiplied by getScreenScale,
 * so the drawing scales with the screen; the lambdas take no parameters and read no state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked

object ComposableSingletons {
    val backgroundLambda: @Composable () -> Unit =
        @Composable {
            // The image is clipped to the 23-unit rounded shape, and the fill is drawn behind it.
            // FillBounds stretches the drawable to the full box and ignores its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.back_ai_ladder_news_practice_report),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape((getScreenScale() * 23).dp))
                    .background(Color(0xFFF7FBFF), RoundedCornerShape((getScreenScale() * 23).dp))
                    .border(
                        (getScreenScale() * 2.5).dp,
                        Brush.verticalGradient(0f to Color(0xFFAEE3FF), 1f to Color(0xFF2CB5FF)),
                        RoundedCornerShape((23 * getScreenScale()).dp)
                    ),
                contentScale = ContentScale.FillBounds
            )
        }

    val shareLambda: @Composable () -> Unit =
        @Composable {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x8F000000), RoundedCornerShape(50))
                    .border((1 * getScreenScale()).dp, Color(0x33FFFFFF), RoundedCornerShape(50)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_ai_ladder_news_practice_share),
                    contentDescription = null,
                    modifier = Modifier.size((18 * getScreenScale()).dp)
                )
                // The start padding leaves a 2-unit scaled gap after the 18-unit icon; the row
                // centres both items together.
                Text(
                    "分享保存",
                    modifier = Modifier.padding(start = (2 * getScreenScale()).dp),
                    color = Color.White,
                    fontSize = 14.intToDpPacked(),
                    fontWeight = FontWeight.Normal
                )
            }
        }

}
