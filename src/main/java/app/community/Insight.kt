/*
 * Turns insight category values into their Chinese label names and reads the paging flag of an
 * insight list. Both label functions map the same four categories and give an empty string for
 * anything else.
 */
package app.community

import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseContentInsight
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseInsights

/**
 * @Description : Insight 的工具类
 */
fun ResponseContentInsight.getInsightLabelName(): String {
    var content = ""
    // A null category becomes the text "null", which matches none of the four, so the result stays
    // empty.
    when (category.toString()) {
        //启迪归类
        InsightCategory.INSPIRATION.category -> {
            content = "启迪"
        }
        //本质归类
        InsightCategory.NATURE.category -> {
            content = "本质"
        }
        //规律归类
        InsightCategory.RULE.category -> {
            content = "规律"
        }
        //记忆法归类
        InsightCategory.MEMORY.category -> {
            content = "记忆法"
        }
    }
    return content
}


fun String.getInsightName(): String {
    return when (this) {
        //启迪归类
        InsightCategory.INSPIRATION.category -> {
            "启迪"
        }
        //本质归类
        InsightCategory.NATURE.category -> {
            "本质"
        }
        //规律归类
        InsightCategory.RULE.category -> {
            "规律"
        }
        //记忆法归类
        InsightCategory.MEMORY.category -> {
            "记忆法"
        }
        else -> {
            ""
        }
    }
}


fun ResponseInsights.isHasNext(): Boolean {
    // Only the value 1 counts as true; 0 or any other number returns false.
    return hasNext == 1
}
