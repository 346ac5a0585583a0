/*
 * Renders a compact, translucent black pill that shows a coin icon, a label with the given energy
 * value and a small info icon. Tapping anywhere on it records an analytics event and then opens
 * the diamond store web page. Every size is multiplied by ScreenDensity.scale(), so the whole pill
 * grows with the screen's scale factor.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.support.clickAction
import com.brimemex.dls.marble.compose.support.intToDpPacked
import app.core.ServerUrls
import screen.ScreenDensity

@Composable
fun AiCoinPriceView(energy: Int) {
    Row(
        modifier = Modifier
            .height((27 * ScreenDensity.scale()).dp)
            .clickAction {
                openDiamondStore()
            }
            .background(color = Color.Black.copy(alpha = 0.56f), shape = RoundedCornerShape((14 * ScreenDensity.scale()).dp))
            .padding(horizontal = (9 * ScreenDensity.scale()).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_yellow_coin),
            contentDescription = null,
            modifier = Modifier.size((21 * ScreenDensity.scale()).dp)
        )
        HSpace(5)
        Text(
            text = "能量钻:$energy",
            fontSize = intToDpPacked(14),
            color = Color.White,
        )
        HSpace(7)
        Image(
            painter = painterResource(R.drawable.icon_homework_info),
            contentDescription = null,
            modifier = Modifier.size((11 * ScreenDensity.scale()).dp)
        )
    }
}

/**
 * The event is tracked before navigation, so it is recorded even if the link cannot be opened. The
 * page URL is built from mobileSiteBaseUrl2 plus a fixed path and query parameters that request
 * full screen and landscape orientation.
 */
private fun openDiamondStore() {
    AnalysisApi.trackItem("", "energyDrill")
    handleLink2("${ServerUrls.getInstance().mobileSiteBaseUrl2}/diamond-store?fullScreen=true&screenOrientation=landscape")
}
