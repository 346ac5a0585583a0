package timeaxis

/** Body of the time-axis list requests: a page, the importance filter, sort and channel. */
class ChannelFeedRequest {
    var from: Int = 0
    var count: Int = 0
    var importance: List<Int>? = null
    var sortType: String? = null
    var channelId: Int? = null
    var tag: String? = null
}

/** Body of the node list requests of one time axis. */
class TimeAxisSortRequest {
    var timeAxisId: String? = null
    var importance: List<Int>? = null
    var sortType: String? = null
}

/** Body of the by-id detail requests: time axes by [timeAxisIds], or nodes of [timeAxisId] by [timeAxisNodeIds]. */
class TimeAxisRef {
    var timeAxisIds: List<String>? = null
    var timeAxisId: String? = null
    var timeAxisNodeIds: List<String>? = null
}
