package com.brimemex.dls.marble.moudle.profile.bean

/** A row in a profile list holding the user's albums, shown as one horizontal section. */
class ProfileAlbumsItem : ProfileFeedItem() {
    var albums: List<ProfileFeedItem>? = null
}
