/*
 * Four composable lambdas held as fixed values and used as lazy list item content: two section
 * titles and two matching separators. Every size is a dp constant multiplied by getScreenScale(),
 * so the whole layout grows with that factor. The two titles share one layout and differ only in
 * their text and a top padding on the second.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked

// Lazy list items for the daily question section: titles with an accent bar and thin separators.
internal object ComposableSingletons {

  val todayQuestionTitle: @Composable LazyItemScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // The yellow bar is 2 by 11 scaled dp, so with getScreenScale() at 2 it becomes 4 by 22 dp,
      // with a 4 dp line thickness.
      VerticalDivider(
        modifier = Modifier.size((getScreenScale() * 2).dp, (11 * getScreenScale()).dp),
        thickness = (2 * getScreenScale()).dp,
        color = Color(0xFFFFDF38)
      )
      // The label reads "Today's interactive question:", and 5 scaled dp of start padding
      // separates it from the bar.
      Text(
        "今日互动问题：",
        modifier = Modifier.padding(start = (5 * getScreenScale()).dp),
        color = Color.White,
        fontSize = intToDpPacked(14),
        fontWeight = FontWeight.SemiBold
      )
    }
  }

  /**
   * A thin white line at low alpha, placed 9 scaled dp below the item above it; its height and
   * thickness are both one scaled dp.
   */
  val todayQuestionDivider: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
      modifier = Modifier
        .padding(top = (9 * getScreenScale()).dp)
        .fillMaxWidth()
        .height((getScreenScale() * 1).dp),
      thickness = (1 * getScreenScale()).dp,
      color = Color(0x14FFFFFF)
    )
  }

  /**
   * An extra 8 scaled dp of top padding separates this second title from whatever item comes
   * before it.
   */
  val yesterdayAnswerTitle: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier.padding(top = (8 * getScreenScale()).dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      VerticalDivider(
        modifier = Modifier.size((getScreenScale() * 2).dp, (11 * getScreenScale()).dp),
        thickness = (2 * getScreenScale()).dp,
        color = Color(0xFFFFDF38)
      )
      // The label reads "Answer to yesterday's interactive question:".
      Text(
        "昨日互动问题答案：",
        modifier = Modifier.padding(start = (5 * getScreenScale()).dp),
        color = Color.White,
        fontSize = intToDpPacked(14),
        fontWeight = FontWeight.SemiBold
      )
    }
  }

  /**
   * Uses the same values as todayQuestionDivider, so a change to one divider must be copied to the
   * other to keep them matching.
   */
  val yesterdayAnswerDivider: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
      modifier = Modifier
        .padding(top = (9 * getScreenScale()).dp)
        .fillMaxWidth()
        .height((getScreenScale() * 1).dp),
      thickness = (1 * getScreenScale()).dp,
      color = Color(0x14FFFFFF)
    )
  }
}
