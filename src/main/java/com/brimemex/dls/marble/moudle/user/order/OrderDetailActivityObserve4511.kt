/*
 * Builds a Compose card for one gift shipment of an order. The order is used only to count its
 * gift entries, and the text comes from the gift entry's own fields. The class is constructed with
 * its data and then invoked as a composable, keeping no state beyond its three constructor values.
 * Inside one ConstraintLayout, two coloured band images serve as anchors, and each text is placed
 * through constraint objects that take those bands or sibling references.
 */
package com.brimemex.dls.marble.moudle.user.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.compose.support.soundClick
import app.order2.OrderDetail

// Renders one gift delivery entry of an order; the copy action is only shown when an express number exists.
class OrderDetailActivityObserve4511(
    private val orderDetail: OrderDetail,
    private val index: Int,
    private val orderGiftDeliverInfo: OrderDetail.GiftDelivery,
) {
    /**
     * The operator invoke lets callers compose the entry by calling the instance directly, as in
     * OrderDetailActivityObserve4511(detail, 0, gift)().
     */
    @Composable
    operator fun invoke() {
        // Clipping is last in the chain, so the 8dp rounded corners also cut the band images drawn
        // inside; the two 44dp bands together match the fixed 88dp height.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth()
                .height(88.dp)
                .clip(RoundedCornerShape(8.dp)),
        ) {
            // All seven references are created on every composition, though copyRef and
            // expressNoRef are bound only when an express number exists.
            val (firstBackground, secondBackground, labelRef, giftNameRef, showTextRef, copyRef, expressNoRef) =
                createRefs()
            Image(
                painter = ColorPainter(Color(0xFFEAEDEF)),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .constrainAs(firstBackground, IconStartConstraint),
            )
            Image(
                painter = ColorPainter(Color(0xFFF6F8F9)),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .constrainAs(secondBackground, IconEndConstraint),
            )
            val label: String = run {
                // The order's gift list must be non-null or !! throws. With one gift the label has
                // no number; otherwise it counts from one, so index 0 of three gifts gives "赠品1".
                if (orderDetail.giftDeliverInfoList!!.size == 1) {
                    "赠品"
                } else {
                    "赠品" + (index + 1)
                }
            }
            Text(
                text = label,
                modifier = Modifier.constrainAs(labelRef, GiftTextConstraint(firstBackground)),
                color = Color(0xFFF75252),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
            // A null name or show text becomes an empty string, so the Text still takes its
            // constrained slot.
            val giftName: String = orderGiftDeliverInfo.giftName ?: ""
            Text(
                text = giftName,
                modifier = Modifier.constrainAs(
                    giftNameRef,
                    GiftNameConstraint(firstBackground, labelRef),
                ),
                color = Color(0xFF232936),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
            val showText: String = orderGiftDeliverInfo.showText ?: ""
            Text(
                text = showText,
                modifier = Modifier.constrainAs(showTextRef, ShowTextConstraint(secondBackground)),
                color = Color(0xFF232936),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
            )
            // isNullOrEmpty treats both null and "" as absent, hiding the copy text and the number
            // together.
            if (!orderGiftDeliverInfo.expressNo.isNullOrEmpty()) {
                Text(
                    text = "复制",
                    modifier = Modifier
                        .constrainAs(copyRef, ExpressNoConstraint(secondBackground))
                        .soundClick(CopyExpressNoAction(orderGiftDeliverInfo)),
                    color = Color(0xFF232936),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                )
                // This relies on the check above to exclude null. A number "SF123" becomes "SF123
                // | ", and its constraint is tied to copyRef.
                val expressNoText: String = "${orderGiftDeliverInfo.expressNo!!} | "
                Text(
                    text = expressNoText,
                    modifier = Modifier.constrainAs(
                        expressNoRef,
                        ExpressSeparatorConstraint(secondBackground, copyRef),
                    ),
                    color = Color(0xFF8A919F),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}
