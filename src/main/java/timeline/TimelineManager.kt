package timeline

import app.time.TimeFormatter
import app.timespace.filter.PillarTimeline
import bean.timeline.TimelinePeriod

/**
 * The periods under the history map's time ruler: the Chinese dynasties (culture 0) of the
 * time-space pillar's data pack, in the pack's order, each with its span as AD/BC year text.
 */
object TimelineManager {

    @JvmStatic
    fun getData(): List<TimelinePeriod> =
        PillarTimeline.instance.periods
            .filter { it.culture == 0 }
            .map {
                TimelinePeriod(
                    it.name ?: "", it.startTime, it.endTime,
                    TimeFormatter.formatYear(it.startTime) + "-" + TimeFormatter.formatYear(it.endTime)
                )
            }
}
