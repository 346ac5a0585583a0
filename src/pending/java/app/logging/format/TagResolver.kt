package app.logging.format

/** Picks the tag a log line is written under; tag is the one the caller gave, if any. */
interface TagResolver {
    fun resolveTag(tag: String?): String
}
