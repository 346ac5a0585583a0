package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

/** Marks an Int that selects the comment list tab the sheet opens on. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class CommentType
