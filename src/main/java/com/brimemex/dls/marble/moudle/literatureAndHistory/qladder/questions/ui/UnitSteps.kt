package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.learning.LadderPointMembers
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.s

/** Step events sent by the unit pages: back leaves the page, next goes on to the next step. */
private const val STEP_BACK = 0
private const val STEP_NEXT = 2

/**
 * Second unit page: each point's memory notes, titled by the point.
 */
@Composable
fun UnitStep2(data: LadderPointMembers, onStepChange: (Int) -> Unit) {
    UnitStepPage(onStepChange) {
        items(data.pointMemList.orEmpty()) { pointNote ->
            UnitStepCard(
                title = pointNote.point?.title.orEmpty(),
                lines = pointNote.notes.orEmpty().map { note ->
                    listOfNotNull(note.title, note.content).joinToString("：")
                }
            )
        }
    }
}

@Composable
private fun UnitStepPage(
    onStepChange: (Int) -> Unit,
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F9FF))
            .padding(16.s)
    ) {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.s),
            content = content
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.s),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            UnitStepButton(text = "返回") { onStepChange(STEP_BACK) }
            UnitStepButton(text = "下一步") { onStepChange(STEP_NEXT) }
        }
    }
}

@Composable
private fun UnitStepCard(title: String, lines: List<String>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.s))
            .padding(14.s)
    ) {
        Text(text = title, color = Color(0xFF302E2B), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        lines.forEach { line ->
            Text(
                text = line,
                color = Color(0xE0000000),
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 6.s)
            )
        }
    }
}

@Composable
private fun UnitStepButton(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier
            .background(Color(0xFF267AFF), RoundedCornerShape(24.s))
            .clickWithSound(onClick)
            .padding(horizontal = 28.s, vertical = 10.s)
    )
}
