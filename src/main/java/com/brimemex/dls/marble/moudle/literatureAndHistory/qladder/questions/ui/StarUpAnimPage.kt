@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ladder.util.LadderSoundHelper
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The "stars gained" overlay: the star pops in, then the count runs from [beforeStarNum] up to
 * [beforeStarNum] + [addStarNum] while "+N" shows. When the sequence ends the page disappears and
 * [over] runs once.
 */
@Composable
fun StarUpAnimPage(beforeStarNum: Int, addStarNum: Int, over: () -> Unit) {
    val isOver = remember { mutableStateOf(false) }
    if (isOver.value) return
    val starScale = remember { Animatable(0f) }
    val starCount = remember { Animatable(beforeStarNum.toFloat()) }
    val bounce = remember { Animatable(1f) }

    LaunchedEffect(key1 = "anim") {
        LadderSoundHelper.playPointComplete()
        starScale.animateTo(1f, animationSpec = tween(durationMillis = 500))
        val countJob = launch {
            StarCountAnimCoroutine(starCount, beforeStarNum, addStarNum)()
        }
        val bounceJob = launch {
            bounce.animateTo(1.2f, animationSpec = tween(durationMillis = 400))
            bounce.animateTo(1f, animationSpec = tween(durationMillis = 400))
        }
        countJob.join()
        bounceJob.join()
        delay(500L)
        isOver.value = true
        over()
    }

    val scale = getScreenScale()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.72f)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.dialog_ladder_star),
            contentDescription = null,
            modifier = Modifier
                .size((120 * scale).dp)
                .scale(starScale.value * bounce.value)
        )
        Text(
            text = "+$addStarNum",
            color = Color(0xFFFFD24D),
            fontSize = (22 * scale).sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = starCount.value.toInt().toString(),
            color = Color.White,
            fontSize = (30 * scale).sp,
            fontWeight = FontWeight.Bold
        )
    }
}
