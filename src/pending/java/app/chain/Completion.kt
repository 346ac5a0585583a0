package app.chain

/** Run once when a chain has finished, whether all its nodes ran or it was cancelled. */
interface Completion {
    fun onShown()

    fun complete() = onShown()
}
