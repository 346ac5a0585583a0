/*
 * Fills a ConstraintLayout scope by hand with a back icon and a top tip. After each composition it
 * snapshots the scope's constraints through ToggleSlotAction, which seeds start and end the first
 * time and afterwards sends each new snapshot on channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.screenScale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.SendChannel

import app.learning.PointNote

// Back button and top tip of the scratch question header.
@Composable
fun ConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: androidx.compose.ui.node.Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: SendChannel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    onClick: (Any?) -> Unit,
    data: PointNote,
    topTipState: Ref.ObjectRef<MutableState<Boolean>>
) {
    contentTracker.value = Unit
    // Only an Unknown source is promoted to Content; a source that is already set is kept as it
    // is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the references left from the previous pass, so createRef and the constraints below
    // rebuild the layout anew on each composition.
    scope.reset()
    val back = scope.createRef()
    // constrainAs is a member of the scope, hence the with block.
    val iconModifier = with(scope) {
        Modifier
            .size((32 * screenScale()).dp)
            .constrainAs(back, ConstrainLabelEnd)
    }
    // Keyed on onClick, so the wrapper and the click modifier stay the same object until onClick
    // changes.
    val backClick = remember(onClick) { ClickFirstAction(onClick) }
    Image(
        painter = painterResource(id = R.drawable.icon_back_white_dark),
        contentDescription = null,
        modifier = iconModifier.clickWithSound(onClick = backClick)
    )
    // Only noteIsCompleted == true picks the first tip; false and null both pick the second.
    scope.TopAudioText(
        if (data.noteIsCompleted == true) {
            "\u8bfb\u4e00\u8bfb\uff0c\u8bb0\u4e00\u8bb0"
        } else {
            "\u522e\u4e00\u522e\uff0c\u8bfb\u4e00\u8bfb\uff0c\u8bb0\u4e00\u8bb0"
        },
        topTipState.element
    )
    // SideEffect runs the action after every successful composition, and remember rebuilds it only
    // when scope or channel changes.
    SideEffect(remember(scope, channel) { ToggleSlotAction(scope, start, end, channel) })
}
