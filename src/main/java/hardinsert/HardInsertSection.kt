package hardinsert

import app.search.overall.BaseCard

/** A promoted ("intrusion") card of the overall search; its first entry is shown. */
class HardInsertSection : BaseCard() {
    var cardType: String? = null
    var list: List<HardInsertItem> = emptyList()
}
