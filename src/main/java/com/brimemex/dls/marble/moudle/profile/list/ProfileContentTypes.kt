/*
 * Defines the string codes for profile content types, the integer list view types and load states,
 * and an extension that turns a ProfileFeedItem's contentType into a numeric type-code string.
 */
package com.brimemex.dls.marble.moudle.profile.list

import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

object ProfileContentTypes {
    // Content type strings
    const val postType = "post"
    const val articleType = "article"
    const val ugcArticleType = "ugcArticle"
    const val videoType = "video"
    const val paintingType = "painting"
    const val monumentType = "monument"
    const val bookType = "book"
    const val essenceType = "essence"
    const val musicType = "music"
    const val itemType = "item"
    const val albumType = "album"
    const val moduleType = "module"

    /**
     * These reuse the same strings as videoType and articleType, so a value matches both constants
     * of each pair.
     */
    const val videoContentType = "video"
    const val articleContentType = "article"

    // View types
    const val viewTypeNormal = 0
    const val viewTypeImage = 1
    const val viewTypeVideo = 2

    // Load states
    const val loadStateNormal = 0
    const val loadStateLoading = 1
    const val loadStateEmpty = 2
    const val loadStateNoMore = 3

    @JvmStatic
    fun ProfileFeedItem.getTypeCode(): String? {
        return when (contentType) {
            postType -> "1"
            ugcArticleType -> "2"
            itemType -> "3"
            paintingType -> "4"
            musicType -> "5"
            bookType -> "6"
            monumentType -> "7"
            essenceType -> "24"
            albumType -> "25"
            moduleType -> "26"
            videoType -> "16"
            articleType -> "2"
            else -> null
        }
    }
}
