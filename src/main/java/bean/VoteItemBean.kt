package bean

/**
 * One option of a vote: its text, its vote count, whether it is the "all" option and whether the
 * user chose it.
 */
class VoteItemBean {
    var desc: String? = null
    var num: Int = 0
    var isAllOption: Boolean = false
    var isSelected: Boolean = false
}
