package favoritemodel

/**
 * One entry of the user's favourites (article, book, painting, monument, post, music...): what the
 * favourites lists show and open. [type] is one of FavorType's type strings; [isSelected] is the
 * list's own edit-mode state.
 */
class FavoriteItem {
    var itemId: String = ""
    var socialId: String = ""
    var type: String = ""
    var title: String = ""
    var summary: String = ""
    var imageUrl: String = ""
    var width: Int = 0
    var height: Int = 0
    var authorName: String = ""
    var authorUrl: String = ""
    var bookAuthor: List<String> = emptyList()
    var classification: String = ""
    var paintingTime: String = ""
    var mainLink: String = ""
    var numLike: Int = 0
    var numComment: Int = 0
    var editTime: Long = 0
    var isSelected: Boolean = false
}
