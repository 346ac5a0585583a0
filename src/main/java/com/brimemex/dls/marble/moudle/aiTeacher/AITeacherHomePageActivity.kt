/*
 * Shows an AI teacher home page built with Compose. It has a drag-scrollable list of teacher rows,
 * a back button, and a purchase overlay that appears while the view model's product state holds a
 * product. Text placed in the view model's dialog text state is spoken through a TtsViewModel and
 * then cleared. The overlay draws one card per product entry, priced in hundredths through
 * formatPrice, and each card gets a callback that clears the product state, which hides the
 * overlay. Lifecycle callbacks load the home page for the launch's belongType extra once the view
 * model is ready, and reload it on resumes that follow a pause.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.clickMod
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.compose.support.SoundClick
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.clickWithoutIndication
import com.brimemex.dls.marble.compose.support.getScrimColor
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.textButton
import com.brimemex.dls.marble.compose.support.toDpPacked
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import java.text.DecimalFormat
import app.util.BarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sound.SoundManager
import kotlin.jvm.JvmStatic

/**
 * Speaks the pending dialog text once and then empties the state, so the same text is not spoken
 * again when the effect restarts; an empty value does nothing.
 */
suspend fun SpeakDialogTextEffect(
    ttsViewModel: TtsViewModel,
    dialogText: MutableState<String>,
    activity: AITeacherHomePageActivity
) {
    // The empty string marks "nothing to speak". Clearing it below changes the LaunchedEffect key
    // and relaunches the effect, and that second run stops at this check.
    if (dialogText.value.isNotEmpty()) {
        val textToSpeak = dialogText.value
        ttsViewModel.playTTS(textToSpeak)
        dialogText.value = ""
    }
}

/**
 * Negating the drag's y makes the content follow the finger: dragging down by 40 px (y = +40)
 * scrolls by -40, toward the start of the list.
 */
private suspend fun ListDragScroll(listState: LazyListState, dragAmount: Offset) {
    listState.scrollBy(-dragAmount.y)
}

/**
 * Installs a drag detector that forwards every drag delta to ListDragHandler; detectDragGestures
 * keeps suspending for as long as the pointer input block is active.
 */
suspend fun PointerInputScope.ListDragDetector(scope: CoroutineScope, listState: LazyListState) {
    detectDragGestures(
        onDrag = ListDragHandler(scope, listState)
    )
}

/**
 * Drag callback for detectDragGestures. It consumes each pointer change, then scrolls on a new
 * coroutine, because onDrag is a plain callback while scrollBy must suspend.
 */
private class ListDragHandler(
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // Each drag event launches its own coroutine in the composition's scope, so several small
        // scrolls can be queued during one fast drag.
        scope.launch {
            ListDragScroll(listState, dragAmount)
        }
    }
}

/**
 * Links only the top edge to the parent's top; no horizontal link is made.
 */
private object ConstrainToParent : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}

/**
 * Places the back button 12 scaled dp below the parent's top and 14 scaled dp from its start; a
 * screen scale of 1.5 gives margins of 18 dp and 21 dp.
 */
private object ConstrainBackButton : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = (12 * getScreenScale()).dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = (14 * getScreenScale()).dp)
    }
}

/**
 * Handler for the overlay's close icon: reports the close click under "purchaseMod", then clears
 * the product, which hides the overlay because its visibility depends on a non-null product.
 */
private class CloseProductDialog(
    private val product: MutableState<AiTeacherProductBean?>
) : Function0<Unit> {
    override fun invoke() {
        AnalysisApi.clickMod("purchaseMod","close")
        product.value = null
    }
}

/**
 * Clears the product without reporting a click; each product card receives it as its callback.
 */
private class DismissProductDialog(
    private val product: MutableState<AiTeacherProductBean?>
) : Function0<Unit> {
    override fun invoke() {
        product.value = null
    }
}

/**
 * Overrides the BaseComposeActivity hooks for setup, content, view model creation and readiness,
 * and uses onPause and onResume to tell a first show apart from a return to the page.
 */
class AITeacherHomePageActivity : BaseComposeActivity<AITeacherViewModel>() {

    // Set once the page has been left, so the home page is reloaded on return.
    private var paused = false

    /**
     * Runs when the overlay content enters composition and reports "purchaseMod" as opened. It
     * reports the mod closed when that content leaves composition, which happens after
     * AnimatedVisibility finishes its exit.
     */
    private val PurchaseModEffect: DisposableEffectScope.() -> DisposableEffectResult = {
        AnalysisApi.openMod("purchaseMod")
        onDispose {
            AnalysisApi.closeMod("purchaseMod")
        }
    }

    /**
     * Makes both system bars transparent and hides them, registers the sound pool config for the
     * ladder sound group, and empties the shared chat map, all before super.init runs.
     */
    override fun init(bundle: Bundle?) {

        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()

        SoundManager.getOrCreateConfig(
            CustomLadderHomePageActivity.getWsSoundGroup(),
            "WS_LADDER_SOUND_POOL_NAME",
            this
        )

        // The map lives in the companion object and outlives single activity instances, so
        // clearing it here starts each page with no entries left from an earlier one.
        teacherChatMap.clear()
        super.init(bundle)
    }

    @Composable
    override fun ContentRoot(viewModel: AITeacherViewModel) {
        // viewModel() scopes the TtsViewModel to this activity's ViewModelStore, so the same
        // instance is returned across recompositions.
        val ttsViewModel: TtsViewModel = viewModel()
        // Scope handed to the drag handler; it is tied to this composition, so pending scroll
        // coroutines are cancelled when ContentRoot leaves it.
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            val (list, backButton) = createRefs()
            val dialogText = viewModel.dialogTextState
            var product = viewModel.productState

            LazyColumn(
                state = listState,
                modifier = Modifier
                    .constrainAs(list, ConstrainToParent)
                    .pointerInput(Unit) { ListDragDetector(scope, listState) },
                content = TeacherRowContent(viewModel, this@AITeacherHomePageActivity)
            )
            Box(
                modifier = Modifier
                    .constrainAs(backButton, ConstrainBackButton)
                    .clickWithSound { onBackPressedDispatcher.onBackPressed() }
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_back_white_dark),
                    contentDescription = null,
                    modifier = Modifier.size((32 * getScreenScale()).dp)
                )
            }
            // Keyed on the text, so each new value restarts the effect and cancels a run still in
            // progress.
            LaunchedEffect(dialogText.value) {
                SpeakDialogTextEffect(ttsViewModel, dialogText, this@AITeacherHomePageActivity)
            }
            // The overlay is visible whenever the view model's product state is non-null.
            AnimatedVisibility(visible = product.value != null) {
                // A constant key of null starts the effect once per overlay appearance, and
                // recomposition does not restart it.
                DisposableEffect(null, PurchaseModEffect)
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(getScrimColor())
                        // 拦截遮罩层点击
                        .clickWithoutIndication {}
                ) {
                    // Close icon in the top end corner, 9 scaled dp down and 14 scaled dp in from
                    // the end.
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
                        // One card per entry of the product list; a null product list leaves the
                        // row empty.
                        product.value?.productList?.forEach {
                            Product(it!!, DismissProductDialog(product))
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one purchase card of 260 by 246 scaled dp. The buttons depend on whether the product
     * has a consult link, and the price sits between the title and the buy button.
     */
    @Composable
    fun Product(
        product: AiTeacherProductBean.ProductListBean,
        callBack: () -> Unit,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .size((260 * getScreenScale()).dp, (246 * getScreenScale()).dp)
        ) {
            val (cardBackground, imageRef, titleRef, btnRef, consultRef, centerContainer) = createRefs()
            // The transparent painter gives the gradient background a sized element; the card
            // background covers the upper 204 of the card's 246 scaled dp.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((204 * getScreenScale()).dp)
                    .background(
                        brush = Brush.verticalGradient(0f to Color.White, 1f to Color(0xFFE1F5FF)),
                        shape = RoundedCornerShape((14 * getScreenScale()).dp)
                    )
                    .constrainAs(cardBackground, ConstrainTopToParentStart)
            )
            AsyncImage(
                model = product.headImage, contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size((226 * getScreenScale()).dp, (90 * getScreenScale()).dp)
                    .constrainAs(imageRef, AlignEndToParentStart)
            )
            // A null name shows as empty text, and long names are cut to two lines with an
            // ellipsis.
            Text(
                text = product.name ?: "",
                modifier = Modifier.constrainAs(titleRef, ProductPriceLayout(cardBackground)),
                color = Color(0xE0000000),
                fontSize = 18.toDpPacked(),
                fontWeight = FontWeight.SemiBold,
                lineHeight = 26.toDpPacked(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Without a consult link there is one 214 dp buy button. With one, a 100 dp consult
            // button and a 100 dp buy button share the space. Both branches constrain a buy button
            // to btnRef, which the price column below anchors to.
            if (product.consultLinkUrl.isNullOrEmpty()) {
                textButton(
                    modifier = Modifier
                        .size((214 * getScreenScale()).dp, (36 * getScreenScale()).dp)
                        .constrainAs(btnRef, ConstrainStartToParentEnd)
                        .SoundClick(PurchaseButtonClick(product, callBack)),
                    brush = Brush.verticalGradient(0f to Color(0xFFFF9718), 1f to Color(0xFFF54900)),
                    text = "立即购买",
                    textColor = Color.White,
                    fontSize = 14.toDpPacked(),
                    fontWeight = FontWeight.SemiBold,
                )
            } else {
                // "Consult now" button, white with orange text, handled by CustomerServiceClick.
                textButton(
                    modifier = Modifier
                        .size((100 * getScreenScale()).dp, (36 * getScreenScale()).dp)
                        .constrainAs(consultRef, AlignIconRowStart)
                        .SoundClick(CustomerServiceClick(product)),
                    color = Color.White,
                    text = "立即咨询",
                    textColor = Color(0xFFF54900),
                    fontSize = 14.toDpPacked(),
                    fontWeight = FontWeight.SemiBold,
                )
                textButton(
                    modifier = Modifier
                        .size((100 * getScreenScale()).dp, (36 * getScreenScale()).dp)
                        .constrainAs(btnRef, AlignIconRowCenter)
                        .SoundClick(BuyButtonClick(product, callBack)),
                    brush = Brush.verticalGradient(0f to Color(0xFFFF9718), 1f to Color(0xFFF54900)),
                    text = "立即购买",
                    textColor = Color.White,
                    fontSize = 14.toDpPacked(),
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Price column, centred between the title and whichever buy button was placed.
            Column(
                modifier = Modifier.constrainAs(centerContainer, CenterBetweenTwoAnchors(titleRef, btnRef)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Sale price with a superscript yuan sign; a salePrice of 2990 renders as ¥29.9.
                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontSize = 14.toDpPacked(), baselineShift = BaselineShift.Superscript)) {
                            append("¥")
                        }
                        append(formatPrice(product.salePrice))
                    },
                    color = Color(0xFFF54900),
                    fontSize = 19.toDpPacked(),
                    fontWeight = FontWeight.SemiBold,
                )
                // Only discounted products show the struck-through original price together with
                // its period.
                if (product.isHasDiscount) {
                    Text(
                        buildAnnotatedString {
                            append("原价")
                            withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                                append("¥")
                                append(formatPrice(product.originPrice))
                                append("/")
                                append(
                                    when (product.productTime) {
                                        1 -> "周"
                                        2 -> "月"
                                        3 -> "季"
                                        4 -> "年"
                                        else -> "永久"
                                    }
                                )
                            }
                        },
                        color = Color(0x99000000),
                        fontSize = 10.toDpPacked(),
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(top = (4 * getScreenScale()).dp)
                    )
                }
            }
        }
    }

    override fun createViewModel(): AITeacherViewModel {
        return AITeacherViewModel()
    }

    /**
     * The flag is set on every pause and never cleared, so every resume after the first pause
     * triggers a refresh.
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onViewModelReady(viewModel: AITeacherViewModel) {
        // belongType comes from the extra that actionStart sets; getStringExtra returns null when
        // the intent lacks it.
        viewModel.getHomePage(intent.getStringExtra("belongType"))
    }

    /**
     * The page view is reported on every resume. The home page refresh and the dialog text update
     * run only after the activity has been paused at least once, not on the first resume after
     * launch.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "aiTeacherPage")
        if (paused) {
            viewModel.refreshHomePage(intent.getStringExtra("belongType"))
            viewModel.updateDialogText(true)
        }
    }

    // Formats an amount given in hundredths with at most two decimals.
    fun formatPrice(price: Int): String {
        // Float division keeps the fraction: 1999 gives 19.99, 1990 formats as "19.9" and 2000 as
        // "20", because #.## drops trailing zeros.
        val value = price / 100f

        // DecimalFormat built this way uses the default locale's symbols, so the decimal separator
        // can be a comma on some devices.
        val df = DecimalFormat("#.##")
        return df.format(value)
    }

    companion object {
        /**
         * One map for the whole process. getTeacherChatMap returns this same instance, so callers'
         * writes land here and the next init wipes them.
         */
        private val teacherChatMap = hashMapOf<Long, String>()

        @JvmStatic
        fun actionStart(context: Context, belongType: String) {
            val intent = Intent(context, AITeacherHomePageActivity::class.java)
            intent.putExtra("belongType", belongType)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getTeacherChatMap(): HashMap<Long, String> {
            return teacherChatMap
        }
    }
}
