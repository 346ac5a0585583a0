package app.profile.channel

import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

/**
 * A row of a profile list that leads to one of the app's channels; its contentType names the
 * channel ("monument", "book", "painting", ...).
 */
class ChannelItem : ProfileFeedItem()
