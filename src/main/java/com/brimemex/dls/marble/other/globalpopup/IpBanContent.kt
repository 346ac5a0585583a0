/*
 * Draws the IP-ban popup body as a white 303dp card with an image laid over its top edge. The card
 * holds a title, the given error message, a description read from app config, and a confirm
 * button. CenterToParentConstraint centers the card in the layout, and IconConstraint places the
 * image relative to the card's reference. Tapping the button runs DismissAction, which records the
 * click and then closes the dialog passed in.
 */
package com.brimemex.dls.marble.other.globalpopup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.compose.support.tagText
import app.prefs.config.AppInitManager

/**
 * errorMessage is shown as given, in red, and dialog is used only to build the dismiss action.
 */
class IpBanContent(
    private val errorMessage: String,
    private val dialog: ComposeKernelDialog
) {
    @Composable
    fun render() {
        ConstraintLayout {
            // refText names the card and refIcon names the image; the icon's constraint is built
            // from refText, so both must come from this same createRefs call.
            val (refText, refIcon) = createRefs()
            // LiveData.value is read directly rather than observed, so a later config update does
            // not recompose this popup.
            val appTextInfo = AppInitManager.configLiveData.value?.getAppTextInfo()
            // If the config, its text info or the text itself is null, orEmpty turns it into an
            // empty description.
            val textOfManyIpLoginBan = appTextInfo?.getTextOfManyIpLoginBan().orEmpty()

            // The card is declared before the image in this scope, so the image draws on top of it
            // where the two overlap.
            Column(
                modifier = Modifier
                    .width(303.dp)
                    .constrainAs(refText, CenterToParentConstraint)
                    .background(Color.White, RoundedCornerShape(16.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 标题文本
                Text(
                    "封禁通知",
                    modifier = Modifier.padding(top = 47.dp),
                    color = Color(0xFF212937),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                // 错误信息文本
                Text(
                    errorMessage,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 15.dp, end = 16.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF75252),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp
                )

                // 描述文本
                Text(
                    textOfManyIpLoginBan,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 11.dp, end = 16.dp)
                        .fillMaxWidth()
                        .background(Color(0xFFFFF6F5), RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    color = Color(0xFF2C2D3E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp
                )

                // "我知道了"按钮
                val dismissAction = remember(dialog) { DismissAction(dialog) }
                // remember(dialog) keeps one DismissAction across recompositions while the dialog
                // is unchanged. The 263dp-wide button sits inside the 303dp card, and the column
                // centers it, which leaves 20dp on each side.
                tagText(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 20.dp)
                        .size(263.dp, 40.dp)
                        .soundClick(dismissAction),
                    backgroundColor = Color(0xFFF75252),
                    text = "我知道了",
                    textColor = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // 顶部图标，部分叠在文本卡片之上
            val iconConstraint = remember(refText) { IconConstraint(refText) }
            // remember(refText) rebuilds the constraint only when the reference changes. The
            // icon's top sits 77dp above the card top and it is 119.3dp tall, so it covers the top
            // 42.3dp of the card. The title's 47dp top padding then starts the title 4.7dp below
            // the icon's bottom edge.
            Image(
                painter = painterResource(com.brimemex.dls.marble.R.drawable.icon_ip_ban),
                contentDescription = null,
                modifier = Modifier
                    .size(303.dp, 119.3.dp)
                    .constrainAs(refIcon, iconConstraint)
            )
        }
    }
}
