package achievement

/**
 * The user's achievement level: level and its name, experience towards the next level, days since
 * joining, coins earned, and how many levels were gained since last seen.
 */
class AchieveInfo {
    var avatar: String? = null
    var level: Int = 0
    var maxLevel: Int = 0
    var levelName: String? = null
    var exp: Int = 0
    var expMax: Int = 0
    var joinDays: Int = 0
    var historyMoney: Int = 0
    var upgradeNums: Int = 0
}
