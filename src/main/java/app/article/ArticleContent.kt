/*
 * Holds an article's title, source URI and list of text strings; title and source URI start empty
 * and may be set to null.
 */
package app.article

class ArticleContent {
    var title: String? = ""
    var sourceUri: String? = ""
    var texts = arrayListOf<String>()
}
