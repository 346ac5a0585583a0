/*
 * Handles clicks on the favorites bottom bar. Type 0 opens the clear-all confirmation, and type 1
 * opens the delete confirmation only when the adapter has a selection. Each then logs a button
 * click, and any other type does nothing.
 */
package com.brimemex.dls.marble.moudle.user.ui.favorite

import android.view.View
import app.core.lib.marble.common.track.Tracker

class BottomBarClickListener(private val type: Int, private val activity: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The activity is cast to CategoryFavoriteActivity, so passing any other object
                // fails here with a ClassCastException.
                CategoryFavoriteActivity.clearAll(activity as CategoryFavoriteActivity)
                Tracker.trackButtonClick(activity, "bottomBar", "deleteAll")
            }
            1 -> {
                if (!(activity as CategoryFavoriteActivity).adapter.isNoneSelected()) {
                    CategoryFavoriteActivity.delete(activity)
                    Tracker.trackButtonClick(activity, "bottomBar", "delete")
                }
            }
        }
    }

}
