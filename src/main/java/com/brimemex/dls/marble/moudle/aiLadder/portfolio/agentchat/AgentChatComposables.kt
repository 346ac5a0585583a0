/*
 * Holds three composable lambdas for lazy-list items. Each draws one fixed label with the same
 * styling: 10 sp medium-weight text in translucent black, with top padding scaled by screenScale.
 * Because they are object vals, each lambda is created once and can be passed straight in as item
 * content.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.intToSp
import com.brimemex.dls.marble.compose.support.screenScale

// Date group headers shown as items of the lazy list.
internal object AgentChatComposables {
	val todayItem: @Composable LazyItemScope.() -> Unit = {
		Text(
			"今天",
			modifier = Modifier.padding(top = (9 * screenScale).dp),
			color = Color(0x99000000),
			fontSize = intToSp(10),
			fontWeight = FontWeight.Medium
		)
	}

	val within30DaysItem: @Composable LazyItemScope.() -> Unit = {
		Text(
			"30天内",
			modifier = Modifier.padding(top = (9 * screenScale).dp),
			color = Color(0x99000000),
			fontSize = intToSp(10),
			fontWeight = FontWeight.Medium
		)
	}

	val earlierItem: @Composable LazyItemScope.() -> Unit = {
		Text(
			"更早",
			modifier = Modifier.padding(top = (9 * screenScale).dp),
			color = Color(0x99000000),
			fontSize = intToSp(10),
			fontWeight = FontWeight.Medium
		)
	}
}
