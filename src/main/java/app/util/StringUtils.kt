package app.util

import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.ceil

/**
 * Text helpers shared by lists, editors, search and web pages: HTML clean-up, trimming, joining,
 * keyword highlighting, measuring and escaping. Null input is read as empty text.
 */
object StringUtils {

    private val TAG = Regex("<[^<>]*>")
    private val NON_ANCHOR_TAG = Regex("<(?!/?a[\\s>/])[^<>]*>", RegexOption.IGNORE_CASE)
    private val BR_TAG = Regex("<br\\s*/?>", RegexOption.IGNORE_CASE)
    private val WHITESPACE_RUN = Regex("\\s+")
    private val ALL_BLANK = Regex("[\\s\\u3000]+")

    // --- empty and trim ---

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    @JvmStatic
    fun nullToEmpty(text: String?): String = text ?: ""

    @JvmStatic
    fun trim(text: String?): String = text?.trim() ?: ""

    @JvmStatic
    fun trimToEmpty(text: String?): String = trim(text)

    /** Trims ordinary and full-width spaces from both ends. */
    @JvmStatic
    fun trimSpaces(text: String?): String = text?.trim { it.isWhitespace() || it == '\u3000' } ?: ""

    /** Removes every blank, inside the text too: " a b " gives "ab". */
    @JvmStatic
    fun trimAllBlank(text: CharSequence?): String = text?.toString()?.replace(ALL_BLANK, "") ?: ""

    @JvmStatic
    fun trimTitle(text: String?): String = trimSpaces(text)

    // --- display forms ---

    @JvmStatic
    fun toDisplayName(text: String?): String = trim(text)

    @JvmStatic
    fun toDisplayText(text: String?): String = trim(text)

    @JvmStatic
    fun toDisplayTitle(text: String?): String = trim(text)

    @JvmStatic
    fun formatKey(key: String?): String = trim(key)

    /** Each character on its own line, for labels written top to bottom. */
    @JvmStatic
    fun toVerticalText(text: String?): String = text?.toCharArray()?.joinToString("\n") ?: ""

    /** The digits of a pasted text, so "code: 12 34" gives "1234". */
    @JvmStatic
    fun toVerificationCode(text: String?): String = text?.filter { it in '0'..'9' } ?: ""

    // --- HTML and line breaks ---

    /** Unifies line breaks to "\n" and non-breaking spaces to spaces. */
    @JvmStatic
    fun normalizeText(text: String?): String =
        text?.replace("\r\n", "\n")?.replace('\r', '\n')?.replace("&nbsp;", " ")?.replace('\u00a0', ' ') ?: ""

    @JvmStatic
    fun normalize(text: String?): String = normalizeText(text).trim()

    /** Collapses every run of blanks to one space. */
    @JvmStatic
    fun normalizeTitle(text: String?): String = text?.replace(WHITESPACE_RUN, " ")?.trim() ?: ""

    /** Decodes the common HTML entities. */
    @JvmStatic
    fun unescapeText(text: String?): String = text
        ?.replace("&nbsp;", " ")
        ?.replace("&lt;", "<")
        ?.replace("&gt;", ">")
        ?.replace("&quot;", "\"")
        ?.replace("&#39;", "'")
        ?.replace("&apos;", "'")
        ?.replace("&amp;", "&")
        ?: ""

    /** Removes every tag. */
    @JvmStatic
    fun stripHtml(text: String?): String = text?.replace(TAG, "") ?: ""

    /** Removes every tag and decodes entities, trimmed. */
    @JvmStatic
    fun cleanHtml(text: String?): String = unescapeText(stripHtml(text)).trim()

    /** Removes every tag except link anchors (<a ...> and </a>), which link text views still parse. */
    @JvmStatic
    fun cleanText(text: String?): String = text?.replace(NON_ANCHOR_TAG, "") ?: ""

    @JvmStatic
    fun cleanDescription(text: String?): String = cleanText(text).trim()

    @JvmStatic
    fun cleanCatalogText(text: String?): String = cleanHtml(text)

    /** Line-break tags become line breaks; the text is normalized and trimmed. */
    @JvmStatic
    fun formatText(text: String?): String = normalize(text?.replace(BR_TAG, "\n"))

    @JvmStatic
    fun formatTitle(text: String?): String = normalizeTitle(cleanHtml(text))

    /** Text for a link text view: line breaks unified, anchors kept, other tags removed. */
    @JvmStatic
    fun parseLinkText(text: String?): String = cleanText(normalizeText(text))

    @JvmStatic
    fun toLinkText(text: String?): String = parseLinkText(text)

    @JvmStatic
    fun fromHtml(text: String?): Spanned {
        val source = text ?: ""
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)
        }
    }

    /** A report or feedback text as sent: emoji removed, trimmed. */
    @JvmStatic
    fun sanitize(text: String?): String = removeEmoji(text ?: "").toString().trim()

    // --- image captions from web pages ---

    /** Captions come URL-encoded; text that is not is returned as it is. */
    @JvmStatic
    fun decodeCapture(text: String?): String {
        if (text == null) return ""
        return try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: Exception) {
            text
        }
    }

    @JvmStatic
    fun normalizeCapture(text: String?): String = normalizeTitle(unescapeText(text))

    @JvmStatic
    fun formatCapture(text: String?): String = stripHtml(text).trim()

    // --- escaping for script ---

    /**
     * Undoes the JSON string escapes of a script result (\" \\ \/ \n \r \t \b \f \uXXXX). The
     * surrounding quotes are kept.
     */
    @JvmStatic
    fun unescape(text: String?): String? {
        if (text == null) return null
        val out = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == '\\' && i + 1 < text.length) {
                val n = text[i + 1]
                when (n) {
                    '"', '\\', '/', '\'' -> { out.append(n); i += 2 }
                    'n' -> { out.append('\n'); i += 2 }
                    'r' -> { out.append('\r'); i += 2 }
                    't' -> { out.append('\t'); i += 2 }
                    'b' -> { out.append('\b'); i += 2 }
                    'f' -> { out.append('\u000c'); i += 2 }
                    'u' -> {
                        val hex = if (i + 6 <= text.length) text.substring(i + 2, i + 6) else ""
                        val code = hex.toIntOrNull(16)
                        if (code != null) {
                            out.append(code.toChar()); i += 6
                        } else {
                            out.append(c); i++
                        }
                    }
                    else -> { out.append(c); i++ }
                }
            } else {
                out.append(c); i++
            }
        }
        return out.toString()
    }

    /** Escapes text to stand inside a quoted script string. */
    @JvmStatic
    fun escape(text: String?): String {
        if (text == null) return ""
        val out = StringBuilder(text.length + 16)
        for (c in text) {
            when (c) {
                '\\' -> out.append("\\\\")
                '"' -> out.append("\\\"")
                '\'' -> out.append("\\'")
                '\n' -> out.append("\\n")
                '\r' -> out.append("\\r")
                '\t' -> out.append("\\t")
                '\u2028' -> out.append("\\u2028")
                '\u2029' -> out.append("\\u2029")
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    @JvmStatic
    fun escapeForJs(text: String?): String = escape(text)

    // --- joining ---

    @JvmStatic
    @JvmOverloads
    fun join(items: Iterable<*>?, separator: String = ","): String =
        items?.filterNotNull()?.joinToString(separator) ?: ""

    @JvmStatic
    @JvmOverloads
    fun join(items: Array<*>?, separator: String = ","): String =
        items?.filterNotNull()?.joinToString(separator) ?: ""

    @JvmStatic
    fun joinWith(items: Iterable<*>?, separator: String): String = join(items, separator)

    @JvmStatic
    fun toIdCsv(ids: Iterable<*>?): String = join(ids, ",")

    // --- length and emoji ---

    /** ASCII characters weigh 1, all others (such as Chinese) 2. */
    @JvmStatic
    fun getWeightedLength(text: String?): Int {
        if (text == null) return 0
        var length = 0
        for (c in text) length += if (c.code < 0x80) 1 else 2
        return length
    }

    private fun isEmoji(codePoint: Int): Boolean =
        codePoint in 0x1F000..0x1FAFF ||
            codePoint in 0x2600..0x27BF ||
            codePoint in 0x2300..0x23FF ||
            codePoint in 0x2B00..0x2BFF ||
            codePoint in 0xE0020..0xE007F ||
            codePoint == 0xFE0F || codePoint == 0x200D || codePoint == 0x20E3 ||
            codePoint == 0x3030 || codePoint == 0x303D || codePoint == 0x3297 || codePoint == 0x3299 ||
            codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x2122

    @JvmStatic
    fun containsEmoji(text: CharSequence?): Boolean {
        if (text == null) return false
        val s = text.toString()
        var i = 0
        while (i < s.length) {
            val cp = s.codePointAt(i)
            if (isEmoji(cp)) return true
            i += Character.charCount(cp)
        }
        return false
    }

    @JvmStatic
    fun removeEmoji(text: CharSequence): CharSequence {
        val s = text.toString()
        val out = StringBuilder(s.length)
        var i = 0
        while (i < s.length) {
            val cp = s.codePointAt(i)
            if (!isEmoji(cp)) out.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        return out.toString()
    }

    // --- ids, names, passwords ---

    @JvmStatic
    fun generateId(): String = UUID.randomUUID().toString().replace("-", "")

    /** A name for a new file: the current time in milliseconds. */
    @JvmStatic
    fun createFileName(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getTimeString(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())

    /** The password as sent at login: its MD5 digest in lower-case hex. */
    @JvmStatic
    fun encrypt(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    // --- highlighting ---

    private fun colorWords(text: CharSequence?, color: Int, words: Array<out String?>): SpannableString {
        val span = SpannableString(text ?: "")
        val source = span.toString()
        for (word in words) {
            if (word.isNullOrEmpty()) continue
            var start = source.indexOf(word, ignoreCase = true)
            while (start >= 0) {
                span.setSpan(
                    ForegroundColorSpan(color), start, start + word.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = source.indexOf(word, start + word.length, ignoreCase = true)
            }
        }
        return span
    }

    /** Colours every occurrence of each keyword, ignoring case. */
    @JvmStatic
    fun highlightKeywords(text: CharSequence?, color: Int, vararg keywords: String?): SpannableString =
        colorWords(text, color, keywords)

    @JvmStatic
    fun highlightKeyword(text: CharSequence?, keyword: String?, color: Int): SpannableString =
        colorWords(text, color, arrayOf(keyword))

    @JvmStatic
    fun highlight(text: CharSequence?, keyword: String?, color: Int): SpannableString =
        colorWords(text, color, arrayOf(keyword))

    @JvmStatic
    fun highlightFormatted(text: CharSequence?, part: String?, color: Int): SpannableString =
        colorWords(text, color, arrayOf(part))

    @JvmStatic
    fun highlightRelation(text: CharSequence?, relation: String?, color: Int): SpannableString =
        colorWords(text, color, arrayOf(relation))

    @JvmStatic
    fun makeSpannableString(text: CharSequence?, color: Int, part: String?): SpannableString =
        colorWords(text, color, arrayOf(part))

    @JvmStatic
    fun formatColored(text: CharSequence?, color: Int, vararg parts: String?): SpannableString =
        colorWords(text, color, parts)

    // --- measuring ---

    private fun paintOf(textSize: Number): TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply { this.textSize = textSize.toFloat() }

    @JvmStatic
    fun buildStaticLayout(
        paint: TextPaint,
        text: CharSequence,
        width: Int,
        spacingMult: Float,
        spacingAdd: Float,
        alignment: Layout.Alignment
    ): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(0))
            .setAlignment(alignment)
            .setLineSpacing(spacingAdd, spacingMult)
            .setIncludePad(false)
            .build()

    /** The number of lines the text takes at the given width and text size. */
    @JvmStatic
    fun countLines(text: CharSequence?, width: Number, textSize: Number): Int {
        if (text.isNullOrEmpty()) return 0
        return buildStaticLayout(paintOf(textSize), text, width.toInt(), 1f, 0f, Layout.Alignment.ALIGN_NORMAL).lineCount
    }

    @JvmStatic
    fun measureLines(text: CharSequence?, width: Number, textSize: Number): Float =
        countLines(text, width, textSize).toFloat()

    /** The text's one-line width as a share of the given width: above 1 means it wraps. */
    @JvmStatic
    fun measureTextWidth(text: CharSequence?, width: Number, textSize: Number): Float {
        if (text.isNullOrEmpty() || width.toFloat() <= 0f) return 0f
        return paintOf(textSize).measureText(text.toString()) / width.toFloat()
    }

    /** The width a column needs for the text: its widest line, at least the given width. */
    @JvmStatic
    fun measureText(text: String?, width: Number, textSize: Number): Int {
        val paint = paintOf(textSize)
        val widest = (text ?: "").split('\n').maxOfOrNull { paint.measureText(it) } ?: 0f
        return maxOf(width.toInt(), ceil(widest).toInt())
    }
}

/** Colours every occurrence of each keyword in this text, ignoring case. */
fun CharSequence?.highlightKeywords(color: Int, vararg keywords: String?): SpannableString =
    StringUtils.highlightKeywords(this, color, *keywords)
