/*
 * Composes one gift-delivery block of an order inside a caller-supplied ConstraintLayout scope.
 * The top row holds the gift label and gift name, and the bottom row holds the show text. When an
 * express number exists, the bottom row also shows that number and a copy button on the right.
 * Each element is constrained by a small constraint object that is remembered against the refs it
 * uses. After composition, a SideEffect snapshots the scope's constraint container: the first
 * snapshot seeds both the start and end states, and later snapshots are sent through the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.user.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.compose.support.clickWithSound
import kotlinx.coroutines.channels.Channel
import app.order2.OrderDetail

@Composable
fun OrderGiftContent(
    contentTracker: MutableState<Any?>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    orderDetail: OrderDetail,
    index: Int,
    giftDeliverInfo: OrderDetail.GiftDelivery) {
    // Each composition writes Unit into the tracker, a state write that readers of contentTracker
    // can observe.
    contentTracker.value = Unit
    // Only an Unknown source is changed to Content; any other recorded source is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // The scope is reset before createRefs, so refs and constraints from an earlier composition do
    // not carry over into this one.
    scope.reset()

    // Seven refs are destructured. copyRef and expressNoRef are used only when an express number
    // is present.
    var (topRowRef, bottomRowRef, giftLabelRef, giftNameRef, showTextRef, copyRef, expressNoRef) = scope.createRefs()
    Image(painter = ColorPainter(Color(0XFFEAEDEF)), modifier = Modifier.fillMaxWidth().size(44.dp).let { p -> with(scope) { p.constrainAs(topRowRef, IconStartConstraint) } }, contentDescription = null)
    Image(painter = ColorPainter(Color(0XFFF6F8F9)), modifier = Modifier.fillMaxWidth().size(44.dp).let { p -> with(scope) { p.constrainAs(bottomRowRef, IconEndConstraint) } }, contentDescription = null)
    // A single gift is labeled 赠品 with no number. Otherwise the label adds the zero-based index
    // plus one, so index 0 shows 赠品1. giftDeliverInfoList must be non-null here, or this line
    // throws.
    Text(
        text = if (orderDetail.giftDeliverInfoList!!.size == 1) "赠品" else "赠品${index + 1}",
        modifier = Modifier.let { p -> with(scope) { p.constrainAs(giftLabelRef, remember(topRowRef) { GiftTextConstraint(topRowRef) }) } },
        color = Color(0XFFF75252), fontSize = 15.sp, fontWeight = FontWeight.Medium)
    Text(
        text = giftDeliverInfo.giftName ?: "",
        modifier = Modifier.let { p -> with(scope) { p.constrainAs(giftNameRef, remember(topRowRef, giftLabelRef) { GiftNameConstraint(topRowRef, giftLabelRef) }) } },
        color = Color(0XFF232936), fontSize = 15.sp, fontWeight = FontWeight.Medium)
    Text(
        text = giftDeliverInfo.showText ?: "",
        modifier = Modifier.let { p -> with(scope) { p.constrainAs(showTextRef, remember(bottomRowRef) { ShowTextConstraint(bottomRowRef) }) } },
        color = Color(0XFF232936), fontSize = 15.sp, fontWeight = FontWeight.Normal)
    // The copy button and the number appear only for a non-null, non-empty express number, which
    // is also what lets the !! below succeed.
    if (giftDeliverInfo.expressNo.isNullOrEmpty().not()) {
        // The copy text sits 12dp from the bottom row's end, and its click runs a
        // CopyExpressNoAction that is remembered per delivery.
        Text(
            text = "复制",
            modifier = Modifier.let { p -> with(scope) { p.constrainAs(copyRef, remember(bottomRowRef) { ExpressNoConstraint(bottomRowRef) }) } }.clickWithSound(remember(giftDeliverInfo) { CopyExpressNoAction(giftDeliverInfo) }),
            color = Color(0XFF232936), fontSize = 15.sp, fontWeight = FontWeight.Normal)
        // The number and its " | " separator end where the copy text starts, so the row reads
        // number, separator, then copy text from left to right.
        Text(
            text = giftDeliverInfo.expressNo!! + " | ",
            modifier = Modifier.let { p -> with(scope) { p.constrainAs(expressNoRef, remember(bottomRowRef, copyRef) { ExpressSeparatorConstraint(bottomRowRef, copyRef) }) } },
            color = Color(0XFF8A919F), fontSize = 15.sp, fontWeight = FontWeight.Normal)
    }
    // Runs after every successful composition, once the constraints above have been recorded in
    // the scope's container.
    SideEffect {
        // Once both states hold a set, each later snapshot is offered to the channel. trySend does
        // not suspend, and its result is ignored.
        if (start.value != null && end.value != null) {
            channel.trySend(RawConstraintSet(scope.containerObject.clone()))
        } else {
            // On the first pass, one cloned snapshot is stored as both start and end. The clone
            // keeps later changes to the scope out of the stored set.
            start.value =  RawConstraintSet(scope.containerObject.clone()).also { end.value = it }
        }
    }
}
