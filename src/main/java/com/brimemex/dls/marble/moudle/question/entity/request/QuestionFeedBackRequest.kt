package com.brimemex.dls.marble.moudle.question.entity.request

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

/**
 * 答疑反馈
 */
@Keep
class QuestionFeedBackRequest @ExecutableMarker constructor(
    var desc: String = "", //描述问题部分
    var title: String = "", //标题
    var reportCategory: MutableList<String> = ArrayList(), // 额外的类别内容
    var contentType: String = "exam", //类型
    var address: String = "",//反馈部分
    var contentId: String = "",//内容ID
    var images: MutableList<String> = ArrayList(), //图片URL
    var itemId: String = "",
    var language: String = "cn",
    var reportType: MutableList<Int> = ArrayList() // 反馈类型
)
