package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.learning.LadderSectionInfo

/**
 * Preferences file name; ReaderCheckAction stores each section's read flag under it.
 */
val questionFileKey = "question_file"

@Composable
fun UnitStep1Page(info: LadderSectionInfo, onClick: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxSize()) {
        UnitStep1PageContent(info, onClick)
    }
}

@Composable
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
fun UnitStep1Pre() {
    // Sample section used only by the landscape preview.
    val info = LadderSectionInfo().apply {
        stageNo = 1
        sectionNo = 1
        ladderId = 2
        pointTitles = listOf(
            "房间里数据分类",
            "垃圾分类就是雷锋精神",
            "fsjlffsljflsjf",
            "flsjlfjslfahehyaaaaaa"
        )
    }
    // remember keeps one no-op callback instance across recompositions of the preview.
    UnitStep1Page(info, remember {
        {
            // ignore
        }
    })
}
