/*
 * Holds an author's name and avatar, both optional and mutable.
 */
package com.brimemex.dls.marble.moudle.question.entity

data class SongAuth(
    var authorName: String? = null,
    var authorAvatar: String? = null
)
