/*
 * Fills a lazy list from the audiobook result held in a Compose State, and adds no items when the
 * result or its introduction is null. The class is itself a function over LazyListScope, so it can
 * be passed wherever LazyColumn content is expected, and invoke only delegates to
 * populateLazyColumn. The State is read when the content is built, not when the class is
 * constructed. Two optional sections follow in fixed order: an author summary header and its text,
 * then a content highlight header and one image per media entry.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

/**
 * Keeps the State itself rather than its value, so each build sees the current result.
 */
internal class AudioBookLazyContent(
    private val state: State<AudioBookResult?>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        populateLazyColumn(lazyListScope)
    }

    private fun populateLazyColumn(lazyListScope: LazyListScope) {
        // A null result or null introduction skips both sections.
        state.value?.let { audioBookResult ->
            audioBookResult.introduction?.let { introduction ->
                introduction.authorSummary
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let {

                        // The header is added whenever the summary is non-empty, even if its title
                        // is null, in which case an empty string is shown.
                        lazyListScope.item {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier.padding(top = 2 * getScreenScale().dp)
                            ) {
                                Image(
                                    painterResource(id = R.drawable.icon_news_audio_book_file),
                                    null,
                                    modifier = Modifier.size(14 * getScreenScale().dp)
                                )
                                // 0xDEFFFFFF is ARGB white with alpha 0xDE (222 of 255), about 87%
                                // opaque.
                                Text(
                                    text = introduction.authorSummaryTitle ?: "",
                                    fontSize = scaledSp(11),
                                    color = Color(0xDEFFFFFF),
                                    fontWeight = FontWeight.Medium,
                                    modifier = Modifier.padding(start = 2 * getScreenScale().dp)
                                )
                            }
                        }

                        // The summary text is a separate list item from its header, placed
                        // directly after it.
                        lazyListScope.item {
                            Text(
                                text = it,
                                fontSize = scaledSp(13),
                                color = Color(0xDEFFFFFF),
                                fontWeight = FontWeight.Normal,
                                modifier = Modifier
                                    .padding(
                                        top = 13 * getScreenScale().dp, bottom = 15 * getScreenScale().dp
                                    )
                                    .fillMaxWidth(),
                                lineHeight = scaledSp(18)
                            )
                        }
                    }
                // This check does not depend on the author summary, so either section can appear
                // without the other.
                introduction.contentHighlight
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let {

                        lazyListScope.item {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier.padding(top = 2 * getScreenScale().dp, bottom = 13 * getScreenScale().dp)
                            ) {
                                Image(
                                    painterResource(id = R.drawable.icon_news_audio_book_star),
                                    null,
                                    modifier = Modifier.size(14 * getScreenScale().dp)
                                )
                                Text(
                                    text = introduction.contentHighlightTitle ?: "",
                                    fontSize = scaledSp(11),
                                    color = Color(0xDEFFFFFF),
                                    fontWeight = FontWeight.Medium,
                                    modifier = Modifier.padding(start = 2 * getScreenScale().dp)
                                )
                            }
                        }

                        // Adds one item per media entry, and each image fills the width. For
                        // example, a 1080 by 540 entry gives a ratio of 2.0, so the image is half
                        // as tall as it is wide.
                        lazyListScope.items(it) { mediaInfo ->
                            AsyncImage(
                                mediaInfo.url,
                                null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(mediaInfo.width.toFloat() / mediaInfo.height)
                            )
                        }
                    }
            }
        }
    }
}
