/*
 * Classifies an item by whether its url is null or empty, returning that Boolean as Any.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

object EmptyUrlPredicate : (AudioBookResult.Items) -> Any {
    override fun invoke(item: AudioBookResult.Items) =
        item.url.isNullOrEmpty()
}
