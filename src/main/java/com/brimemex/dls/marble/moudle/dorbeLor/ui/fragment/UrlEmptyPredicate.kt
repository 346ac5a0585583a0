/*
 * Tells whether an audio book item's URL is null or empty; PeriodsLazyColumnBuilder uses the
 * result as each row's content type.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

internal object UrlEmptyPredicate : Function1<AudioBookResult.Items, Boolean> {
    override fun invoke(it: AudioBookResult.Items): Boolean {
        return it.url.isNullOrEmpty()
    }
}
