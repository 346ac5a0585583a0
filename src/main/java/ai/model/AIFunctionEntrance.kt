/*
 * Mutable holder for one entry's icon, link, title, toast text, type and reminder flag.
 */
package ai.model

data class AIFunctionEntrance(
    var icon: String? = "",
    var linkUrl: String? = "",
    var title: String? = "",
    var toast: String? = "",
    var type: Int = 0,
    var remindFlag: Boolean? = null
)
