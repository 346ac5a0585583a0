package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.clickMod
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.clickWithoutIndication
import com.brimemex.dls.marble.compose.support.getScrimColor
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun SpeakDialogTextEffect(
    ttsViewModel: TtsViewModel,
    dialogText: MutableState<String>,
    activity: AITeacherHomePageActivity
) {
    // The text is read before clearing it. Clearing it changes the effect key, so the effect runs
    // again, and this guard makes that second run do nothing. Because the value goes back to
    // empty, the same sentence can be set again and will be spoken again.
    if (dialogText.value.isNotEmpty()) {
        val textToSpeak = dialogText.value
        ttsViewModel.speak(textToSpeak, activity)
        dialogText.value = ""
    }
}

private suspend fun ListDragScroll(listState: LazyListState, dragAmount: Offset) {
    // The sign is flipped so the list follows the finger. Dragging down (positive y) scrolls back
    // toward the first item.
    listState.scrollBy(-dragAmount.y)
}

suspend fun PointerInputScope.ListDragDetector(scope: CoroutineScope, listState: LazyListState) {
    detectDragGestures(
        onDrag = ListDragHandler(scope, listState)
    )
}

private class ListDragHandler(
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consumed so other gesture handlers on the same pointer do not also act on this drag.
        change.consume()
        // scrollBy suspends but onDrag does not, so each drag event starts its own coroutine.
        scope.launch {
            ListDragScroll(listState, dragAmount)
        }
    }
}

private object ConstrainToParent : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}

private object ConstrainBackButton : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Margins scale with the screen. For example, a scale of 1.5 gives 18dp top and 21dp
        // start.
        constrainAs.top.linkTo(constrainAs.parent.top, margin = (12 * getScreenScale()).dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = (14 * getScreenScale()).dp)
    }
}

private class CloseProductDialog(
    private val product: MutableState<AiTeacherProductBean?>
) : Function0<Unit> {
    override fun invoke() {
        // The close icon logs a click before hiding the dialog.
        AnalysisApi.clickMod("purchaseMod","close")
        product.value = null
    }
}

private class DismissProductDialog(
    private val product: MutableState<AiTeacherProductBean?>
) : Function0<Unit> {
    /**
     * Hides the dialog without logging a click. It is handed to each ProductItem.
     */
    override fun invoke() {
        product.value = null
    }
}

@AndroidEntryPoint
class AITeacherHomePageActivity : AppsDefaultComposeActivity(bottomNavVisible = false) {

    /**
     * This pairs openMod and closeMod for the purchase dialog. closeMod runs when the dialog
     * content leaves composition, which is after its exit animation ends.
     */
    private val PurchaseModEffect: DisposableEffectScope.() -> DisposableEffectResult = {
        AnalysisApi.openMod("purchaseMod")
        onDispose {
            AnalysisApi.closeMod("purchaseMod")
        }
    }

    @Composable
    override fun ContentRoot() {
        val ttsViewModel: TtsViewModel = hiltViewModel()
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()

        ConstraintLayout {
            val (list, backButton) = createRefs()
            val dialogText = remember { mutableStateOf("") }
            var product = remember { mutableStateOf<AiTeacherProductBean?>(null) }

            LazyColumn(
                state = listState,
                modifier = Modifier
                    .constrainAs(list, ConstrainToParent)
                    .pointerInput(Unit) { ListDragDetector(scope, listState) }
            ) {
            }
            Box(
                modifier = Modifier
                    .constrainAs(backButton, ConstrainBackButton)
                    .clickWithSound { onBackPressedDispatcher.onBackPressed() }
            )
            // Keyed on the text, so each new non-empty value restarts the effect and speaks once.
            LaunchedEffect(dialogText.value) {
                SpeakDialogTextEffect(ttsViewModel, dialogText, this@AITeacherHomePageActivity)
            }
            // The dialog shows while a product is set, and setting it to null hides it.
            AnimatedVisibility(visible = product.value != null) {
                // With a constant key, this runs once each time the dialog enters composition, not
                // each time the product changes.
                DisposableEffect(null, PurchaseModEffect)
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(getScrimColor())
                        // 拦截遮罩层点击
                        .clickWithoutIndication {}
                ) {
                    Image(
                        painter = painterResource(R.drawable.update_close),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                top = (9 * getScreenScale()).dp,
                                end = (getScreenScale() * 14).dp
                            )
                            .size((32 * getScreenScale()).dp)
                            .align(Alignment.TopEnd)
                            .clickWithSound(onClick = CloseProductDialog(product))
                    )
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy((14 * getScreenScale()).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        product.value?.productList?.forEach {
                            ProductItem(it!!, DismissProductDialog(product))
                        }
                    }
                }
            }
        }
    }

}
