/*
 * Triggers the host Activity's back dispatch, so enabled back callbacks run before the default.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

class BackPressHandler(
    val fragment: NewsAudioBookFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
