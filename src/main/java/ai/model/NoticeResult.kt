package ai.model

/**
 * 通知结果，表示是否成功以及附带的 Toast 提示语。
 */
data class NoticeResult(
    /** 是否成功 */
    var success: Boolean = false,
    /** 附带的 Toast 提示语 */
    var toast: String? = null,
) {
    /**
     * Prints the same layout as the generated data-class text; a missing toast shows as null.
     */
    override fun toString(): String {
        return "NoticeResult(success=$success, toast=$toast)"
    }
}
