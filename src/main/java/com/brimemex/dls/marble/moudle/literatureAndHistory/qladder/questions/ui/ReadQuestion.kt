package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

/**
 * 朗读题: the lines of [question] are read aloud one by one and each is scored; the reading pauses
 * while the page is paused. The tiger shows while listening, the tips while one is due.
 */
@Composable
fun ReadQuestion(question: QuestionDetail) {
    val viewModel: ReadQuestionViewModel = viewModel()
    LaunchedEffect(question.id) {
        viewModel.setQuestion(question)
        if (!viewModel.readProcessRunning) {
            viewModel.startReadProcess()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = ReadQuestionLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.img_qladder_test_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedVisibility(visible = viewModel.tipState.value, content = ReadQuestionSingletons.readAloudLambda)
            AnimatedVisibility(visible = viewModel.checkVoiceState.value, content = ReadQuestionSingletons.speakLouderLambda)
            LazyColumn(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape((18 * screenScale).dp))
                    .padding(horizontal = (24 * screenScale).dp, vertical = (16 * screenScale).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                items(viewModel.readItems) { item ->
                    // The characters read right are shown green.
                    Text(
                        text = buildAnnotatedString {
                            item.content.forEachIndexed { index, char ->
                                if (item.rightIndexArray?.contains(index) == true) {
                                    withStyle(SpanStyle(color = Color(0xFF34C759))) { append(char) }
                                } else {
                                    append(char)
                                }
                            }
                        },
                        fontWeight = FontWeight.Medium,
                        color = if (item.status == 0) Color(0x7A000000) else Color(0xE0000000),
                        fontSize = scaledSp(18),
                        lineHeight = scaledSp(34)
                    )
                }
            }
        }
        AnimatedVisibility(
            visible = viewModel.listeningState.value,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .size((120 * screenScale).dp),
            content = ReadQuestionSingletons.tigerLottieLambda
        )
        if (viewModel.scoreVisibleState.value) {
            Text(
                text = "${viewModel.scoreItemState.value.score}",
                modifier = Modifier.align(Alignment.TopCenter).padding(top = (40 * screenScale).dp),
                color = Color(0xFFFFAC42),
                fontSize = scaledSp(40)
            )
        }
        // 跳过: submits without a recording.
        Text(
            text = "跳过",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding((16 * screenScale).dp)
                .clickWithSound { viewModel.skip() },
            color = Color(0x7A000000),
            fontSize = scaledSp(15)
        )
    }
}
