/*
 * Renders a shared image at full width, keeping the given width-to-height proportions.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


import coil.compose.AsyncImage
import androidx.compose.foundation.layout.fillMaxWidth

internal class ShareImageContent(private val url:String,private val width:Int,private val height:Int){
    @Composable
    fun renderShareImage(){
        AsyncImage(
            model = url,
            contentDescription ="",
            modifier =
            Modifier.fillMaxWidth()
                .aspectRatio(width / height.coerceAtLeast(1).toFloat()))
    }
}
