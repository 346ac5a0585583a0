package com.brimemex.dls.marble.moudle.profile.bean

/**
 * The heading row of a profile list filtered to one channel (monument, music, painting or book);
 * [contentType] names the channel, and the row opens that channel's page.
 */
class ChannelItem : ProfileFeedItem()
