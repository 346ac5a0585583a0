package com.brimemex.dls.marble.moudle.timeSpacePillar.bean

import app.timespace.filter.TimeFormatter

/**
 * A node on the time-space pillar: a directory or an event, parsed from the pillar JSON with
 * fastjson. [time] is a date string such as "1900-03-05" or "-0500-00-00"; [culture] is 0 for
 * the east and 1 for the west.
 */
open class BaseNode : java.io.Serializable {
    var id: Int = 0
    var name: String = ""
    var time: String = ""
    var culture: Int = 0

    val isEast: Boolean
        get() = culture == 0

    /** The signed year of [time]; negative years are BC. */
    val year: Int
        get() = TimeFormatter.parseYear(time)
}
