package app.model2

/** How far the item [id] of a top-100 list was read, [percent] from 0 to 1. */
class ProgressItem {
    var id: Int = 0
    var percent: Double = 0.0
}
