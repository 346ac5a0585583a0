package com.brimemex.dls.marble.moudle.homepage.mine

import android.view.View

private class ClickListener(
    private val loginAction: () -> Any,
    private val clickAction: (View?) -> Any,
    private val mine: MineFragmentV2,
    private val target: MineFragmentV2,
) : View.OnClickListener {

    /**
     * A logged-out click opens the login page and then loginAction, and never reaches
     * clickAction.
     */
    override fun onClick(v: View?) {
        if (mine.isNotLoggedIn) {
            target.openAuthActivity()
            loginAction.invoke()
            return
        }
        clickAction.invoke(v)
    }
}
