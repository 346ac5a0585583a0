package com.brimemex.dls.marble.moudle.user.medal.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A medal of a channel; [isStatus] is true once the user has earned it. */
@Parcelize
class Medal(
    var id: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var channelId: Int = 0,
    var isStatus: Boolean = false
) : Parcelable

/** The medals of one channel, as one page of the medal wall. */
@Parcelize
class ChannelMedal(
    var channelId: Int = 0,
    var channelName: String? = null,
    var channelLinkUrl: String? = null,
    var medalList: List<Medal> = emptyList()
) : Parcelable

/** The medals of a single channel. */
class ChannelWall(var list: List<Medal> = emptyList())

/** A user's whole medal wall: [count] medals earned, grouped by channel. */
class MedalWall(
    var count: Int = 0,
    var userAvatar: String? = null,
    var list: List<ChannelMedal> = emptyList()
)

/**
 * The state of a channel's medal exam: [level] passed so far, [status] 2 while cooling down until
 * [channelExamCd] (seconds since the epoch), [url] the exam page and [icon] the medal shown.
 */
class ChannelAnswer(
    var level: Int = 0,
    var status: Int = 0,
    var channelExamCd: Long = 0,
    var url: String? = null,
    var icon: String? = null
)
