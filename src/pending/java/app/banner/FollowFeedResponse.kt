package app.banner

import com.brimemex.dls.marble.moudle.cards.CardBean

/**
 * A page of the follow feed. isFollow tells whether the cards come from followed users (true) or
 * are recommendations; timestamp is the cursor for the next page.
 */
class FollowFeedResponse {
    var list: ArrayList<CardBean>? = null
    var banner: List<BannerItem>? = null
    var timestamp: Long = 0L
    var isFollow: Boolean = true
}
