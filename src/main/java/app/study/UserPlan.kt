/*
 * Study plan settings and finished state for one user.
 */
package app.study

data class UserPlan(
    val finished: Boolean,
    val id: Int,
    val planDuration: Int,
    val planNum: Int,
    val planType: Int,
    val userId: Int
)
