package app.music.detail

import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo

/**
 * What a music detail view holder asks of its page.
 */
interface MusicDetailCallback {
    /** The header of the music was bound; the page shows the rest of [musicInfo]. */
    fun bindMusicInfo(musicInfo: MusicDetailInfo)

    /** A tag of the music was tapped: [type] names what it is (4 a musician, 16 an instrument, ...). */
    fun onItemClick(type: Int, id: String?)

    /** The content grew or shrank by [offset] pixels. */
    fun onScrollOffsetChanged(offset: Int)

    /** The video of the music is [card]. */
    fun onVideoDataChanged(card: HomeVideoFragment.FeedCard)

    /** The picture at [position] of the music's pictures was tapped. */
    fun onImageClick(position: Int)
}
