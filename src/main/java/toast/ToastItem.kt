package toast

/**
 * One in-app notice from the toast list (MarbleApi.listToasts): its text and the link it opens.
 */
class ToastItem {
    var message: String? = null

    var linkUrl: String? = null
}
