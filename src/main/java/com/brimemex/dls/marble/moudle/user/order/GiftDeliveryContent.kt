package com.brimemex.dls.marble.moudle.user.order

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.order2.OrderDetail

/**
 * One gift row of an order's detail: the gift's name, its delivery note and, once shipped, the
 * express company and number. [mainIndex] is the row's place in the order's gift list; the first
 * row has no top gap.
 */
@Composable
fun GiftDeliveryContent(order: OrderDetail, mainIndex: Int, deliverInfo: OrderDetail.GiftDelivery) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (mainIndex == 0) 0.dp else 12.dp)
    ) {
        Text(text = deliverInfo.giftName.orEmpty(), fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color(0xFF212937))
        deliverInfo.showText?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, fontSize = 12.sp, color = Color(0xFF8A8F99), modifier = Modifier.padding(top = 4.dp))
        }
        val express = listOfNotNull(deliverInfo.expressCompany, deliverInfo.expressNo).filter { it.isNotEmpty() }
        if (express.isNotEmpty()) {
            Text(text = express.joinToString(" "), fontSize = 12.sp, color = Color(0xFF8A8F99), modifier = Modifier.padding(top = 4.dp))
        }
    }
}
