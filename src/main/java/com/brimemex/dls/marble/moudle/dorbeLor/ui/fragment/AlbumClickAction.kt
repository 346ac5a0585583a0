/*
 * Handles a click on an album entry: it logs an analytics event carrying the album's id and title,
 * then pushes a NewsAudioBookFragment for that album id onto the given fragment.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import app.certificate.AudioTrack2
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

internal class AlbumClickAction(private val album: AudioTrack2, private val fragment: NewsAudioPlayFragment) :
    Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem(
            "",
            "audioAlbum",
            "albumID", album.id, "albumName", album.title
        )
        fragment.pushFragment(
            NewsAudioBookFragment.newInstance(album.id),
            true
        )
    }
}
