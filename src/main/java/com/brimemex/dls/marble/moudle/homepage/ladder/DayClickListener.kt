/*
 * Handles calendar taps and page turns for LadderTabFragment. A tap forwards the tapped day's date
 * string to the fragment. A page change rewrites the study-plan date label and toggles the today
 * shortcut.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import android.view.View
import app.core.UserSession
import app.ladder.LearnDay
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import ladder.CalendarDayListener

class DayClickListener(
    private val fragment: LadderTabFragment,
    private val pair: Pair<List<List<LearnDay>>, Int>?
) : CalendarDayListener {
    override fun onDayClick(day: LearnDay) {
        // Logged-out users get the transparent auth screen instead, and the tap is not forwarded.
        if (!UserSession.getInstance().isLoggedIn) {
            AuthActivity.startAuthTransparent(fragment.requireActivity())
            return
        }
        // A missing day string is forwarded as empty.
        fragment.onDaySelected(day.day ?: "")
    }

    override fun onPageChanged(day: LearnDay?, i: Int) {
        // With no day, the label and shortcut keep their previous state.
        if (day == null) return
        val date = TimeUtils.getDateByYM(TimeUtils.getTime(day.day ?: ""))
        fragment.binding.layoutStudyPlan.tvDate.text = date

        // The "today" shortcut is hidden on the page holding today and on the first page
        fragment.binding.layoutStudyPlan.tvToday.visibility =
            if ((pair != null && i == pair.second) || i == 0) View.GONE
            else View.VISIBLE
    }
}
