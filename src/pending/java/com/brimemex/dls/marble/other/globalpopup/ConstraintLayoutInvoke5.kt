/*
 * Builds the body of a ban dialog inside a constraint layout scope: a 303 dp wide card holding a
 * title, the passed-in error message, a hint read from the app config and a confirm button, with
 * an icon as a second constrained element. ShowIPBanContent supplies the content tracker, scope
 * and helpers callback it keeps across runs, plus the message and the dialog. invoke writes the
 * tracker and reads the scope's X() value before emitting anything. It then emits the card with
 * its children, followed by the icon. Finally it compares X() again to decide whether to schedule
 * onHelpersChanged.
 */
package com.brimemex.dls.marble.other.globalpopup

import androidx.compose.foundation.k1_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.material3.a8_2
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f6_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.z_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.l2_2
import androidx.compose.ui.graphics.n2_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.text.font.q0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.home.AppConfig
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ComposeDialog
import com.brimemex.dls.marble.compose.support.SupportButtons
import configstore.AppConfigStore
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import com.brimemex.dls.marble.compose.support.clickable

// Content of the IP ban dialog: a white card with title, error message, hint and confirm button, topped by the ban icon.
class ConstraintLayoutInvoke5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val errorMessageInlined: String,
    private val dialogInlined: ComposeDialog,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    @k_2
    @ComposableTarget(
        applier = "androidx.compose.ui.UiComposable",
    )
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the low two bits of changed equal 2 and composer.l() returns true;
        // in that case only composer.y() at the end is called. Example: changed = 6 gives 6 and 3
        // = 2, so l() decides; changed = 5 gives 1, so the body always runs.
        if ((changed and 3) != 2 || !composer.l()) {
            // z_2.p0 here is paired with z_2.o0 at the end; both are guarded by z_2.c0(), so the
            // two checks must stay matched.
            if (z_2.c0()) {
                z_2.p0(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)",
                )
            }
            // ShowIPBanContent also passes this same state object to IPAlarmManagerConstraint2, so
            // this write on every run is seen through state they share.
            contentTracker.value = Unit
            // Read before any child is emitted and compared with scope.X() after the icon; a
            // difference triggers onHelpersChanged.
            val helpersHashCode =
                scope.X()
            scope.b0()
            composer.G(1038248878)
            // Both references come from one m0() result: a() anchors the card and i() the icon,
            // whose constraint block is built from dialogRef.
            val refs = scope.m0()
            val dialogRef = refs.a()
            val iconRef = refs.i()
            // Used for both the card width and the icon width, so changing it keeps the two the
            // same width.
            val dialogWidth = 303f
            val sizedModifier =
                Modifier.width(Dp(dialogWidth))
            composer.G(1973157039)
            // The value read back is reused; only when it is Composer.Empty is the fixed
            // ConstraintLayoutInvoke3Placeholder stored with a0. It depends on no parameter, so
            // unlike the icon block there is no change check.
            var dialogConstraints =
                composer.i0()
            if (dialogConstraints === Composer.Empty) {
                dialogConstraints = ConstraintLayoutInvoke3Placeholder
                composer.a0(dialogConstraints)
            }
            composer.C()
            val constrainedModifier =
                scope.k0(sizedModifier, dialogRef, dialogConstraints as Function1<Any?, Unit>)
            // 16 dp is the card corner radius and also the start and end padding of the message
            // and the hint.
            val cardSpacing = 16f
            val cardModifier =
                constrainedModifier.background(l2_2.b.w(), RoundedCornerShape(Dp(cardSpacing)))
            // From here to composer.s() the card's node is emitted: its measure policy, local map,
            // key hash and materialized modifier are written through the updater, and the title,
            // message, hint and button follow.
            val columnMeasurePolicy =
                androidx.compose.foundation.layout.s_2.b(
                    g_2.a.r(),
                    c_2.a.m(),
                    composer,
                    48,
                )
            val compositeKeyHash =
                r_2.j(
                    composer,
                    0,
                )
            val localMap =
                composer.p()
            val materializedModifier =
                androidx.compose.ui.i_2.n(
                    composer,
                    cardModifier,
                )
            val nodeFactory =
                h_2.h0.a()
            if (composer.U() !is androidx.compose.runtime.g_2) {
                r_2
                    .n()
            }
            composer.u()
            // R() chooses between p0 with nodeFactory and q(); either way the updater below
            // receives the same values.
            if (composer.R()) {
                composer.p0(
                    nodeFactory,
                )
            } else {
                composer
                    .q()
            }
            val updater =
                f6_2.b(
                    composer,
                )
            f6_2.j(
                updater,
                columnMeasurePolicy,
                h_2.h0.f(),
            )
            f6_2.j(
                updater,
                localMap,
                h_2.h0.h(),
            )
            val setCompositeKeyHash =
                h_2.h0.b()
            // The key hash is written again when updater.R() is true or when the stored value
            // differs; an equal stored value skips both calls.
            if (updater.R() || updater.i0() != compositeKeyHash) {
                updater.a0(compositeKeyHash)
                updater
                    .n(compositeKeyHash, setCompositeKeyHash)
            }
            f6_2.j(
                updater,
                materializedModifier,
                h_2.h0.g(),
            )
            androidx.compose.foundation.layout.w_2.a
            val titleWeight =
                q0_2.c.k()
            val titleColor =
                n2_2.d(
                    4280363319L,
                )
            val titleSize =
                20.sp
            // The title is fixed text at 20 sp, with the same weight call, q0_2.c.k(), as the
            // button; its 47 dp top padding starts the card's column.
            a8_2.c(
                "封禁通知",
                Modifier.padding(top = Dp(47f)),
                titleColor,
                titleSize,
                null,
                titleWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200118,
                0,
                131024,
            )
            val messageWeight =
                q0_2.c.m()
            val messageColor =
                n2_2.d(
                    4294398546L,
                )
            val messageSize =
                15.sp
            val messageLineHeight =
                20.sp
            val messageTopPadding =
                Dp(15f)
            val messageModifier =
                Modifier.padding(start = Dp(cardSpacing), top = messageTopPadding, end = Dp(cardSpacing)).fillMaxWidth()
            // errorMessageInlined is shown as handed in by ShowIPBanContent, with 16 dp start and
            // end padding, 15 dp top padding and the full card width.
            a8_2.c(
                errorMessageInlined,
                messageModifier,
                messageColor,
                messageSize,
                null,
                messageWeight,
                null,
                0L,
                null,
                null,
                messageLineHeight,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200064,
                6,
                130000,
            )
            // When the config, its appTextInfo or the field is null, the hint becomes an empty
            // string, but its box is still emitted with background and padding.
            val appConfig =
                AppConfigStore.configState.getValue() as AppConfig?
            val textOfManyIpLoginBan =
                appConfig?.appTextInfo?.textOfManyIpLoginBan ?: ""
            val hintWeight =
                q0_2.c.m()
            val hintColor =
                n2_2.d(
                    4281085246L,
                )
            val hintSize =
                14.sp
            val hintLineHeight =
                21.sp
            val hintAlign =
                androidx.compose.ui.text.style.i_2.b.a()
            val hintTopPadding =
                Dp(11f)
            val hintModifier =
                Modifier.padding(start = Dp(cardSpacing), top = hintTopPadding, end = Dp(cardSpacing)).fillMaxWidth()
            val hintBackground =
                n2_2.d(
                    4294964981L,
                )
            val hintSpacing = 8f
            // Modifier order matters: the outer padding (16 dp sides, 11 dp top) sits outside the
            // 8 dp rounded background. The inner padding of 10 dp horizontal and 8 dp vertical
            // sits inside that background around the text.
            a8_2.c(
                textOfManyIpLoginBan,
                hintModifier.background(hintBackground, RoundedCornerShape(Dp(hintSpacing))).padding(Dp(10f), Dp(hintSpacing)),
                hintColor,
                hintSize,
                null,
                hintWeight,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2.h(
                    hintAlign,
                ),
                hintLineHeight,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200064,
                6,
                129488,
            )
            // 263 dp is 40 dp narrower than the 303 dp card; 24 dp above and 20 dp below separate
            // the button from the hint and the card's bottom edge.
            val buttonModifier =
                Modifier.padding(top = Dp(24f), bottom = Dp(20f)).size(Dp(263f), Dp(40f))
            composer.G(258226778)
            // The dismiss action is rebuilt when F returns true for dialogInlined or nothing is
            // stored yet, so a new dialog instance does not keep a ShowIPBanDismissAction holding
            // an older dialog.
            val dialogChanged =
                composer.F(dialogInlined)
            var dismissAction =
                composer.i0()
            if (dialogChanged || dismissAction === Composer.Empty) {
                dismissAction = ShowIPBanDismissAction(dialogInlined)
                composer.a0(dismissAction)
            }
            val dismiss = dismissAction as Function0<Unit>
            composer.C()
            val clickableModifier =
                buttonModifier.clickable(dismiss)
            val buttonColor =
                n2_2.d(
                    4294398546L,
                )
            val buttonWeight =
                q0_2.c.k()
            SupportButtons.textButton(
                clickableModifier,
                buttonColor,
                null,
                null,
                "我知道了",
                l2_2.b.w(),
                15.sp,
                null,
                buttonWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                102457392,
                0,
                1048204,
            )
            // After s(), the icon is emitted through scope.k0 with its own reference, outside the
            // card's children list.
            composer.s()
            val banIcon =
                painterResource(R.drawable.icon_ip_ban)
            val iconModifier =
                Modifier.size(Dp(dialogWidth), Dp(119.3f))
            composer.G(1973252832)
            // ShowIPBanIconConstraint holds dialogRef, so the block is rebuilt whenever F reports
            // that reference changed.
            val dialogRefChanged =
                composer.F(dialogRef)
            var iconConstraints =
                composer.i0()
            if (dialogRefChanged || iconConstraints === Composer.Empty) {
                iconConstraints = ShowIPBanIconConstraint(dialogRef)
                composer.a0(iconConstraints)
            }
            val iconConstraintBlock = iconConstraints as Function1<Any?, Unit>
            composer.C()
            k1_2.b(
                banIcon,
                null,
                scope.k0(iconModifier, iconRef, iconConstraintBlock),
                null,
                null,
                0f,
                null,
                composer,
                48,
                120,
            )
            composer.C()
            // If X() moved while the children were emitted, onHelpersChanged goes to EffectsKt.k;
            // per ConstraintLayoutInvoke3 it flips the remeasure state and sets knownDirty on the
            // constraint set.
            if (scope.X() != helpersHashCode) {
                EffectsKt.k(onHelpersChanged, composer, 6)
            }
            if (z_2.c0()) {
                z_2.o0()
            }
            return
        }
        // This is the skip path taken when the check at the top fails; nothing else runs.
        composer.y()
        return
    }
}
