/*
 * Renders one entry of a lazy list of user toasts: a 24 dp high row with a 16 dp circular avatar
 * image followed by a text label. The list is fixed at construction, and invoke receives the item
 * scope, the index, the Composer and the changed bitmask. It folds the scope and index checks into
 * a dirty mask, then either calls composer.y() or builds the row node through the Composer and
 * Updater, emits the avatar and the text, and ends with s() and C().
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import coil.compose.t_2

import app.banner.UserToastItem

import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip

internal class UserToastItemContent(
    private val items: List<UserToastItem>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Skips recomposition when neither the item scope nor the index changed
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.F(itemScope)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.M(index)) 32 else 16)
        }
        // Example: changed = 128 with F and M false gives dirty = 128 | 2 | 16 = 146, and 146 and
        // 0x93 = 146, so l() picks the branch; bit 128 only ever comes from changed, so changed =
        // 0 always takes the else branch.
        if ((dirty and 0x93) == 146 && composer.l()) {
            composer.y()
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // List.get throws IndexOutOfBoundsException for an index outside items, so the list's
            // item count must not exceed items.size.
            val toast = items[index]
            composer.G(2079585551)
            val modifierCompanion = Modifier
            // The row is always 24 dp tall; the 16 dp avatar and 12 sp text are placed inside it
            // using verticalAlignment.
            val rowModifier = modifierCompanion.height(Dp(24f))
            val verticalAlignment = Alignment.a.q()
            val measurePolicy = RowKt.e(Arrangement.a.p(), verticalAlignment, composer, 48)
            val compositeKeyHash = ComposablesKt.j(composer, 0)
            val localMap = composer.p()
            val materializedModifier = ComposedModifierKt.n(composer, rowModifier)
            val nodeCompanion = ComposeUiNode.h0
            val nodeFactory = nodeCompanion.a()
            if (composer.U() !is Applier<*>) {
                ComposablesKt.n()
            }
            composer.u()
            if (composer.R()) {
                composer.p0(nodeFactory)
            } else {
                composer.q()
            }
            // The node updater receives measurePolicy, then localMap, then the key hash and
            // finally materializedModifier, in that order.
            val nodeUpdater = Updater.b(composer)
            Updater.j(nodeUpdater, measurePolicy, nodeCompanion.f())
            Updater.j(nodeUpdater, localMap, nodeCompanion.h())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is written only when nodeUpdater.R() is true or i0() differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (nodeUpdater.R() || nodeUpdater.i0() != compositeKeyHash) {
                nodeUpdater.a0(compositeKeyHash)
                nodeUpdater.n(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.j(nodeUpdater, materializedModifier, nodeCompanion.g())
            val rowScope = RowScopeInstance.a
            // toast.avatar goes unchanged to t_2.c from coil.compose, drawn into a 16 dp square
            // clipped to CircleShape.
            val avatar = toast.avatar
            val contentScale = ContentScale.a.a()
            t_2.c(
                avatar,
                null,
                modifierCompanion.size(Dp(16f)).clip(CircleShape),
                null,
                null,
                null,
                contentScale,
                0.0f,
                null,
                0,
                false,
                null,
                composer,
                1572912,
                0,
                4024
            )
            val text = toast.text
            // A null toast.text becomes an empty label, so the row still shows the avatar.
            val label = text ?: ""
            val fontWeight = FontWeight.c.k()
            // The label color is a fixed constant, not read from any theme.
            val color = Color(4294965717L)
            val fontSize = 12.sp
            // The label gets 4 dp of start padding after the avatar, 12 sp size and the
            // FontWeight.c.k() weight; most other style arguments are null or zero.
            TextKt.c(
                label,
                modifierCompanion.padding(start = Dp(4f)),
                color,
                fontSize,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                200112,
                3072,
                122832
            )
            composer.s()
            composer.C()
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
