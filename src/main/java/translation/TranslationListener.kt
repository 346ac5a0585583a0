package translation

/**
 * Events of a sequence-reading web page (TranslationH5Fragment) for its host: which article of
 * the list is shown, which one was read to its end (the one before the shown one), and the page's
 * own visibility. Every event has an empty default.
 */
interface TranslationListener {
    /** The article at [position] is now shown. */
    fun onUrlChanged(position: Int, url: String) {}

    /** The reader went on from the article at [position], so it was read to its end. */
    fun onPrevUrl(position: Int, url: String) {}

    /** The article at [position] finished loading. */
    fun onUrlLoaded(position: Int, url: String) {}

    /** The page was shown again. */
    fun onShow() {}

    /** The page was hidden: reading ended. */
    fun onFinish() {}

    fun onDetach() {}

    fun onPause() {}

    fun onResume() {}
}
