package com.brimemex.dls.marble.moudle.question.entity

/**
 * Pairs an assignment item with its optional list of result points.
 */
class QuestionPointsDetail(val points: List<QuestionResultPoint>?, val detail: QuestionAssignmentItem)
