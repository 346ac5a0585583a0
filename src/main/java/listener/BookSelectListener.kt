package listener

/** Told which book of the current country page was chosen (index in its list and its name). */
interface BookSelectListener {
    fun onBookSelected(bookIndex: Int, bookName: String?)
}
