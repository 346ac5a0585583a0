package ai.model

/**
 * 选择信息
 *
 * @param name 选项名称
 * @param options 选项信息
 * @param selectedIndex 选中的那个
 */
data class AISelectInfo(
    var name: String? = "",
    var options: List<String>? = null,
    var selectedIndex: Int = -1
)
