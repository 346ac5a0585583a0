package com.brimemex.dls.marble.moudle.community.circle.bean

/** Body of a paged circle-list request; [status] filters the circles by their state. */
class CirclePageParam {
    var page: Int = 1
    var size: Int = 20
    var status: Int = 0
}
