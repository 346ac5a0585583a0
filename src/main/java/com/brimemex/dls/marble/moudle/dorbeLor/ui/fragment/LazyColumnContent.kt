/*
 * Adds one Text row per audio-text entry to a LazyColumn and colors a row yellow while the
 * playback position falls inside its time range. The instance is itself a LazyListScope content
 * lambda. The list size is read when the content runs, while each row reads currentTime
 * separately.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked

class LazyColumnContent(
    private val fragment: NewsAudioPlayFragment,
    private val currentTime: State<Long>
) : (LazyListScope) -> Unit {
    fun populateLazyColumn(lazyListScope: LazyListScope) {
        // The count and entries come from this list as it stands when the content lambda runs.
        val audioTextList = fragment.newsViewModel().audioTextList
        with(lazyListScope) {
            items(
                count = audioTextList.size,
                key = null,
                contentType = { null }
            ) { index ->
                val item = audioTextList[index]
                // Reading State.value inside the item body ties each visible row to playback time,
                // so rows redraw as time advances without re-running the whole list. Both bounds
                // are inclusive: with beginTime 1000 and endTime 2000, time 2000 still highlights,
                // and a next line beginning at 2000 would highlight too.
                val time = currentTime.value
                Text(
                    text = item.text ?: "",
                    modifier = Modifier
                        .padding(
                            start = 23.dp * getScreenScale(),
                            end = 23.dp * getScreenScale(),
                            bottom = 15.dp * getScreenScale()
                        )
                        .fillMaxWidth(),
                    // Highlight the line whose time range contains the playback position
                    color = if (item.beginTime <= time && time <= item.endTime)
                        Color(0xFFFFDF38) else Color.White,
                    fontSize = 13.intToDpPacked(),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 18.intToDpPacked()
                )
            }
        }
    }

    override fun invoke(lazyListScope: LazyListScope) {
        populateLazyColumn(lazyListScope)
    }
}
