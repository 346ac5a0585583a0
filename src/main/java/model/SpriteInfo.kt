package model

/** A video's thumbnail sprite: the WebVTT index and the sprite images it points into. */
data class SpriteInfo(
    val webVttUrl: String? = null,
    val imageUrls: List<String>? = null
)
