package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.PlayListItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel

/**
 * The news audio book page: the album's cover, title and summary (two lines until expanded), a
 * play/pause button and the episode list. Nothing but the list is shown while data is null.
 *
 * playStatus is the album's play state; as in PlayListItem, 0, 1 and 3 count as playing, so the
 * button pauses, and any other value resumes.
 */
@Composable
fun NewsAudioBookContent(
    data: AudioBookResult?,
    viewModel: NewsViewModel,
    audioViewModel: AudioPlayViewModel,
    playStatus: Int,
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    val scale = screenScale()
    val isPlaying = playStatus == 0 || playStatus == 1 || playStatus == 3
    Column(modifier = Modifier.fillMaxSize()) {
        if (data != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding((16 * scale).dp),
                verticalAlignment = Alignment.Top,
            ) {
                AsyncImage(
                    model = data.cover,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size((80 * scale).dp)
                        .clip(RoundedCornerShape((8 * scale).dp)),
                )
                Spacer(modifier = Modifier.width((12 * scale).dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = data.title.orEmpty(),
                        color = Color(0xFF333333),
                        fontSize = scaledSp(16),
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Tapping the summary toggles between two lines and the full text.
                    Text(
                        text = data.summary.orEmpty(),
                        color = Color(0xFF666666),
                        fontSize = scaledSp(12),
                        maxLines = if (isExpanded) Int.MAX_VALUE else 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .padding(top = (6 * scale).dp)
                            .clickWithSound { onExpandedChange(!isExpanded) },
                    )
                    Text(
                        text = if (isPlaying) "暂停" else "播放",
                        color = Color(0xFFFF8A00),
                        fontSize = scaledSp(14),
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier
                            .padding(top = (8 * scale).dp)
                            .clickWithSound {
                                if (isPlaying) audioViewModel.pause() else audioViewModel.updatePlayerMusic()
                            },
                    )
                }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            items(audioViewModel.itemsSnapshot) { item ->
                // A tap on a row of an album that is not the one playing starts this album at
                // that episode.
                PlayListItem(item, audioViewModel) { clicked ->
                    data?.id?.let { AudioPlayManager.playAudio(it, clicked.serialNum) }
                }
            }
        }
    }
}
