package com.brimemex.dls.marble.moudle.dlna

import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel

/**
 * An activity that can cast its video to a DLNA device. The cast screens require their host to
 * implement this: [release] binds the cast service (hosts call it from onStart) and [unbindCast]
 * unbinds it (from onDestroy), both on the activity's [getCastViewModel].
 */
interface DlnaPresenter {
    fun getCastViewModel(): CastViewModel

    fun release()

    fun unbindCast()
}
