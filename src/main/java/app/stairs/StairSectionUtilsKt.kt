/*
 * Extension helpers that map a LadderDetail's section ids, section numbers, list indexes and stair
 * positions onto one another, walking sectionList in order. Each level counts as one stair and
 * each section adds one more.
 */
package app.stairs

import app.annotation2.NonNull
import app.annotation2.Nullable
import com.brimemex.dls.marble.moudle.stairs.bean.StairSection

/**
 * Exam analysis state: "2" for full marks, "1" for exam status 1, "0" otherwise.
 */
@NonNull
internal fun StairSection.examAnlsState() = if (this.examInfo == null) {
    ""
} else {
    // A null examInfo yields an empty string. Full marks is checked first, so it gives "2"
    // whatever the exam status is.
    if (this.examInfo.isFullMarks == true) {
        "2"
    } else {
        if (this.examInfo.examStatus == 1) "1" else "0"
    }
}

@Nullable
internal fun LadderDetail.findSectionById(@NonNull sectionId: String): StairSection? {
    return sectionList?.firstOrNull { it.id == sectionId }
}

@Nullable
internal fun LadderDetail.getMaxCanLearnSection(): StairSection? {
    return sectionList.firstOrNull { maxCanLearnSectionNo == it.sectionNo }
}

@Nullable
internal fun LadderDetail.getMaxCanLearnSectionId(): String? {
    return sectionList.firstOrNull { maxCanLearnSectionNo == it.sectionNo }?.id
}

/**
 * Example with sections of 3 and 2 levels: stairPos up to 4 maps to the first sectionNo, 5 to 7 to
 * the second, and anything above 7 to 0.
 */
internal fun LadderDetail.stairPosToSectionNo(stairPos: Int): Int {
    var currentPos = 0

    sectionList.forEachIndexed { i, section ->
        currentPos += section.levelList.size + 1
        if (currentPos >= stairPos) {
            return section.sectionNo
        }
    }
    return 0
}

@Nullable
internal fun LadderDetail.sectionIdToSectionNo(@NonNull sectionId: String): Int? {
    return sectionList.firstOrNull { sectionId == it.id }?.sectionNo
}

/**
 * Stair position of the section: every level counts as one stair and every earlier section adds one more.
 */
@Nullable
internal fun LadderDetail.sectionIdToStairPos(@NonNull sectionId: String): Int? {
    // Example with level counts 3 and 2: the first section gives 1+3=4 and the second gives
    // 4+1+2=7.
    var currentPos = 1
    for (item in sectionList) {
        currentPos += item.levelList?.size ?: 0
        if (item.id == sectionId) {
            break
        }
        currentPos += 1
    }
    return if (currentPos > 1) {
        currentPos
    } else null
}

@Nullable
internal fun LadderDetail.sectionIndex(@NonNull sectionId: String): Int? {
    sectionList?.forEachIndexed { index, itemValue ->
        if (sectionId == itemValue.id) {
            return index
        }
    }
    return null
}

@Nullable
internal fun LadderDetail.getLatestLearnSectionId(): String? {
    return sectionList.firstOrNull { latestLearnSectionNo == it.sectionNo }?.id
}

/**
 * True only if the section's index is at or before the index of the section matching
 * maxCanLearnSectionNo.
 */
internal fun LadderDetail.sectionUnlocked(@NonNull sectionId: String): Boolean {
    if (getMaxCanLearnSectionId() == null) return false
    val targetIndex = sectionIndex(sectionId)
    if (targetIndex != null) {
        val maxCanLearnSectionIndex = sectionIndex(getMaxCanLearnSectionId()!!)
        if (maxCanLearnSectionIndex != null) {
            return maxCanLearnSectionIndex >= targetIndex
        }
    }
    return false
}
