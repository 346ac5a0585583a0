package listener

/** Told when a list is pulled past its end to load more. */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}
