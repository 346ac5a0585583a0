/*
 * Renders a landscape design-time preview of ScratchcardBox, with a cropped background image as
 * the content and a row of three splash images as the overlay. One state from
 * rememberScratchcardState is created and shared by the box and two buttons, so Clear calls finish
 * and Reset calls reset on the same state the box draws from.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.brimemex.dls.marble.R

@Composable
@Preview(
    device = "spec:parent=pixel_5,orientation=landscape"
)
fun scrPreview() {
    // Remembered so the state outlives recomposition, and the buttons and the box must hold this
    // same instance for a button press to reach the card.
    val state = rememberScratchcardState()

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(onClick = { state.finish() }, content = { Text(text = "Clear") })

        Button(onClick = { state.reset() }, content = { Text(text = "Reset") })

        // The overlay's Row uses this to scroll vertically.
        val scrollState = rememberScrollState()

        ScratchcardBox(
            state = state,
            content = {
                Image(
                    painter = painterResource(id = R.drawable.world_dynastichistory_home_background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            },
            overlay = {
                Row(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                ) {
                    // Three copies of the same drawable sit side by side, so the overlay is wider
                    // than one image.
                    Image(
                        painter = painterResource(id = R.drawable.splash_bg), contentDescription = null
                    )

                    Image(
                        painter = painterResource(id = R.drawable.splash_bg), contentDescription = null
                    )

                    Image(
                        painter = painterResource(id = R.drawable.splash_bg), contentDescription = null
                    )
                }
            }
        )
    }
}
