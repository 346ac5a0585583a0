/*
 * Lays out the AI teacher conversation screen inside a ConstraintLayout scope and wires its taps
 * to small action objects built from activity and viewModel. The screen's state comes from three
 * sources: viewModel.conversationInfo supplies the background, title, teacher image and dialogue
 * view; viewModel.selectedImage switches between the camera button and a picked-image preview;
 * viewModel.loaded shows or hides the history mask and panel. Each child is anchored to its own
 * reference from scope.m0(). Several constraint blocks capture another child's reference, so those
 * children are positioned in a chain. scope.X() is read once at the start and once after the last
 * child, and onHelpersChanged is passed on only when the two reads differ.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.SingletonAsyncImageKt
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ScreenScale
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.BackIconConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.BackPressHandler
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.ButtonRowConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.CameraPermissionAction
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.ConstrainedFullWidth
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.GradientConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.HistoryButtonAction
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.HistoryButtonConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.HistoryEnterOffset
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.HistoryExitOffset
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.HistoryPanelConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.ImagePreviewConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.NewDialogueAction
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.NewDialogueConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.PictureClickAction
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.PictureDeleteAction
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.RecordingButtonAction
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.TeacherConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.TitleConstraints
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity.WebViewFactory
import kotlin.jvm.internal.Lambda
import res.PainterResources
import shape.RoundedCorners
import unit.Dps
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import com.brimemex.dls.marble.compose.support.clickable

/**
 * AI老师对话页面 ConstraintLayout 的内容。
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: AITeacherConversationViewModel,
    private val activity: AITeacherConversationActivity,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * AI老师对话ConstraintLayout
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The infix and binds tighter than ==, so this tests (changed and 3) == 2. For example,
        // changed = 2 gives 2, and if l() is also true, y() is called and the whole body is
        // skipped; changed = 1 or 3 always runs the body.
        if (changed and 3 == 2 && composer.l()) {
            composer.y()
        } else {
            // c0 guards a matched pair: p0 here, with this group's key and label, and o0 at the
            // very end. Both calls sit under the same check, so changing one guard without the
            // other would leave them unmatched.
            if (ComposerKt.c0()) {
                ComposerKt.p0(1200550679, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)")
            }
            // Assigned on every run that gets past the skip check, before any child is emitted.
            contentTracker.value = Unit
            // 记录辅助对象状态，结束时比较
            val noGuess = scope.X()
            scope.b0()
            composer.G(1312525015)
            // Each reference anchors one child. header anchors the back icon, titleRef the title,
            // day the teacher image, emotGuess the dialogue view, buttonRowRef the bottom Row,
            // json1 the image preview, end1 the history icon, niw_history the new-dialogue icon,
            // historyPanelRef the panel and gradientRef the gradient strip.
            val refs = scope.m0()
            val header = refs.a()
            val titleRef = refs.i()
            val day = refs.j()
            val emotGuess = refs.k()
            val buttonRowRef = refs.l()
            val json1 = refs.m()
            val end1 = refs.n()
            val niw_history = refs.o()
            val historyPanelRef = refs.p()
            val gradientRef = refs.b()

            // 背景图片
            val conversationModel = viewModel.conversationInfo
            // This is null while conversationInfo has no value, but the image call is still made
            // with null. The dialogue view further down is different: it is added only once the
            // info is non-null.
            val background = conversationModel.value?.background
            val contentScaleCompanion = ContentScale.a
            val contentScale = contentScaleCompanion.a()
            val baseModifier = Modifier
            SingletonAsyncImageKt.c(background, null, baseModifier.fillMaxSize(), null, null, null,
                contentScale, 0.0f, null, 0, false, null, composer, 1573296, 0, 4024)

            // 返回按钮
            val backIcon = PainterResources.painterResource(R.drawable.icon_back_white_dark, composer, 6)
            val iconSize = 32f
            // The icon edge is ScreenScale.scale() times 32, so a scale of 1.5 gives Dps.of(48).
            // The history and new-dialogue icons reuse iconSize, so all three icons match.
            val backIconSize = baseModifier.size(Dps.of(ScreenScale.scale() * iconSize))
            composer.G(-511849160)
            var backConstraints = composer.i0()
            val composerCompanion = Composer.a
            // BackIconConstraints captures no reference, so a new one is created only when i0
            // returns the same object as Composer.a.a(). Otherwise the object i0 returned is
            // reused. TeacherConstraints, GradientConstraints, HistoryPanelConstraints and both
            // offsets follow the same pattern.
            if (backConstraints === composerCompanion.a()) {
                backConstraints = BackIconConstraints
                composer.a0(backConstraints)
            }
            val backConstrainBlock = backConstraints as (Any?) -> Unit
            composer.C()
            val backIconModifier = scope.k0(backIconSize, header, backConstrainBlock)
            composer.G(-511842954)
            // A new BackPressHandler is built when k0(activity) is true or the value from i0 is
            // Composer.a.a(). Every action object below uses this two-part test, with the key
            // being whichever of activity and viewModel the action is built from.
            val backChanged = composer.k0(activity)
            var backAction = composer.i0()
            if (backChanged || backAction === composerCompanion.a()) {
                backAction = BackPressHandler(activity)
                composer.a0(backAction)
            }
            val onBackClick = backAction as () -> Unit
            composer.C()
            ImageKt.b(
                backIcon, null,
                ZIndexModifierKt.a(
                    backIconModifier.clickable(onClick = onBackClick),
                    1.0f
                ),
                null, null, 0.0f, null, composer, 48, 120
            )

            // 标题
            val title = conversationModel.value?.title ?: ""
            val fontWeight = FontWeight.c.o()
            val colorCompanion = Color.b
            val titleColor = colorCompanion.w()
            val fontSize = ScreenScale.sp(18)
            composer.G(-511829275)
            // TitleConstraints captures header, which places the title relative to the back icon's
            // anchor. When F reports a change in header, the block is built again.
            val headerChanged = composer.F(header)
            var titleConstraints = composer.i0()
            if (headerChanged || titleConstraints === composerCompanion.a()) {
                titleConstraints = TitleConstraints(header)
                composer.a0(titleConstraints)
            }
            val titleConstrainBlock = titleConstraints as (Any?) -> Unit
            composer.C()
            TextKt.c(title, scope.k0(baseModifier, titleRef, titleConstrainBlock), titleColor, fontSize, null,
                fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024)

            // The teacher image height is 0.8126316 of ScreenScale.screenHeight, and its width is
            // 0.64248705 of that height. For example, a screen height of 760 gives a height of
            // about 617.6 and a width of about 396.8.
            val bodyHeight = Dps.of(ScreenScale.screenHeight(composer, 0) * 0.8126316f)
            val teacherWidth = Dps.of(0.64248705f * bodyHeight)

            // 老师icon
            val teacherAvatar = conversationModel.value?.teacherAvatar
            val teacherSize = baseModifier.size(teacherWidth, bodyHeight)
            composer.G(-511812211)
            var teacherConstraints = composer.i0()
            if (teacherConstraints === composerCompanion.a()) {
                teacherConstraints = TeacherConstraints
                composer.a0(teacherConstraints)
            }
            val teacherConstrainBlock = teacherConstraints as (Any?) -> Unit
            composer.C()
            SingletonAsyncImageKt.c(teacherAvatar, null, scope.k0(teacherSize, day, teacherConstrainBlock), null,
                null, null, null, 0.0f, null, 0, false, null, composer, 48, 0, 4088)

            // 对话框
            composer.G(-511804131)
            // The dialogue view is added only once conversationInfo holds a value. G is called
            // before this check and C after it, so that pair runs on both branches.
            if (conversationModel.value != null) {
                composer.G(-511801798)
                // WebViewFactory is keyed on activity and on the conversationModel state holder
                // passed to F, not on the holder's current value.
                val factoryChanged = composer.k0(activity) or composer.F(conversationModel)
                var block = composer.i0()
                if (factoryChanged || block === composerCompanion.a()) {
                    block = WebViewFactory(activity, conversationModel)
                    composer.a0(block)
                }
                val factory = block as (Context) -> View
                composer.C()
                composer.G(-511749293)
                val dayChanged = composer.F(day)
                var constrainBlock = composer.i0()
                if (dayChanged || constrainBlock === composerCompanion.a()) {
                    // ConstrainedFullWidth captures day, which places the dialogue view relative
                    // to the teacher image.
                    constrainBlock = ConstrainedFullWidth(day)
                    composer.a0(constrainBlock)
                }
                val viewConstrainBlock = constrainBlock as (Any?) -> Unit
                composer.C()
                AndroidView_androidKt.a(factory, scope.k0(baseModifier, emotGuess, viewConstrainBlock), null,
                    composer, 0, 4)
            }
            composer.C()

            // 对话框底部渐变背景
            val gradient = ColorPainter(colorCompanion.s(), null)
            // The strip spans the full width and is 91 times scale tall; at scale 1.5 that is
            // Dps.of(136.5). Its background brush has two stops: colorCompanion.s() at 0.0 and a
            // fixed packed color at 1.0. The ColorPainter image is drawn over that background.
            val contentModifier = baseModifier.fillMaxWidth().height(Dps.of(91 * ScreenScale.scale())).background(brush = Brush.Companion.t(
                    Brush.b,
                    arrayOf(
                        0.0f to Color.n(colorCompanion.s()),
                        1.0f to Color.n(Color(3422552064L))
                    ),
                    0.0f, 0.0f, 0, 14, null
                ))
            composer.G(-511721493)
            var gradientConstraints = composer.i0()
            if (gradientConstraints === composerCompanion.a()) {
                gradientConstraints = GradientConstraints
                composer.a0(gradientConstraints)
            }
            val gradientConstrainBlock = gradientConstraints as (Any?) -> Unit
            composer.C()
            ImageKt.b(gradient, null, scope.k0(contentModifier, gradientRef, gradientConstrainBlock), null, null,
                0.0f, null, composer, 48, 120)

            // 底部按钮
            composer.G(-511714643)
            // ButtonRowConstraints captures emotGuess, so the bottom Row is positioned against the
            // dialogue view, and the preview later chains off this Row.
            val viewRefChanged = composer.F(emotGuess)
            var rowConstraints = composer.i0()
            if (viewRefChanged || rowConstraints === composerCompanion.a()) {
                rowConstraints = ButtonRowConstraints(emotGuess)
                composer.a0(rowConstraints)
            }
            val rowConstrainBlock = rowConstraints as (Any?) -> Unit
            composer.C()
            val json1Modifier = scope.k0(baseModifier, buttonRowRef, rowConstrainBlock)
            // 底部按钮横向Row
            val spacing = Arrangement.a.z(Dps.of(6 * ScreenScale.scale()))
            val alignmentCompanion = Alignment.a
            val rowMeasurePolicy = RowKt.e(spacing, alignmentCompanion.w(), composer, 6)
            val rowKeyHash = ComposablesKt.j(composer, 0)
            val rowLocalMap = composer.p()
            val rowModifier = ComposedModifierKt.n(composer, json1Modifier)
            val nodeCompanion = ComposeUiNode.h0
            val rowNodeFactory = nodeCompanion.a()
            // U() must be an Applier before the node is set up; otherwise ComposablesKt.n() is
            // called. R() then chooses between p0 with the node factory and q(). The preview Box
            // below repeats this same order.
            if (composer.U() !is Applier<*>) {
                ComposablesKt.n()
            }
            composer.u()
            if (composer.R()) {
                composer.p0(rowNodeFactory)
            } else {
                composer.q()
            }
            val rowUpdater = Updater.b(composer)
            Updater.j(rowUpdater, rowMeasurePolicy, nodeCompanion.f())
            Updater.j(rowUpdater, rowLocalMap, nodeCompanion.h())
            val rowSetKeyHash = nodeCompanion.b()
            // The key hash is written only when R() is true or the updater's i0() differs from
            // rowKeyHash. On a later run with an unchanged hash, no write happens.
            if (rowUpdater.R() || rowUpdater.i0() != rowKeyHash) {
                rowUpdater.a0(rowKeyHash)
                rowUpdater.n(rowKeyHash, rowSetKeyHash)
            }
            Updater.j(rowUpdater, rowModifier, nodeCompanion.g())

            // 相机按钮
            composer.G(800516100)
            val info = conversationModel.value
            // The camera is emitted only when the info exists and isSupportImage is true;
            // otherwise the Row holds only the speak button.
            if (info != null && info.isSupportImage) {
                // An empty selectedImage string means no picture is picked. When one is picked,
                // the camera drops to 0.6 alpha and clickable is disabled. The preview below shows
                // only in the opposite case (length > 0), so in one run the camera is never
                // enabled while the preview is shown.
                val enabled = viewModel.selectedImage.value.length == 0
                val cameraIcon = PainterResources.painterResource(R.drawable.icon_camera_green_ai, composer, 6)
                // The camera is 46 times scale, the same height as the speak button, so both line
                // up in the Row.
                val cameraModifier = AlphaKt.a(baseModifier, if (enabled) 1.0f else 0.6f).size(Dps.of(46 * ScreenScale.scale()))
                composer.G(800533234)
                val cameraChanged = composer.k0(activity)
                var cameraAction = composer.i0()
                if (cameraChanged || cameraAction === composerCompanion.a()) {
                    cameraAction = CameraPermissionAction(activity)
                    composer.a0(cameraAction)
                }
                val onCameraClick = cameraAction as () -> Unit
                composer.C()
                ImageKt.b(cameraIcon, null,
                    cameraModifier.clickable(enabled = enabled, onClick = onCameraClick),
                    null, null, 0.0f, null, composer, 48, 120)
            }
            composer.C()

            // 语音识别按钮
            val talkIcon = PainterResources.painterResource(R.drawable.icon_btn_speak_ai, composer, 6)
            // The speak button is 170 by 46 times scale; at scale 1.5 that is 255 by 69.
            val speakButtonModifier = baseModifier.size(Dps.of(170 * ScreenScale.scale()), Dps.of(46 * ScreenScale.scale()))
            composer.G(800559056)
            // RecordingButtonAction holds both activity and viewModel, so a k0 change on either
            // one rebuilds it.
            val speakChanged = composer.k0(activity) or composer.k0(viewModel)
            var speakAction = composer.i0()
            if (speakChanged || speakAction === composerCompanion.a()) {
                speakAction = RecordingButtonAction(activity, viewModel)
                composer.a0(speakAction)
            }
            val onSpeakClick = speakAction as () -> Unit
            composer.C()
            ImageKt.b(talkIcon, null,
                speakButtonModifier.clickable(onClick = onSpeakClick),
                null, null, 0.0f, null, composer, 48, 120)
            // 底部按钮Row end
            composer.s()

            // 图片预览
            composer.G(-511616459)
            // The preview is shown only while selectedImage is non-empty. It is anchored to json1
            // through ImagePreviewConstraints built from buttonRowRef, which places it relative to
            // the bottom Row.
            if (viewModel.selectedImage.value.length > 0) {
                val previewSize = baseModifier.size(Dps.of(57 * ScreenScale.scale()))
                composer.G(-511611973)
                val rowRefChanged = composer.F(buttonRowRef)
                var previewConstraints = composer.i0()
                if (rowRefChanged || previewConstraints === composerCompanion.a()) {
                    previewConstraints = ImagePreviewConstraints(buttonRowRef)
                    composer.a0(previewConstraints)
                }
                val previewConstrainBlock = previewConstraints as (Any?) -> Unit
                composer.C()
                // The clip, with 9-times-scale corners, comes after the constraint modifier and
                // sits on the Box itself. Both the picked image and the close badge inside the Box
                // therefore share that rounded bound.
                val closeModifier = scope.k0(previewSize, json1, previewConstrainBlock).clip(RoundedCorners.of(Dps.of(9 * ScreenScale.scale())))
                // 预览 Box 布局节点
                val boxMeasurePolicy = BoxKt.j(alignmentCompanion.C(), false)
                val boxKeyHash = ComposablesKt.j(composer, 0)
                val boxLocalMap = composer.p()
                val boxModifier = ComposedModifierKt.n(composer, closeModifier)
                val boxNodeFactory = nodeCompanion.a()
                if (composer.U() !is Applier<*>) {
                    ComposablesKt.n()
                }
                composer.u()
                if (composer.R()) {
                    composer.p0(boxNodeFactory)
                } else {
                    composer.q()
                }
                val boxUpdater = Updater.b(composer)
                Updater.j(boxUpdater, boxMeasurePolicy, nodeCompanion.f())
                Updater.j(boxUpdater, boxLocalMap, nodeCompanion.h())
                val boxSetKeyHash = nodeCompanion.b()
                if (boxUpdater.R() || boxUpdater.i0() != boxKeyHash) {
                    boxUpdater.a0(boxKeyHash)
                    boxUpdater.n(boxKeyHash, boxSetKeyHash)
                }
                Updater.j(boxUpdater, boxModifier, nodeCompanion.g())
                val boxScope = BoxScopeInstance.a
                // The same selectedImage string that gates this block is passed as the image
                // model, with icon_default_placeholder as the painter argument after it.
                val imagePath = viewModel.selectedImage.value
                val placeholder = PainterResources.painterResource(R.drawable.icon_default_placeholder, composer, 6)
                val previewScale = contentScaleCompanion.a()
                val previewFill = baseModifier.fillMaxSize()
                composer.G(800632721)
                val previewChanged = composer.k0(activity) or composer.k0(viewModel)
                var previewAction = composer.i0()
                if (previewChanged || previewAction === composerCompanion.a()) {
                    previewAction = PictureClickAction(activity, viewModel)
                    composer.a0(previewAction)
                }
                val onPreviewClick = previewAction as () -> Unit
                composer.C()
                SingletonAsyncImageKt.b(imagePath, null,
                    previewFill.clickable(onClick = onPreviewClick),
                    placeholder, null, null, null, null, null, null, previewScale, 0.0f, null, 0, false, null,
                    composer, 48, 6, 64496)
                // 图片素材关闭按钮
                val pictureIcon = PainterResources.painterResource(R.drawable.icon_ladder_ask_close, composer, 6)
                // The badge is 15 times scale, and its background shape rounds only the corner
                // given by the fourth withCorners argument, at 7 times scale. For example, scale 2
                // gives a 30 badge with a 14 radius on that one corner.
                val pictureModifier = boxScope.g(
                    baseModifier.size(Dps.of(15 * ScreenScale.scale())).background(Color(2566914048L), RoundedCorners.withCorners(0.0f, 0.0f, 0.0f, Dps.of(7 * ScreenScale.scale()), 7, null)),
                    alignmentCompanion.A()
                )
                composer.G(800666822)
                val deleteChanged = composer.k0(viewModel)
                var deleteAction = composer.i0()
                if (deleteChanged || deleteAction === composerCompanion.a()) {
                    // PictureDeleteAction holds only viewModel, so only k0(viewModel) or the
                    // Composer.a.a() check decides whether it is rebuilt.
                    deleteAction = PictureDeleteAction(viewModel)
                    composer.a0(deleteAction)
                }
                val onDeleteClick = deleteAction as () -> Unit
                composer.C()
                ImageKt.b(pictureIcon, null,
                    pictureModifier.clickable(onClick = onDeleteClick),
                    null, null, 0.0f, null, composer, 48, 120)
                composer.s()
            }
            composer.C()

            // 历史记录按钮
            val historyIcon = PainterResources.painterResource(R.drawable.icon_ai_teacher_view_history, composer, 6)
            val historySize = baseModifier.size(Dps.of(ScreenScale.scale() * iconSize))
            composer.G(-511539194)
            val historyHeaderChanged = composer.F(header)
            var historyConstraints = composer.i0()
            if (historyHeaderChanged || historyConstraints === composerCompanion.a()) {
                // HistoryButtonConstraints captures header, which places the history icon against
                // the back icon's anchor.
                historyConstraints = HistoryButtonConstraints(header)
                composer.a0(historyConstraints)
            }
            val historyConstrainBlock = historyConstraints as (Any?) -> Unit
            composer.C()
            val hisModifier = scope.k0(historySize, end1, historyConstrainBlock)
            composer.G(-511533486)
            val historyChanged = composer.k0(viewModel) or composer.k0(activity)
            var historyAction = composer.i0()
            if (historyChanged || historyAction === composerCompanion.a()) {
                historyAction = HistoryButtonAction(viewModel, activity)
                composer.a0(historyAction)
            }
            val onHistoryClick = historyAction as () -> Unit
            composer.C()
            ImageKt.b(historyIcon, null,
                hisModifier.clickable(onClick = onHistoryClick),
                null, null, 0.0f, null, composer, 48, 120)

            // 新建对话按钮
            val newIcon = PainterResources.painterResource(R.drawable.icon_ai_teacher_create_new_conversation,
                composer, 6)
            val newSize = baseModifier.size(Dps.of(ScreenScale.scale() * iconSize))
            composer.G(-511518996)
            val newRefsChanged = composer.F(header) or composer.F(end1)
            var newConstraints = composer.i0()
            if (newRefsChanged || newConstraints === composerCompanion.a()) {
                // NewDialogueConstraints captures both header and end1, so the new-dialogue icon
                // is positioned from the history icon. A change reported for either reference
                // rebuilds the block.
                newConstraints = NewDialogueConstraints(header, end1)
                composer.a0(newConstraints)
            }
            val newConstrainBlock = newConstraints as (Any?) -> Unit
            composer.C()
            val newModifier = scope.k0(newSize, niw_history, newConstrainBlock)
            composer.G(-511513129)
            val newChanged = composer.k0(activity)
            var newAction = composer.i0()
            if (newChanged || newAction === composerCompanion.a()) {
                newAction = NewDialogueAction(activity)
                composer.a0(newAction)
            }
            val onNewClick = newAction as () -> Unit
            composer.C()
            ImageKt.b(newIcon, null,
                newModifier.clickable(onClick = onNewClick),
                null, null, 0.0f, null, composer, 48, 120)

            // 全屏浮层
            AnimatedVisibilityKt.j(viewModel.loaded.value,
                ZIndexModifierKt.a(baseModifier.fillMaxSize(), 1.0f), null, null, null,
                ConversationSingletons.historyMaskContent(), composer, 196656, 28)

            // 历史记录面板
            val historyVisible = viewModel.loaded.value
            // The panel width is a third of ScreenScale.screenWidth, and it fills the full height.
            // For example, a screen width of 1200 gives a width of 400.
            val panelSize = baseModifier.width(Dps.of(ScreenScale.screenWidth(composer, 0) / 3)).fillMaxHeight()
            composer.G(-511475963)
            var panelConstraints = composer.i0()
            if (panelConstraints === composerCompanion.a()) {
                panelConstraints = HistoryPanelConstraints
                composer.a0(panelConstraints)
            }
            val panelConstrainBlock = panelConstraints as (Any?) -> Unit
            composer.C()
            val panelModifier = ZIndexModifierKt.a(scope.k0(panelSize, historyPanelRef, panelConstrainBlock), 1.0f)
            composer.G(-511471601)
            var enterOffset = composer.i0()
            if (enterOffset === composerCompanion.a()) {
                // HistoryEnterOffset and HistoryExitOffset are Int-to-Int blocks passed to
                // EnterExitTransitionKt.E and K. Neither one captures state, so each is created
                // once and then reused.
                enterOffset = HistoryEnterOffset
                composer.a0(enterOffset)
            }
            val enterOffsetBlock = enterOffset as (Int) -> Int
            composer.C()
            val enter = EnterExitTransitionKt.E(null, enterOffsetBlock, 1, null)
            composer.G(-511467953)
            var exitOffset = composer.i0()
            if (exitOffset === composerCompanion.a()) {
                exitOffset = HistoryExitOffset
                composer.a0(exitOffset)
            }
            val exitOffsetBlock = exitOffset as (Int) -> Int
            composer.C()
            // The panel content is ContentRoot$1$19 built from viewModel and activity. It is
            // passed through ComposableLambdaKt.e with key 658798123.
            AnimatedVisibilityKt.j(historyVisible, panelModifier, enter,
                EnterExitTransitionKt.K(null, exitOffsetBlock, 1, null), null,
                ComposableLambdaKt.e(658798123, true,
                    AITeacherConversationActivity.`ContentRoot$1$19`(viewModel, activity), composer, 54),
                composer, 200064, 16)
            composer.C()
            // 辅助对象变化时通知
            if (scope.X() != noGuess) {
                EffectsKt.k(onHelpersChanged, composer, 6)
            }
            // Closes what p0 opened at the start, under the same c0 check.
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
