package app.report

/** A report or feedback: its content type, text, images and the contact address. */
class ReportRequest {
    var contentType: String? = null
    var language: String? = null
    var desc: String? = null
    var images: List<String>? = null
    var address: String? = null
}
