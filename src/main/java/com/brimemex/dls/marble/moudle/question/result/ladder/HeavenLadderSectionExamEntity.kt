package com.brimemex.dls.marble.moudle.question.result.ladder

import androidx.annotation.Keep

/**
 * 领奖弹窗的数据model
 */
@Keep
class HeavenLadderSectionExamEntity(
    /**
     * 候补多少名
     */
    var starNumber: Int?,
    /**
     * 大标题
     */
    var title: String?,
    /**
     * 说明
     */
    var studyOverView: String?,
    /**
     * 继续学习与 去围观文字
     */
    var okText: String,
    /**
     * 继续学习或去围观后的处理
     */
    var okAction: (() -> Unit)
)
