package app.pillar.bean

/**
 * A period (dynasty) of the time-space pillar, read from its data pack: id, name, culture (0 China,
 * 1 elsewhere) and its span of years.
 */
class Period {
    var id: Int = 0
    var name: String? = null
    var culture: Int = 0
    var startTime: Int = 0
    var endTime: Int = 0
    var stretch: Int = 0
}
