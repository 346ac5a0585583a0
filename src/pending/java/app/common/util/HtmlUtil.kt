package app.common.util

object HtmlUtil {
    /** HTML-escapes &, <, >, " and ' so the text can sit inside markup or a quoted JS argument. */
    fun encode(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val sb = StringBuilder(text.length + 16)
        for (c in text) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&#39;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
