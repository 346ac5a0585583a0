package com.brimemex.dls.marble.moudle.user.follow.bean

/** Body of the follow and unfollow requests: the user to follow or stop following. */
class FollowBody(val userId: String)
