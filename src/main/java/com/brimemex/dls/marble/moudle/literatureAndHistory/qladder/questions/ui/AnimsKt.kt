/*
 * Spins a composable one full turn when a boolean state turns true and then clears that state, and
 * defines two keyframe specs. The wobble spec swings between -5 and 5 and then between -3 and 3,
 * returning to 0 every 25 ms over 300 ms. The pulse spec scales to 1.2, back to 1.0, to 1.1 and
 * back to 1.0 over 200 ms.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

// ==================== 动画效果扩展函数 ====================
/**
 * 旋转动画
 */
@Composable
fun Modifier.rotate360(
    trigger: MutableState<Boolean>,
    duration: Int = 300,
): Modifier {
    var rotation by remember {
        mutableStateOf(0f)
    }
    val animatedRotation by animateFloatAsState(
        targetValue = rotation,
        animationSpec = tween(
            durationMillis = if (rotation == 0f) 0 else duration
        ),
        finishedListener = {
            rotation = 0f
            trigger.value = false
        }
    )

    // Keyed on the trigger value, so it reruns on each flip but only acts when the value is true.
    LaunchedEffect(trigger.value) {
        if (trigger.value) rotation = 360f
    }
    return this.graphicsLayer {
        rotationZ = animatedRotation
    }
}

/**
 * 晃动动画
 */
val wobbleSpec = keyframes {
    durationMillis = 300
    0f at 0
    -5f at 25 with FastOutSlowInEasing
    0f at 50
    5f at 75
    0f at 100
    -5f at 125
    0f at 150
    5f at 175
    0f at 200
    -3f at 225
    0f at 250
    3f at 275
    0f at 300
}


// 脉冲动画配置
val pulseSpec = keyframes {
    durationMillis = 200
    1.0f at 0
    1.2f at 50 with LinearOutSlowInEasing
    1.0f at 100
    1.1f at 150
    1.0f at 200
}
