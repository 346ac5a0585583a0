package app.study

/**
 * A course certificate of the study plan, shown in the certificate banner and collection: whether
 * it is acquired (and the latest one acquired), plus the banner's selection state.
 */
data class CertificateItem(
    val certificateUrl: String?,
    val courseTitle: String?,
    val acquired: Boolean,
    val latestAcquired: Boolean
) {
    var isSelected: Boolean = false
    var bgNeighbor: Boolean = false
    var isBgNeighbor2: Boolean = false
    var shouldSelectedPosition: Int = 0
    var pendingGot: Boolean = false
}
