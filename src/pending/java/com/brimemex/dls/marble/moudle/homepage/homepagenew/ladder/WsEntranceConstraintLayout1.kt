/*
 * Composable content for a ladder entrance button inside a ConstraintLayout: a 32 dp white rounded
 * row with the button's icon, its title and, if a label exists, a red badge. Each run writes the
 * content tracker, checks the composition source and emits the row with scope-derived constraint
 * modifiers. It then schedules a SideEffect that handles the start and end states and sends Unit
 * into the channel.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import kotlinx.coroutines.channels.o_2
import androidx.compose.foundation.shape.RoundedCornerShape

//内部类内部的方法
 class WsEntranceConstraintLayout1  ( private val contentTracker: MutableState<Unit>,
                                     private val compositionSource: e2_2<CompositionSource>,
                                     private val scope: ConstraintLayoutScope,
                                     private val channel: o_2<Any?>,
                                     private val start: MutableState<Any?>,
                                     private val end: MutableState<Any?>,
                                     private val buttonsBean: LadderProductResult.Card.ButtonsBean)
    :Function2<Composer,Int, Unit>{

    /**
     * End, top and bottom link to the parent, so the row is centred vertically and held to the
     * parent's end while its start stays free.
     */
    private val ParentEndConstraint: (ConstrainScope) -> Unit = {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }
    /**
     * Same three links as ParentEndConstraint, applied to the label badge.
     */
    private val TitleEndConstraint:(ConstrainScope) -> Unit = {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        contentTracker.value = Unit
        // Content is passed only when the current value equals Unknown; any other value leads to
        // no call here.
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }
        scope.b0()
        val refer = scope.m0().a()
        // Background comes before border, so the 0.5 dp border is drawn over the white fill and
        // both share the 8 dp corner radius.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(0.5.dp, Color(0xFFFFF1DA), RoundedCornerShape(8.dp))
            .then(
                scope.k0(Modifier, refer, ParentEndConstraint)
            ),
            horizontalArrangement = Arrangement.p(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            AsyncImage(
                model = buttonsBean.icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(25.dp)
            )
            // A null title renders as empty text, so the 6 dp start padding still takes space.
            Text(
                text = buttonsBean.title?:"",
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFFC66A06),
                modifier = Modifier.padding(start = 6.dp),
                fontSize = 13.sp
            )
            // Null and empty labels both leave the badge out.
            if(!buttonsBean.label.isNullOrEmpty()){
                // Padding follows background, so the 5 by 2 dp inset sits inside the red shape,
                // whose corners run 6, 4, 2 and 6 dp from top-start round to bottom-start.
                Text(
                    text = buttonsBean.label,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White,
                    modifier =    Modifier
                        .then(
                            scope.k0(Modifier, scope.l0(), TitleEndConstraint)
                        )
                        .background(
                            color = Color(0xFFF75252),
                            shape = RoundedCornerShape(6.dp, 4.dp, 2.dp, 6.dp)
                        )
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    fontSize = 8.sp
                )
            }


        }

        // The block runs only after this composition is applied and is skipped if the composition
        // is discarded.
        SideEffect {
            scope.m0().a().X(start)
            scope.m0().b().X(end)
            start.value
            end.value
            channel.a(Unit)
        }
    }
}
