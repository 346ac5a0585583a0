/*
 * Holds a cover's width, height, URL and video flag, each null by default.
 */
package app.stairs

data class Cover(
    var height: Int? = null,
    var isVideo: Boolean? = null,
    var url: String? = null,
    var width: Int? = null
)
