package com.brimemex.dls.marble.moudle.question.entity

/**
 * Marks a flag that tells multiple choice (true) from single choice (false).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class MultipleQuestionModel
