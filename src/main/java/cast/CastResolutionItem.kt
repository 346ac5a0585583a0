package cast

/** One resolution a video streams in: the label shown in the pickers and the url that plays it. */
class CastResolutionItem {
    var label: String? = null
    var url: String? = null
}
