package com.brimemex.dls.marble.event

/** Posted when an article is opened for editing; pages showing it close. */
class ArticleEditEvent(var articleId: String? = null)
