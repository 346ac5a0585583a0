package assessment

/**
 * Reads the ability columns of an assessment report.
 */
object ColumnInfo {
    /**
     * An ability entry may carry its value after a colon ("记忆力:80" or "记忆力：80"); only the
     * name before it is shown. Entries without a colon are shown as they are, trimmed.
     */
    @JvmStatic
    fun parseAbilityName(entry: String): String {
        return entry.split(':', '：').first().trim()
    }
}
