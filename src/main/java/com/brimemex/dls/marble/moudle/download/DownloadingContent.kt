package com.brimemex.dls.marble.moudle.download

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.textButton

/**
 * The panel at the bottom of the materials screen while an item is being downloaded: the item's
 * name, the download picture and the button that goes on to the teacher.
 */
@Composable
fun DownloadingContent(
    modifier: Modifier = Modifier,
    buildingName: String,
    onDownloadOrCancel: () -> Unit
) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = buildingName, fontSize = 17.sp, fontWeight = FontWeight.Medium)
            Image(
                painter = painterResource(id = R.drawable.pic_download_popup),
                contentDescription = null,
                modifier = Modifier.size(327.dp, 160.6.dp)
            )
            textButton(
                modifier = Modifier
                    .size(327.dp, 44.dp)
                    .clickWithSound(onDownloadOrCancel),
                textColor = Color(0xFFF75252),
                text = "添加老师了解详情",
                backgroundColor = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
