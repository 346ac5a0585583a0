package app.content.util

/**
 * Finds the images of an HTML text: the src of each img tag, in order, each once.
 */
object HtmlImageExtractor {
    private val IMG_SRC = Regex("""<img\b[^>]*?\bsrc\s*=\s*["']([^"']+)["']""", RegexOption.IGNORE_CASE)

    @JvmStatic
    fun extractImageUrls(html: String?): List<String> {
        if (html.isNullOrEmpty()) return emptyList()
        return IMG_SRC.findAll(html).map { it.groupValues[1].replace("&amp;", "&") }.distinct().toList()
    }
}
