package app.board.data

/** One board (ranking list) of the monument board list: its id, name, description, picture, type and last edit time. */
class BoardItem2 {
    var boardId: String = ""
    var name: String? = null
    var boardDesc: String? = null
    var imgUrl: String? = null
    var type: String = ""
    var editTime: String? = null
}
