/*
 * Guards a click behind a login check, sending users who are not logged in to the login page
 * instead.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import android.view.View

internal class ViewClickHandler(
    private val notLoggedInAction: () -> Unit,
    private val clickAction: (View) -> Unit,
    private val land: MineFragmentV2Land,
    private val loginTarget: MineFragmentV2Land
) : View.OnClickListener {
    override fun onClick(v: View) {
        // In this branch clickAction never runs; the login page opens before notLoggedInAction is
        // invoked.
        if (land.isNotLoggedIn()) {
            loginTarget.showLoginPage()
            notLoggedInAction.invoke()
        } else {
            clickAction.invoke(v)
        }
    }
}
