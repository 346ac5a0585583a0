package pillarbean

/** A vein (thread of events) of the time-space pillar's data pack, kept by its id. */
class Vein {
    var id: Int = 0
}
