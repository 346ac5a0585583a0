package stream

import cast.CastResolutionItem

/** The transcoded streams of a video (MediaDetail, VideoInfo): one item per quality, with its label and url. */
class StreamInfo {
    var items: List<CastResolutionItem>? = null
}
