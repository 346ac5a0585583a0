/*
 * Maps an audiobook item to a Boolean, returned as Any, that is true when its url is null or
 * empty.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

private object ItemUrlBlankFilter: Function1<AudioBookResult.Items, Any> {

    override fun invoke(item: AudioBookResult.Items): Any {
        return item.url.isNullOrEmpty()
    }

}
