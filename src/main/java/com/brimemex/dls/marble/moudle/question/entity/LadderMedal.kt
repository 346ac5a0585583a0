/*
 * Describes one ladder medal whose fields are all nullable, and offers null-safe readers: the icon
 * follows the active flag, star counts default to zero, and fixed key/value string pairs are built
 * from starNum and sectionNo.
 */
package com.brimemex.dls.marble.moudle.question.entity

import androidx.annotation.Keep

@Keep
class LadderMedal constructor(
    var activeTime: String?=null,
    var grayIcon: String?=null,
    var activeIcon: String?=null,
    var id:Long?=null,
    var intra: String?=null,
    var isActive: Boolean?=null,
    var name: String?=null,
    var sectionId: String?=null,
    var sectionName: String?=null,
    var sectionNo: Int?=null,
    var starNum: Int?=null,
    var title: String?=null,
) {
    /**
     * Not a constructor parameter, so every instance starts false until a caller sets it.
     */
    var currentMedal: Boolean = false

    fun getIcon(): String? {
        // Only an explicit true selects activeIcon; null or false both give grayIcon.
        return if (isActive == true) activeIcon else grayIcon
    }

    fun getRealStarNum():Int {
        return starNum?:0
    }

    fun isAlreadyGot(): Boolean {
        return isActive ?: false
    }

    fun getAnlsTestStateKey(): String {
        return "teststate"
    }

    fun getAnlsTestStateValue(): String {
        return (starNum?:0).toString()
    }

    fun getAnlsSectionIDKey(): String {
        return "sectionNo"
    }

    fun getAnlsSectionIDValue(): String {
        return (sectionNo?.toString() ?:"")
    }

}
