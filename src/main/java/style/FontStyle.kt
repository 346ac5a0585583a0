package style

/** Character styling of rich text: the on/off styles, a font size (dp, 0 for none) and a color. */
open class FontStyle {
    var bold: Boolean = false
    var italic: Boolean = false
    var underline: Boolean = false
    var strikethrough: Boolean = false
    var fontSize: Int = 0
    var color: Int = 0
}

/** A style taken from a span, with the range [start, end) the span covered. */
class StyleSpanRange(style: FontStyle) : FontStyle() {
    var start: Int = 0
    var end: Int = 0

    init {
        bold = style.bold
        italic = style.italic
        underline = style.underline
        strikethrough = style.strikethrough
        fontSize = style.fontSize
        color = style.color
    }
}
