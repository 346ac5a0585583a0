package com.brimemex.dls.marble.event

/** Posted when an article has been deleted, so other screens can drop it. */
class ArticleDeleteEvent(var articleId: String? = null)
