package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import assessment.QuizReport
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.view.RadarChartView
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.FavorViewModel

/** The short report shown once the scan ends: the score line and the summary; a tap opens the full report. */
@Composable
fun BoxScope.AiReportCard(report: QuizReport, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth(0.5f)
            .background(Color.White, RoundedCornerShape(18.dp))
            .clickWithSound(onClick)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.icon_ai_assessment_head),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        ScoreLine(report)
        Text(text = report.radarSummary.orEmpty(), color = Color(0xE0000000), fontSize = 15.sp)
    }
}

/**
 * The full report: the radar of the abilities (animated to [radarData] when it comes), the summary
 * read aloud, each ability's analysis, the steps learnt and the wrong questions (each can be kept
 * in the favourites). [listener] hears "test again" (true) or "done" (false); a weak result
 * ([isLow]) offers the test again.
 */
@Composable
fun AiReportDetail(
    ladderId: Long,
    report: QuizReport,
    isLow: Boolean,
    radarData: QuizReport?,
    ttsViewModel: DorbeLorViewModel,
    boxScope: BoxScope,
    favorViewModel: FavorViewModel,
    listener: ToggleListener,
) = with(boxScope) {
    val scrollState = rememberScrollState()
    val chart = remember { arrayOfNulls<RadarChartView>(1) }
    LaunchedEffect(radarData) {
        val view = chart[0]
        if (radarData != null && view != null) {
            RadarDataUpdate(scrollState, view, radarData, listener)(this)
        }
    }
    val favored = remember { mutableStateMapOf<Long, Boolean>() }
    Row(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .fillMaxHeight(0.85f)
            .padding(horizontal = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        AndroidView(
            factory = { context ->
                RadarChartView(context).also { view ->
                    chart[0] = view
                    view.setData(
                        report.radarData?.map { it.name.orEmpty() }.orEmpty().toMutableList(),
                        report.radarData?.map { (it.value ?: 0).toFloat() + 1f }.orEmpty().toMutableList(),
                        (report.radarMaxValue?.toFloat() ?: 2f) + 1f
                    )
                }
            },
            modifier = Modifier.weight(1f).fillMaxHeight()
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .background(Color.White, RoundedCornerShape(18.dp))
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            ScoreLine(report)
            Row(verticalAlignment = Alignment.CenterVertically) {
                WsTtsButton(
                    modifier = Modifier.size(24.dp),
                    text = report.radarSummary.orEmpty(),
                    voice = ttsViewModel.voice
                )
                Text(text = report.radarSummary.orEmpty(), color = Color(0xE0000000), fontSize = 15.sp)
            }
            report.abilityData?.forEach { ability ->
                Text(text = ability.type.orEmpty(), color = Color(0xFF34C759), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Text(text = ability.analysis.orEmpty(), color = Color(0xE0000000), fontSize = 14.sp)
            }
            report.steps?.forEach { step ->
                Text(text = "${step.stepName.orEmpty()}  ${step.completeTime.orEmpty()}", color = Color(0x7A000000), fontSize = 13.sp)
            }
            report.wrongQuestions?.forEach { wrong ->
                val questionId = wrong.questionId
                val isFavored = favored[questionId] == true
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = wrong.question?.title.orEmpty(),
                        modifier = Modifier.weight(1f),
                        color = Color(0xE0000000),
                        fontSize = 14.sp
                    )
                    Text(
                        text = if (isFavored) "已收藏" else "收藏",
                        modifier = Modifier.clickWithSound {
                            if (isFavored) {
                                favorViewModel.doDeleteFavor(ladderId, questionId) { if (it) favored[questionId] = false }
                            } else {
                                favorViewModel.doAddFavor(ladderId, questionId) { if (it) favored[questionId] = true }
                            }
                        },
                        color = Color(0xFFFFAC42),
                        fontSize = 13.sp
                    )
                }
            }
        }
    }
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        if (isLow) {
            ReportButton("再测一次") { listener.onToggle(true) }
        }
        ReportButton("完成") { listener.onToggle(false) }
    }
}

@Composable
private fun ScoreLine(report: QuizReport) {
    Text(
        text = "共${report.totalNum ?: 0}题  答错${report.wrongNum ?: 0}题",
        color = Color(0xFF3BC9FF),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun ReportButton(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(Color(0xFF34C759), RoundedCornerShape(50))
            .clickWithSound(onClick)
            .padding(horizontal = 28.dp, vertical = 8.dp)
    ) {
        Text(text = text, color = Color.White, fontSize = 16.sp)
    }
}
