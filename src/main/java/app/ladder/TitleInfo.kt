package app.ladder

/**
 * Heading pair; both fields default to empty, never null.
 */
class TitleInfo {
    //标题
    var title = ""

    //副标题
    var subTitle = ""
}
