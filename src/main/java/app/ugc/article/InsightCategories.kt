/*
 * Looks up insights by category in a list. Each getter returns the first entry whose category
 * matches inspiration, nature or rule, or null when none does. Each ContentOrEmpty variant returns
 * that entry's content, or an empty string when no entry matches or its content is null.
 */
package app.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight

fun List<ResponseInsight>.getInspiration(): ResponseInsight? {
    return this.firstOrNull{ it.category == InsightCategory.INSPIRATION.category}
}

fun List<ResponseInsight>.getInspirationContentOrEmpty(): String {
    return this.firstOrNull{ it.category == InsightCategory.INSPIRATION.category}?.content?:""
}

fun List<ResponseInsight>.getNature(): ResponseInsight? {
    return this.firstOrNull{ it.category == InsightCategory.NATURE.category}
}

fun List<ResponseInsight>.getNatureContentOrEmpty(): String {
    return this.firstOrNull{ it.category == InsightCategory.NATURE.category}?.content?:""
}

fun List<ResponseInsight>.getRule(): ResponseInsight? {
    return this.firstOrNull{ it.category == InsightCategory.RULE.category}
}

fun List<ResponseInsight>.getRuleContentOrEmpty(): String {
    return this.firstOrNull{ it.category == InsightCategory.RULE.category}?.content?:""
}
