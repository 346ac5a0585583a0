/*
 * Draws one row per toast entry: the entry at the given index supplies an avatar, loaded by Coil's
 * AsyncImage and clipped to a circle, followed by its text. The class is a function value with the
 * signature of a lazy list's item content, taking the item scope and index plus the composer and
 * change flags, which the body does not read.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.w
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import androidx.compose.foundation.shape.RoundedCornerShape
import app.banner.UserToastItem as ClickGuard
import androidx.compose.foundation.shape.CircleShape

class LadderUserToastItemContent(
    private val items: List<ClickGuard>,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // An index outside items throws, so the list's item count must match items.size.
        val item = items[index]
        Row(Modifier.i(24.dp), verticalAlignment = Alignment.a.q()) {
            AsyncImage(
                model = item.avatar,
                contentDescription = null,
                modifier = Modifier.w(16.dp).clip(CircleShape),
                contentScale = ContentScale.a.a(),
            )
            // A null text is shown as an empty string, kept to one line.
            Text(
                text = item.text ?: "",
                modifier = Modifier.o(4.dp),
                color = Color(0xFFFFF9D5),
                fontSize = 12.sp,
                fontWeight = FontWeight.c.k(),
                maxLines = 1,
            )
        }
    }
}
