package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


import coil.compose.AsyncImage

internal class ShareImageContent(private val url:String,private val width:Int,private val height:Int){
    @Composable
    fun renderShareImage(){
        AsyncImage(
            model = url,
            contentDescription ="",
            modifier =
            SizeKt.h(Modifier, 0f, 1, null)
                .aspectRatio(width / height.coerceAtLeast(1).toFloat()))
    }
}
