package com.brimemex.dls.marble.moudle.literatureAndHistory.bean

import java.io.Serializable

/**
 * 题库标签：一级标签（年级页的 tab），每个一级标签下的二级标签（练习专题）
 */
class QuestionBankTagInfo(var tag1List: List<Tag1>? = null) {

    data class Tag1(
        var tag1Id: Long = 0L,
        var tag1Name: String? = null,
        var tag2List: List<Tag2> = emptyList(),
    ) : Serializable {

        data class Tag2(
            var tag2Id: Long = 0L,
            var tag2Name: String? = null,
            var cover: String? = null,
            var examQuestionNum: Int = 0,
        ) : Serializable
    }
}
