/*
 * Holds one user's plan record: type, number, duration and finished flag.
 */
package com.brimemex.dls.marble.moudle.studyplan.model

data class UserPlan(
        val finished: Boolean,
        val id: Int,
        val planDuration: Int,
        val planNum: Int,
        val planType: Int,
        val userId: Int
)
