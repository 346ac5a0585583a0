/*
 * One answer option: its text and whether it is correct, with the flag read from the JSON key
 * isCorrect.
 */
package app.learning

import com.alibaba.fastjson.annotation.JSONField

data class TalkChoiceItem(var content: String? = null, @JSONField(name = "isCorrect") var isCorrect: Boolean? = null)
