package likes

/**
 * What a like/dislike control reports after the user taps it; the control has already updated
 * its own counts.
 */
interface LikeListener {
    fun onLike()

    fun onCancelLike()

    fun onDislike()

    fun onCancelDislike()
}
