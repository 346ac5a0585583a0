package section

/** A section of a detail page: its tab title and the list position the section starts at. */
data class SectionTab(val title: String, val position: Int)
