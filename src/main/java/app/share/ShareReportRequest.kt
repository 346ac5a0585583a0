package app.share

/**
 * Body of a forward report: the shared content's id and its social type ("POST", "ARTICLE",
 * "VIDEO").
 */
class ShareReportRequest {
    var contentId: String? = null
    var socialType: String? = null
}
