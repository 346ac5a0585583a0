/*
 * Builds the content of a marketing dialog from a DialogConfig. It shows a large rounded image
 * loaded from dialogImageUrl and a close button in the top-end corner. Tapping the image logs a
 * goAhead tracking event, opens dialogLinkUrl when one is set, and dismisses the dialog. Tapping
 * the close button only dismisses it. Widget receives the ComposeKernelDialog that both handlers
 * dismiss.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.article.DialogConfig
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.clickWithSound

/**
 * 预售弹窗内容
 */
class PresaleDialogContent(
    private val config: DialogConfig
) {

    /**
     * The event is logged before anything else. A null dialogLinkUrl skips opening a link, but the
     * dialog is still dismissed.
     */
    private fun onGoAhead(config: DialogConfig, dialog: ComposeKernelDialog) {
        AnalysisApi.trackItem("marketingPopup", "goAhead")
        config.dialogLinkUrl?.let { url ->
            url.openLink()
        }
        dialog.dismiss()
    }

    /**
     * Closing logs no tracking event, unlike the image tap.
     */
    private fun onClose(dialog: ComposeKernelDialog) {
        dialog.dismiss()
    }

    @Composable
    fun Widget(dialog: ComposeKernelDialog) {
        val imageUrl = config.dialogImageUrl

        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The image box is fixed at 343 by 468 dp, centred in the full-width Box. Fit scaling
            // keeps the image's aspect ratio inside that box, and the whole box is clipped to 16
            // dp rounded corners.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(width = 343.dp, height = 468.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(16.dp))
                    .clickWithSound { onGoAhead(config, dialog) }
            )

            // Declared after the image, so it draws on top and receives taps where the two
            // overlap. It sits at the Box's top-end corner, inset 51 dp from the top and 16 dp
            // from the end.
            Image(
                painterResource(R.drawable.update_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 51.dp, end = 16.dp)
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .clickWithSound { onClose(dialog) }
            )
        }
    }
}
