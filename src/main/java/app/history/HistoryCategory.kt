/*
 * Selectable history category: nullable name, integer type from the Type constants, and a selected
 * flag.
 */
package app.history

class HistoryCategory {
    companion object Type{
        const val Letter = 0
        const val Period = 1
        const val WarPeriod = 2
        const val ZalreVio = 4
    }
    var name:String? = null
    var type = 0

    var selected = false
}
