package app.top100.card

/**
 * Body of the board list request: one page of boards in the given language.
 */
class BoardRequest {
    var language: String = "cn"
    var page: Int = 1
    var size: Int = 20
    var timestamp: Int = 0
}
