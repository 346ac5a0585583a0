package app.learning

import app.annotations2.SerializedName2

/**
 * isCorrect may be null, which callers must handle apart from false.
 */
data class TalkChoiceItem(var content: String? = null, @SerializedName2(name = "isCorrect") var isCorrect: Boolean? = null)
