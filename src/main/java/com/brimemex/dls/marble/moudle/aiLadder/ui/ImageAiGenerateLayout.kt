/*
 * Shows a generated image inside a WorkGeneratorView page. It gets a view state from
 * rememberWorkGeneratorViewState, sets it to this AI type and a fixed progress step, and hands
 * WorkGeneratorView a content lambda. That lambda stacks an optional agent background, the image
 * loaded from imageUrl, and a magnify icon. The AI type decides both the background and how the
 * image is scaled.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.clickToEnlarge
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.WorkGeneratorView
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.rememberWorkGeneratorViewState
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import screen.ScreenDensity

@Composable
fun ImageAiGenerateLayout(
    imageUrl : String,
    aiTypeEnum: AiTypeEnum
) {
    val state = rememberWorkGeneratorViewState()
    // These assignments run on every recomposition of this function, so each run overwrites
    // whatever the state held for index and progress.
    state.currentIndex = aiTypeEnum.type
    state.progress.value = 2
    WorkGeneratorView(
        modifier = Modifier.fillMaxSize(),
        writeViewState = state,
        47,
        {
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                // Only AGENT_IMAGE draws this cropped background, and it is drawn first so the
                // image from imageUrl lies on top of it.
                if (aiTypeEnum == AiTypeEnum.AGENT_IMAGE) {
                    Image(
                        painter = painterResource(id = R.drawable.bg_ai_agent),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }

                // AGENT_CHAT and AGENT_IMAGE use Fit, so the whole image stays visible and with
                // AGENT_IMAGE the background shows around it. Every other type crops to fill the
                // box.
                AsyncImage(
                    model = imageUrl, contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = if (aiTypeEnum == AiTypeEnum.AGENT_CHAT || aiTypeEnum == AiTypeEnum.AGENT_IMAGE) {
                        ContentScale.Fit
                    } else {
                        ContentScale.Crop
                    }

                )
                // The Context is read here during composition because clickToEnlarge takes it as
                // an argument.
                val context: Context = LocalContext.current
                // The icon is drawn last so it sits above the image, in the bottom-end corner. Its
                // 6-unit inset is scaled by screenScale and its 24-unit size by sizeFactor. A tap
                // passes imageUrl to clickToEnlarge.
                Image(
                    painter = painterResource(id = R.drawable.ic_magnify),
                    contentDescription = "放大",
                    modifier = Modifier
                        .padding(end = (screenScale * 6).dp, bottom = (6 * screenScale).dp)
                        .size((24 * ScreenDensity.sizeFactor).dp)
                        .align(Alignment.BottomEnd)
                        .clickToEnlarge(context, imageUrl)
                )
            }

        },
        null
    )
}
