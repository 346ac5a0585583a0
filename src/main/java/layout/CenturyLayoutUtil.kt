package layout

import app.timeline5.CenturyInfo
import app.timeline5.Config
import app.timespace.filter.TimeFormatter
import app.timespace.model.Subject
import com.brimemex.dls.marble.ahcommon.firstValue
import com.brimemex.dls.marble.ahcommon.lastValue

/**
 * Sizes and labels of the century blocks of the time-space pillar statistics.
 */
object CenturyLayoutUtil {

    /**
     * A block has one row per decade, decades 4 down to -5. The top block starts at its latest
     * decade, one row lower when that is decade 0; the bottom block ends at its earliest decade.
     * This is the grid CenturyRulerView draws on.
     */
    @JvmStatic
    fun height(centuryInfo: CenturyInfo, config: Config): Int {
        var rows = 0
        var higher = 4
        if (centuryInfo.isTop) {
            higher = centuryInfo.decadeInfo.lastValue?.decade ?: 0
            if (higher == 0) rows++
        }
        val lower = if (centuryInfo.isBottom) centuryInfo.decadeInfo.firstValue?.decade ?: 0 else -5
        rows += higher - lower + 1
        return rows * config.decadeHeight
    }

    /** The block's year, e.g. "1900" or "500BC". */
    @JvmStatic
    fun label(centuryInfo: CenturyInfo): String = TimeFormatter.formatTime(centuryInfo.century.toString())

    /**
     * Whether a subject's events are laid out by century with east and west sides: true unless
     * the subject keeps to a single culture.
     */
    @JvmStatic
    fun isCenturyLayout(subject: Subject): Boolean = subject.cultures?.size != 1
}
