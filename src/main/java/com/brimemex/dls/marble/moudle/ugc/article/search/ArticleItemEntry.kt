/*
 * Mutable holder of one entry's text plus a selection flag that starts false.
 */
package com.brimemex.dls.marble.moudle.ugc.article.search

import androidx.annotation.Keep

@Keep

class ArticleItemEntry (
    var entryContent: String,
    var selected: Boolean = false
    )
