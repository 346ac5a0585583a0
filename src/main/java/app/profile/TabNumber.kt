package app.profile

/**
 * The count shown after a tab name: as it is up to 99, "99+" above, nothing for none.
 */
fun formatTabNumber(number: Number?): String {
    val count = number?.toLong() ?: return ""
    if (count <= 0) return ""
    return if (count > 99) "99+" else count.toString()
}
