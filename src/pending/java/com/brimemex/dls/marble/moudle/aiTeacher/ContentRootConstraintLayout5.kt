/*
 * Fills the AI teacher home page's ConstraintLayout on every composition with a cropped
 * background, a drag-scrolled teacher list, decorative bars, a back button, a microscope
 * animation, a tappable avatar with a speech bubble, and an animated product dialog. The scope is
 * reset and nine refs are created first; the only real constraints tie the sign, logo and
 * microscope to the table and the bubble to the avatar. AITeacherViewModel supplies the teachers,
 * the dialog text and the product state, and reading those states recomposes this content. The
 * dialog text also drives speech through DorbeLorViewModel. Lambdas sit in remembered slots and
 * are rebuilt only when the instances they capture change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.ComposeExtKt
import com.brimemex.dls.marble.compose.support.ScreensKt
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.brimemex.dls.marble.compose.support.clickWithSound

// Content of the home page's ConstraintLayout; reports helper changes back to the layout.
class ContentRootConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: AITeacherViewModel,
    private val activity: AITeacherHomePageActivity,
) : Function2<Composer, Int, Unit> {

    /**
     * Runs as the layout's content. Order matters: the tracker write and the helper hash capture
     * come before scope.reset and the refs, and the hash check comes after every child. Each
     * startReplaceGroup below is closed by a matching endReplaceGroup in the same order; an
     * unmatched pair breaks the composer's group structure.
     */
    @Suppress("UNCHECKED_CAST")
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the change flags allow skipping and the composer is skipping, nothing is rebuilt
        // and the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace section is opened only while tracing, and it is closed at the end of the
        // method under the same check.
        if (isTraceInProgress()) {
            traceEventStart(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)")
        }
        // Writes the tracker shared with the enclosing layout at the start of every run.
        contentTracker.value = Unit
        // Taken before reset so that the comparison at the end shows whether this run changed the
        // helpers.
        val contentHash = scope.helpersHashCode
        scope.reset()
        // Outer group for all children; it is closed just before the helper check.
        composer.startReplaceGroup(-196044094)
        // Refs are taken by position: 9 is the list, 1 the top bar, 2 the back button, 3 the
        // table, 4 the sign, 5 the logo, 6 the microscope, 7 the avatar and 8 the speech text.
        val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
        val createRefFor: ConstrainedLayoutReference = refs.component1()
        val createRefFor2: ConstrainedLayoutReference = refs.component2()
        val createRefFor3: ConstrainedLayoutReference = refs.component3()
        val createRefFor4: ConstrainedLayoutReference = refs.component4()
        val createRefFor5: ConstrainedLayoutReference = refs.component5()
        val createRefFor6: ConstrainedLayoutReference = refs.component6()
        val createRefFor7: ConstrainedLayoutReference = refs.component7()
        val createRefFor8: ConstrainedLayoutReference = refs.component8()
        val createRefFor9: ConstrainedLayoutReference = refs.component9()
        // Full-screen background, cropped to fill; it is emitted first so the later children draw
        // over it.
        Image(painterResource(R.drawable.back_ai_teacher, composer, 6), null, Modifier.fillMaxSize(), null, ContentScale.Crop, 0.0f, null, composer, 25008, 104)
        val rememberLazyListState = rememberLazyListState(0, 0, composer, 0, 3)

        // The first composition finds Composer.Empty, creates a composition-bound coroutine scope
        // wrapped in a canceller, and remembers it; later runs reuse it. Scroll jobs launched in
        // it are cancelled when this point leaves composition.
        var scopeCanceller = composer.rememberedValue()
        if (scopeCanceller === Composer.Empty) {
            val canceller = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
            composer.updateRememberedValue(canceller)
            scopeCanceller = canceller
        }
        val rememberCoroutineScope: CoroutineScope = (scopeCanceller as CompositionScopedCoroutineScopeCanceller).coroutineScope

        // Height scales with the screen: at screenScale 1.5 the list is 231 * 1.5 = 346.5 dp tall.
        val listModifier = Modifier.fillMaxWidth().height(Dp(231 * ScreensKt.screenScale()))
        composer.startReplaceGroup(132235739)
        // The empty constraint block captures nothing, so it is remembered once with no key; the
        // other empty blocks below follow the same pattern.
        var listConstraints = composer.rememberedValue()
        if (listConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { }
            listConstraints = constraints
            composer.updateRememberedValue(listConstraints)
        }
        composer.endReplaceGroup()
        val constrainedList = scope.constrainAs(listModifier, createRefFor9, listConstraints as ConstrainScope.() -> Unit)
        composer.startReplaceGroup(132239862)
        // The handler captures the coroutine scope and the list state, so it is rebuilt if either
        // instance changes.
        val dragChanged = composer.changedInstance(rememberCoroutineScope) or composer.changed(rememberLazyListState)
        var dragHandler = composer.rememberedValue()
        if (dragChanged || dragHandler === Composer.Empty) {
            // Each vertical drag step launches a scroll by the negated delta. A 30 px downward
            // drag gives dragAmount 30 and scrollBy(-30), so the content follows the finger.
            val handler: suspend PointerInputScope.() -> Unit = {
                detectVerticalDragGestures { _, dragAmount ->
                    rememberCoroutineScope.launch { rememberLazyListState.scrollBy(-dragAmount) }
                }
            }
            dragHandler = handler
            composer.updateRememberedValue(dragHandler)
        }
        composer.endReplaceGroup()
        val listPointerModifier = constrainedList.pointerInput(Unit, dragHandler as suspend PointerInputScope.() -> Unit)
        // Horizontal padding and item spacing are both 14 * screenScale dp, for example 21 dp at
        // scale 1.5.
        val contentPadding = PaddingValues(horizontal = Dp(ScreensKt.screenScale() * 14f))
        val verticalArrangement = Arrangement.spacedBy(Dp(ScreensKt.screenScale() * 14f))
        composer.startReplaceGroup(132262674)
        // The list content captures viewModel and activity, so it is rebuilt when either instance
        // changes.
        val listChanged = composer.changedInstance(viewModel) or composer.changedInstance(activity)
        var listContent = composer.rememberedValue()
        if (listChanged || listContent === Composer.Empty) {
            // The teacher list is read once per run of this block, and one item is declared per
            // entry. Entries must be AiTeacherListBean for the key cast, and each teacherId must
            // be unique because LazyColumn rejects duplicate keys.
            val content: LazyListScope.() -> Unit = {
                val teachers = viewModel.getAiTeacherListProducts()
                items(
                    teachers.size,
                    ItemKeyLambda({ bean -> (bean as AiTeacherHomePageBean.AiTeacherListBean).teacherId.toString() }, teachers),
                    { index -> ContentTypeNullLambda(teachers[index]) },
                ) { index ->
                    val bean = teachers[index]
                    // Keyed by bean. A visible row binds its analysis event here, and that event
                    // is unbound when the row leaves composition or its bean changes.
                    DisposableEffect(bean, RegisterAnalysisListenerEffect(activity, bean, viewModel))
                    TeacherListItem(bean, viewModel, TeacherCardClickAction(bean, viewModel))
                }
            }
            listContent = content
            composer.updateRememberedValue(listContent)
        }
        composer.endReplaceGroup()
        // Uses the constrained, drag-aware modifier and the same list state that the drag handler
        // scrolls.
        LazyColumn(listPointerModifier, rememberLazyListState, contentPadding, false, verticalArrangement, null, null, false, listContent as LazyListScope.() -> Unit, composer, 24960, 232)

        val topPainter = ColorPainter(Color.Transparent)
        val topModifier = Modifier.fillMaxWidth().height(Dp(43 * ScreensKt.screenScale()))
        composer.startReplaceGroup(132331511)
        var topConstraints = composer.rememberedValue()
        if (topConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { }
            topConstraints = constraints
            composer.updateRememberedValue(topConstraints)
        }
        composer.endReplaceGroup()
        // The painter is transparent, so what shows is the background drawable set on the
        // modifier, 43 * screenScale dp tall.
        Image(topPainter, null, ComposeExtKt.backgroundDrawable(scope.constrainAs(topModifier, createRefFor, topConstraints as ConstrainScope.() -> Unit), composer.consume(LocalContext), R.drawable.back_ai_teacher_top), null, null, 0.0f, null, composer, 48, 120)

        val backPainter = painterResource(R.drawable.icon_back_white_dark, composer, 6)
        val backModifier = Modifier.size(Dp(32 * ScreensKt.screenScale()))
        composer.startReplaceGroup(132345482)
        var backConstraints = composer.rememberedValue()
        if (backConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { }
            backConstraints = constraints
            composer.updateRememberedValue(backConstraints)
        }
        composer.endReplaceGroup()
        val constrainedBack = scope.constrainAs(backModifier, createRefFor2, backConstraints as ConstrainScope.() -> Unit)
        composer.startReplaceGroup(132351688)
        // The click captures activity, so it is recreated when that instance changes; a tap
        // finishes the activity with a sound.
        val backChanged = composer.changedInstance(activity)
        var onBackClick = composer.rememberedValue()
        if (backChanged || onBackClick === Composer.Empty) {
            val click: () -> Unit = { activity.finish() }
            onBackClick = click
            composer.updateRememberedValue(onBackClick)
        }
        composer.endReplaceGroup()
        Image(backPainter, null, constrainedBack.clickWithSound(onClick = onBackClick as () -> Unit), null, null, 0.0f, null, composer, 48, 120)

        val tablePainter = ColorPainter(Color.Transparent)
        // Padding comes before width and height, so the table is inset 23 * screenScale dp on each
        // side.
        val tableModifier = Modifier.padding(horizontal = Dp(23 * ScreensKt.screenScale())).fillMaxWidth().height(Dp(ScreensKt.screenScale() * 41f))
        composer.startReplaceGroup(132365629)
        var tableConstraints = composer.rememberedValue()
        if (tableConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { }
            tableConstraints = constraints
            composer.updateRememberedValue(tableConstraints)
        }
        composer.endReplaceGroup()
        // Same transparent-painter pattern as the top bar: the table graphic is the background
        // drawable.
        Image(tablePainter, null, ComposeExtKt.backgroundDrawable(scope.constrainAs(tableModifier, createRefFor3, tableConstraints as ConstrainScope.() -> Unit), composer.consume(LocalContext), R.drawable.back_ai_teacher_table), null, null, 0.0f, null, composer, 48, 120)

        val signPainter = painterResource(R.drawable.back_ai_teacher_table_sign, composer, 6)
        // The height is computed as a Double and then converted; at screenScale 2 the sign is 244
        // by 47 dp.
        val signModifier = Modifier.size(Dp(122 * ScreensKt.screenScale()), Dp((ScreensKt.screenScale() * 23.5).toFloat()))
        composer.startReplaceGroup(132380749)
        // The constraints capture the table ref and are rebuilt if it changes; they align the
        // sign's top with the table's top.
        val signChanged = composer.changed(createRefFor3)
        var signConstraints = composer.rememberedValue()
        if (signChanged || signConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { top.linkTo(createRefFor3.top) }
            signConstraints = constraints
            composer.updateRememberedValue(signConstraints)
        }
        composer.endReplaceGroup()
        Image(signPainter, null, scope.constrainAs(signModifier, createRefFor4, signConstraints as ConstrainScope.() -> Unit), null, null, 0.0f, null, composer, 48, 120)

        val logoPainter = painterResource(R.drawable.back_ai_teacher_logo_text, composer, 6)
        val logoModifier = Modifier.size(Dp(153 * ScreensKt.screenScale()), Dp(6 * ScreensKt.screenScale()))
        composer.startReplaceGroup(132395322)
        // The logo uses the same top line as the sign, the table's top edge.
        val logoChanged = composer.changed(createRefFor3)
        var logoConstraints = composer.rememberedValue()
        if (logoChanged || logoConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { top.linkTo(createRefFor3.top) }
            logoConstraints = constraints
            composer.updateRememberedValue(logoConstraints)
        }
        composer.endReplaceGroup()
        Image(logoPainter, null, scope.constrainAs(logoModifier, createRefFor5, logoConstraints as ConstrainScope.() -> Unit), null, null, 0.0f, null, composer, 48, 120)

        val microscopeModifier = Modifier.size(Dp(139 * ScreensKt.screenScale()), Dp(40 * ScreensKt.screenScale()))
        composer.startReplaceGroup(132407979)
        // The bottom is linked to the table's top, so the animation sits directly above the table.
        val microscopeChanged = composer.changed(createRefFor3)
        var microscopeConstraints = composer.rememberedValue()
        if (microscopeChanged || microscopeConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { bottom.linkTo(createRefFor3.top) }
            microscopeConstraints = constraints
            composer.updateRememberedValue(microscopeConstraints)
        }
        composer.endReplaceGroup()
        // Loops the named Lottie asset forever at 139 by 40 scaled dp.
        ComposeExtKt.LottieLoopForever("ai_teacher_home_page_microscope.json", scope.constrainAs(microscopeModifier, createRefFor6, microscopeConstraints as ConstrainScope.() -> Unit), composer, 6)

        composer.startReplaceGroup(132415819)
        // The factory captures viewModel and is rebuilt if it changes; AndroidView calls it when
        // it creates the avatar view, not on every recomposition.
        val factoryChanged = composer.changedInstance(viewModel)
        var avatarFactory = composer.rememberedValue()
        if (factoryChanged || avatarFactory === Composer.Empty) {
            val factory: (Context) -> View = { context -> viewModel.createAvatarView(context) }
            avatarFactory = factory
            composer.updateRememberedValue(avatarFactory)
        }
        composer.endReplaceGroup()
        // The avatar is a square, 41 * screenScale dp on each side.
        val width = Modifier.size(Dp(ScreensKt.screenScale() * 41f))
        composer.startReplaceGroup(132430406)
        var avatarConstraints = composer.rememberedValue()
        if (avatarConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { }
            avatarConstraints = constraints
            composer.updateRememberedValue(avatarConstraints)
        }
        composer.endReplaceGroup()
        val constrainedAvatar = scope.constrainAs(width, createRefFor7, avatarConstraints as ConstrainScope.() -> Unit)
        composer.startReplaceGroup(132436751)
        // A tap goes to viewModel.onUserInfoClick with the activity; the click is rebuilt when
        // either instance changes.
        val avatarClickChanged = composer.changedInstance(viewModel) or composer.changedInstance(activity)
        var onAvatarClick = composer.rememberedValue()
        if (avatarClickChanged || onAvatarClick === Composer.Empty) {
            val click: () -> Unit = { viewModel.onUserInfoClick(activity) }
            onAvatarClick = click
            composer.updateRememberedValue(onAvatarClick)
        }
        composer.endReplaceGroup()
        AndroidView(avatarFactory as (Context) -> View, constrainedAvatar.clickWithSound(onClick = onAvatarClick as () -> Unit), null, composer, 0, 4)

        // Reading state.value here recomposes this content whenever the dialog text changes, which
        // updates the text, its bubble and the speech effect key.
        val state: MutableState<String> = viewModel.getDialogTextState()
        val dialogText = state.value
        val fontWeight = FontWeight.Normal
        val textColor = Color.White
        val fontSize = ScreensKt.sp(11)
        // There is no bubble while the text is empty; otherwise the text gets a colored pill,
        // since 50 percent corners fully round the short sides. Padding is 14 by 3 scaled dp.
        val textModifier = Modifier
            .background(if (state.value.length == 0) Color.Transparent else Color(2399141888L), RoundedCornerShape(50))
            .padding(Dp(14 * ScreensKt.screenScale()), Dp(3 * ScreensKt.screenScale()))
        composer.startReplaceGroup(132465283)
        // The text's top is linked to the avatar's bottom, so the bubble hangs below the avatar;
        // the constraints are rebuilt if the avatar ref changes.
        val textChanged = composer.changed(createRefFor7)
        var textConstraints = composer.rememberedValue()
        if (textChanged || textConstraints === Composer.Empty) {
            val constraints: ConstrainScope.() -> Unit = { top.linkTo(createRefFor7.bottom) }
            textConstraints = constraints
            composer.updateRememberedValue(textConstraints)
        }
        composer.endReplaceGroup()
        Text(dialogText, scope.constrainAs(textModifier, createRefFor8, textConstraints as ConstrainScope.() -> Unit), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024)

        // Resolves DorbeLorViewModel from the nearest ViewModelStoreOwner and throws if none is
        // provided; callers under the same owner get the same instance.
        composer.startReplaceableGroup(1729797275)
        val current: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 6)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel2 = androidx.lifecycle.viewmodel.compose.viewModel(
            DorbeLorViewModel::class, current, null, null,
            if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty,
            composer, 0, 0
        )
        composer.endReplaceableGroup()
        val dorbeLorViewModel = viewModel2 as DorbeLorViewModel
        // Runs on every run of this content, before the speech effect below can start.
        dorbeLorViewModel.setVoice(DorbeLorViewModel.voiceAiyuan())
        // Each new dialog text cancels the running playTts job and starts another.
        val dialogTextKey = state.value
        composer.startReplaceGroup(132475489)
        // The block captures the state, the dorbeLor view model and the activity, and it reads
        // state.value at launch, so it speaks the text current at that moment.
        val effectChanged = composer.changed(state) or composer.changedInstance(dorbeLorViewModel) or composer.changedInstance(activity)
        var speakEffect = composer.rememberedValue()
        if (effectChanged || speakEffect === Composer.Empty) {
            val effect: suspend CoroutineScope.() -> Unit = { dorbeLorViewModel.playTts(activity, state.value) }
            speakEffect = effect
            composer.updateRememberedValue(speakEffect)
        }
        composer.endReplaceGroup()
        // Keyed only by the text, so a rebuilt block alone does not restart the job. Example: when
        // the text changes from A to B, the job speaking A is cancelled and playTts(activity, B)
        // starts.
        LaunchedEffect(dialogTextKey, speakEffect as suspend CoroutineScope.() -> Unit, composer, 0)

        val productState: MutableState<AiTeacherProductBean?> = viewModel.getProductState()
        // The dialog is visible while productState holds a bean and animates out when the state
        // returns to null.
        val productVisible = productState.value != null
        // The dialog reads productState itself, so during the exit animation it receives null;
        // AiTeacherProductDialog takes a nullable bean.
        val productDialog: @Composable AnimatedVisibilityScope.() -> Unit = {
            AiTeacherProductDialog(activity, productState.value)
        }
        // Full size and emitted last, so while visible the dialog covers the whole layout above
        // the other children.
        AnimatedVisibility(productVisible, Modifier.fillMaxSize(), null, null, null, rememberComposableLambda(-176134524, true, productDialog, composer, 54) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer, 196656, 28)
        // Closes the outer group opened before the refs were created.
        composer.endReplaceGroup()
        // If the helper hash differs from the value taken before reset, SideEffect runs
        // onHelpersChanged after this composition is applied, not during it.
        if (scope.helpersHashCode != contentHash) {
            SideEffect(onHelpersChanged, composer, 6)
        }
        // Closes the trace section opened at the top.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
