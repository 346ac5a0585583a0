package model

/**
 * The chronology's three data packs; a pack the server does not offer is null.
 */
class ChronologyUpdates {
    var capital: DataPackInfo? = null
    var countries: DataPackInfo? = null
    var events: DataPackInfo? = null
}
