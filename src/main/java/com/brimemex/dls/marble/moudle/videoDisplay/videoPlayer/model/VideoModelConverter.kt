package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model

import app.album.data.ContentDetail

/**
 * Builds the player's model from a video's detail: the video itself, the album it belongs to and
 * the album's episodes. [hasNext] says whether a following episode exists.
 */
object VideoModelConverter {

    @JvmStatic
    fun convert2VideoPlayerModel(detail: ContentDetail, hasNext: Boolean): VideoPlayerModel {
        val album = detail.albumInfo
        val episodes = album?.videos?.map { video ->
            VideoPlayerItem(
                id = video.id,
                albumId = video.albumId ?: album.albumId,
                title = video.title,
                url = video.url,
                duration = video.duration,
                cover = video.cover,
                isFree = video.isFree,
                purchase = video.purchase,
                isLadderVipContent = video.isLadderVipContent,
                ladderVip = video.ladderVip
            )
        }
        return VideoPlayerModel(
            id = detail.id,
            albumId = album?.albumId,
            title = detail.title,
            albumTitle = album?.title,
            url = detail.url,
            fileSize = detail.filesize,
            duration = detail.duration,
            elapse = detail.elapse,
            cover = detail.cover,
            videos = episodes,
            summary = detail.summary,
            width = detail.width,
            height = detail.height,
            hasNext = hasNext,
            playParam = detail.playParam,
            isFree = detail.free,
            purchase = detail.purchase,
            hasDiscount = album?.saleInfo?.hasDiscount,
            isAuthor = detail.isAuthor,
            auditStatus = detail.auditStatus,
            isLadderVipContent = album?.ladderVipContent,
            ladderVip = album?.ladderVip,
            isAlbumFree = album?.isFree
        )
    }
}

/** Same as [VideoModelConverter.convert2VideoPlayerModel]. */
fun convert2VideoPlayerModel(detail: ContentDetail, hasNext: Boolean): VideoPlayerModel =
    VideoModelConverter.convert2VideoPlayerModel(detail, hasNext)
