
/*
 * Maps four different source item types onto the single TransVideo shape through overloads of
 * convert2TransVideo, so the caller's argument type selects the mapping. Each overload copies the
 * fields both types share one to one and fills fields its source lacks with fixed values or leaves
 * them to TransVideo's defaults.
 */
package app.album.data

/**
 * 将可能存在多个类型对应数据的类型转为`TransVideo`类型
 */

object VideoConverter {
    /**
     * This is the only overload that carries selection state across, from isSelected into
     * selected.
     */
    fun convert2TransVideo(albumVideo: VideoItem2): TransVideo = TransVideo(
        albumId = albumVideo.albumId,
        cover = albumVideo.cover,
        id = albumVideo.id,
        title = albumVideo.title,
        duration = albumVideo.duration,
        isFree = albumVideo.isFree,
        selected = albumVideo.isSelected,
        purchase = albumVideo.purchase,
        isLadderVipContent = albumVideo.isLadderVipContent,
        ladderVip = albumVideo.ladderVip,
    )

    /**
     * AlbumInfo2 has no duration here, so duration is passed as null and selected is left at its
     * default.
     */
    fun convert2TransVideo(recommendAlbumItem: AlbumInfo2): TransVideo = TransVideo(
        albumId = recommendAlbumItem.albumId,
        cover = recommendAlbumItem.cover,
        id = recommendAlbumItem.id,
        title = recommendAlbumItem.title,
        duration = null,
        isFree = recommendAlbumItem.isFree,
        purchase = recommendAlbumItem.purchase,
        isLadderVipContent = recommendAlbumItem.isLadderVipContent,
        ladderVip = recommendAlbumItem.ladderVip,
    )

    fun convert2TransVideo(recommendVideoItem: Episode): TransVideo = TransVideo(
        albumId = recommendVideoItem.albumId,
        cover = recommendVideoItem.cover,
        id = recommendVideoItem.id,
        title = recommendVideoItem.title,
        duration = recommendVideoItem.duration,
        isFree = recommendVideoItem.isFree,
        purchase = recommendVideoItem.purchase,
        isLadderVipContent = recommendVideoItem.isLadderVipContent,
        ladderVip = recommendVideoItem.ladderVip,
    )

    /**
     * This source has no album id or ladder VIP data, so albumId is an empty string,
     * isLadderVipContent is false and ladderVip is null; this is the only overload that sets
     * pointId.
     */
    fun convert2TransVideo(videoListItem: ContentDetail.VideoItem2): TransVideo =
        TransVideo(
            albumId = "",
            cover = videoListItem.cover,
            id = videoListItem.id,
            title = videoListItem.title,
            pointId = videoListItem.pointId,
            duration = videoListItem.duration,
            isFree = videoListItem.free,
            purchase = videoListItem.purchase,
            isLadderVipContent = false,
            ladderVip = null,
        )
}
