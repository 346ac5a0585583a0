package ladder

import app.ladder.LearnDay

/**
 * Events of the study-plan week calendar. The calendar reports [onDaySelected] and [onPageSelected];
 * they fall back to [onDayClick] and [onPageChanged], which listeners override.
 */
interface CalendarDayListener {

    fun onDaySelected(day: LearnDay) = onDayClick(day)

    fun onPageSelected(day: LearnDay?, position: Int) = onPageChanged(day, position)

    fun onDayClick(day: LearnDay) {}

    fun onPageChanged(day: LearnDay?, position: Int) {}

    /** Called as a day cell is bound. */
    fun bindDay(learnDay: LearnDay?, position: Int) {}
}
