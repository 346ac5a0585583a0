@file:JvmName("VideoConverter")

package app.album.data

/**
 * 将可能存在多个类型对应数据的类型转为`TransVideo`类型
 */
fun convert2TransVideo(albumVideo: VideoItem2): TransVideo = TransVideo(
    albumId = albumVideo.albumId,
    cover = albumVideo.cover,
    episodeId = albumVideo.id,
    name = albumVideo.title,
    duration = albumVideo.duration,
    freeState = albumVideo.isFree,
    selected = albumVideo.isSelected,
    purchaseState = albumVideo.purchase,
    ladderVipContent = albumVideo.isLadderVipContent,
    ladderVip = albumVideo.ladderVip,
)

/**
 * Recommended album items carry no duration, so it is passed as null. Selected is omitted and
 * takes the TransVideo default.
 */
fun convert2TransVideo(recommendAlbumItem: AlbumInfo2): TransVideo = TransVideo(
    albumId = recommendAlbumItem.albumId,
    cover = recommendAlbumItem.cover,
    episodeId = recommendAlbumItem.id,
    name = recommendAlbumItem.title,
    duration = null,
    freeState = recommendAlbumItem.isFree,
    purchaseState = recommendAlbumItem.purchase,
    ladderVipContent = recommendAlbumItem.isLadderVipContent,
    ladderVip = recommendAlbumItem.ladderVip,
)

fun convert2TransVideo(recommendVideoItem: Episode): TransVideo = TransVideo(
    albumId = recommendVideoItem.albumId,
    cover = recommendVideoItem.cover,
    episodeId = recommendVideoItem.id,
    name = recommendVideoItem.title,
    duration = recommendVideoItem.duration,
    freeState = recommendVideoItem.isFree,
    purchaseState = recommendVideoItem.purchase,
    ladderVipContent = recommendVideoItem.isLadderVipContent,
    ladderVip = recommendVideoItem.ladderVip,
)

/**
 * This source has no album id, so albumId is an empty string and ladder VIP is fixed to false and
 * null. Only this converter sets pointId.
 */
fun convert2TransVideo(videoListItem: ContentDetail.VideoItem2): TransVideo =
    TransVideo(
        albumId = "",
        cover = videoListItem.cover,
        episodeId = videoListItem.id,
        name = videoListItem.title,
        pointId = videoListItem.pointId,
        duration = videoListItem.duration,
        freeState = videoListItem.free,
        purchaseState = videoListItem.purchase,
        ladderVipContent = false,
        ladderVip = null,
    )
