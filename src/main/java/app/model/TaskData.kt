package app.model

/**
 * A daily or newbie task of the task center: what it asks, its progress (count of countMax), its
 * reward in coins (historyMoney) and experience, and its state (1 reward ready, 2 not done, 3
 * reward received).
 */
class TaskData {
    var id: Int = 0
    var title: String? = null
    var describe: String? = null
    var state: Int = 0
    var count: Int = 0
    var countMax: Int = 0
    var historyMoney: Int = 0
    var exp: Int = 0
}
